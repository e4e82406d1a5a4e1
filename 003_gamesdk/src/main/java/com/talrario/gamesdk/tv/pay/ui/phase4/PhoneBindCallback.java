/*
 * On a bind result, clears the apply listener, cancels the dialog's pending timeoutTask on
 * uiHandler, stores the token in the dialog and then calls PayPhoneDialogP4.access$6000, in that
 * order.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.callback.FinishCallback;

final class PhoneBindCallback implements FinishCallback {
    final PayPhoneDialogP4 dialog;

    PhoneBindCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(String token) {
        ChargeTokenManager.getInstance().clearApplyListener();
        this.dialog.uiHandler.removeCallbacks(this.dialog.timeoutTask);
        this.dialog.token = token;
        PayPhoneDialogP4.access$6000(this.dialog);
    }

    @Override
    public final void onFinish() {
    }
}
