/*
 * Handles the bind button: after checkBindInput, an incomplete or invalid bind number sends focus
 * back to its field; otherwise the bind controls are locked, the loading dialog is shown and
 * sendBindCodeRequest is called.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class BindClickListener2 implements View.OnClickListener {
    final PayScanSmsPicDialog dialog;

    BindClickListener2(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PayScanSmsPicDialog.checkBindInput(this.dialog, 3);
        // Both flags are read after checkBindInput(dialog, 3) runs, so that call stays first. On
        // failure the loading dialog is dismissed and no request is sent.
        if (!this.dialog.bindNumberComplete || !this.dialog.bindNumberValid) {
            LoadingDialogManager.getInstance().dismiss();
            this.dialog.bindNumberLayout.requestFocus();
            this.dialog.bindNumberLayout.performClick();
            return;
        }
        // Get-code and confirm are disabled before the request, blocking a repeat press while it
        // runs.
        PayScanSmsPicDialog.updateGetCodeEnabled(this.dialog, false, "bind");
        this.dialog.bindConfirmButton.setEnabled(false);
        this.dialog.codeErrorView.setVisibility(View.INVISIBLE);
        this.dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
        LoadingDialogManager.getInstance().show(this.dialog.context, false);
        PayScanSmsPicDialog.sendBindCodeRequest(this.dialog);
    }
}
