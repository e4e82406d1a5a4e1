/*
 * Handles the result of the implicit login that runs after a picture-code payment succeeds when no
 * bound number is stored. On success it saves the returned user info, queries the anti-rush level,
 * refreshes campaigns for the session user, reports event E0009_1 and shows the success dialog. On
 * failure it only logs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class ImplicitLoginListener implements ValidationCallback {
    final PaySuccessRunnable owner;

    ImplicitLoginListener(PaySuccessRunnable paySuccessRunnable) {
        this.owner = paySuccessRunnable;
    }

    @Override
    public final void onValidationFailed(int code) {
        // owner.owner.owner walks from the runnable through the pay-result listener to the
        // picture-code dialog.
        this.owner.owner.owner.logDebug("=====implicit login failed=====", true);
    }

    @Override
    public final void onValidationSuccess(Object Extra, UserInfo info) {
        Context context = this.owner.owner.owner.context;
        UserDataStore.saveUserInfoToSdcard(info);
        // Reads the user info back from storage right after saving it, so the query uses the
        // stored copy rather than info itself.
        CampaignReporter.getInstance().queryAntiRushLevel(UserDataStore.readUserInfoFromSdcard());
        CampaignManager.getInstance().refresh(
                this.owner.owner.owner.context,
                UserSession.getInstance().getUserId(),
                UserSession.getInstance().getPhoneNumber());
        PayPicVcodeDialog.reportEvent(this.owner.owner.owner, "E0009_1");
        new PaySuccessDialog(this.owner.owner.owner.context,
                this.owner.owner.owner.orderId, this.owner.owner.owner.payCode).show();
        this.owner.owner.owner.logDebug("=====implicit login success PayPicVcodeDialog=====", true);
    }
}
