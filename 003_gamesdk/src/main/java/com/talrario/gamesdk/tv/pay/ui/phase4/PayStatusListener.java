/*
 * Handles the status step before a picture-code payment. Failure closes the loading dialog, shows
 * the failed dialog for the state code and dismisses. Success passes the display text on to
 * confirmPayment.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;

final class PayStatusListener implements CodeTextCallback {
    final PayPicVcodeDialog owner;

    PayStatusListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onFailed(int stateCode) {
        LoadingDialogManager.getInstance().dismiss();
        PayPicVcodeDialog.showPayFailedDialog(owner, stateCode);
        owner.dismiss();
    }

    @Override
    public final void onSucceeded(String displayText) {
        PayPicVcodeDialog.confirmPayment(owner, displayText);
    }
}
