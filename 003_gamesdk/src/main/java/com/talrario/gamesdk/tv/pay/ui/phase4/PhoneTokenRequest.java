/*
 * Each run queries the status of the dialog's payToken with a new PhoneTokenResultCallback. While
 * payToken is null, a run does nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.ChargeTokenManager;

final class PhoneTokenRequest implements Runnable {
    final PayPhoneDialogP4 dialog;

    PhoneTokenRequest(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (this.dialog.payToken != null) {
            ChargeTokenManager.getInstance().queryTokenStatus(this.dialog.payToken, new PhoneTokenResultCallback(this));
        }
    }
}
