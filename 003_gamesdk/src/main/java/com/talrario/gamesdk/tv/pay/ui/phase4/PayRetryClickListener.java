/*
 * Handles a confirm click: hides errors, sets input target 0 and disables get-code, then, only if
 * confirmAllowed, phoneValid and codeValid all hold, disables confirm so it cannot be pressed
 * again mid-request, shows the loading dialog and sends the verification.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class PayRetryClickListener implements View.OnClickListener {
    final PayVCodeDialog dialog;

    PayRetryClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PayVCodeDialog.hideErrors(this.dialog);
        PayVCodeDialog.setInputTarget(this.dialog, 0);
        PayVCodeDialog.setGetCodeEnabled(this.dialog, false);
        if (this.dialog.confirmAllowed && this.dialog.phoneValid
                && this.dialog.codeValid) {
            this.dialog.confirmButton.setEnabled(false);
            // The loading dialog is created on first use and reused; the result listeners dismiss
            // it.
            if (this.dialog.loadingDialog == null) {
                this.dialog.loadingDialog = new PayLoadDialog(
                        this.dialog.context);
            }
            this.dialog.loadingDialog.show();
            PayVCodeDialog.sendVerify(this.dialog);
        }
    }
}
