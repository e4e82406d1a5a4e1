/*
 * Receives the validation result for the init dialog's pay flow. On success it starts the user
 * login timer for payInfo and shows the policy dialog, with the init dialog as its listener. On
 * failure it opens a login dialog instead.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.PayPolicyDialogs;
import com.talrario.gamesdk.tv.pay.MsisdnManager;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.billingsdk.domain.resp.UserInfo;

final class LoginFlowCallback implements ValidationCallback {
    final PayInitDialog owner;
    private final String payInfo;

    LoginFlowCallback(PayInitDialog owner, String payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public final void onValidationSuccess(Object obj, UserInfo userInfo) {
        MsisdnManager.getInstance().startUserTransLoginTimer(this.payInfo);
        PayPolicyDialogs.showPolicyDialog(this.payInfo, this.owner.context, this.owner.propertyId, this.owner);
    }

    @Override
    public final void onValidationFailed(int closeFlag) {
        // closeFlag is not read, so every failure opens the same login dialog with an empty
        // completion task.
        new PayLoginDialog(this.owner.context, this.owner.propertyId, new LoginEmptyTask(this)).show();
    }
}
