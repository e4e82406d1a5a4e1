/*
 * Submits the bind code. After checkBindInput(dialog, 0) the get-code button is disabled, and only
 * a complete code with a complete, valid number goes on to the loading dialog and submitBindCode.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class ResendClickListener implements View.OnClickListener {
    final PayScanSmsPicDialog dialog;

    ResendClickListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PayScanSmsPicDialog.checkBindInput(this.dialog, 0);
        PayScanSmsPicDialog.updateGetCodeEnabled(this.dialog, false, "bind");
        if (!this.dialog.bindCodeComplete || !this.dialog.bindNumberComplete || !this.dialog.bindNumberValid) {
            // On incomplete input the get-code button is re-enabled only once scanCountdown is 0
            // or below, so a running countdown keeps it locked.
            if (this.dialog.scanCountdown <= 0) {
                this.dialog.bindGetCodeButton.setEnabled(true);
            }
            return;
        }
        // Confirm stays disabled while submitBindCode runs, blocking a repeat.
        this.dialog.bindConfirmButton.setEnabled(false);
        LoadingDialogManager.getInstance().show(this.dialog.context, false);
        PayScanSmsPicDialog.submitBindCode(this.dialog);
    }
}
