/*
 * Handles the user validation outcome, and both results clear ChargeTokenManager's cancel
 * listener. Only success continues, calling PayPhoneDialogP4.access$1100 with the dialog; the info
 * objects and error code are not passed on.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

final class PhoneUserInfoCallback implements ValidationCallback {
    final PayPhoneDialogP4 dialog;

    PhoneUserInfoCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onValidationSuccess(Object info, UserInfo userInfo) {
        ChargeTokenManager.getInstance().clearCancelListener();
        PayPhoneDialogP4.access$1100(this.dialog);
    }

    @Override
    public final void onValidationFailed(int errorCode) {
        ChargeTokenManager.getInstance().clearCancelListener();
    }
}
