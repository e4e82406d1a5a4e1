/*
 * Handles a click on the bind-login control of a PayScanSmsDialog. It first redraws the bind phone
 * digit boxes. If the bind number is valid, it starts an implicit login for that number behind a
 * loading dialog. If not, it dismisses any showing loading dialog and sends focus back to the bind
 * phone field so the number can be corrected.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayAccountManager;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class BindLoginClickListener implements View.OnClickListener {
    final PayScanSmsDialog dialog;

    BindLoginClickListener(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PayScanSmsDialog.showInputBoxes(this.dialog,3,"bind");
        // Both flags must hold before any request is made; when either is false, the click only
        // closes a loading dialog that is still showing and re-opens the phone field.
        if (this.dialog.bindPhoneValid && this.dialog.bindPhoneFormatOk) {
            this.dialog.reportEventLog("E0002_1");
            // The bind get-code and confirm buttons are disabled first, so a second tap cannot
            // start another request while this one runs.
            PayScanSmsDialog.setGetCodeEnabled(this.dialog,false,"bind");
            this.dialog.confirmBindButton.setEnabled(false);
            this.dialog.bindSmsErrorView.setVisibility(View.INVISIBLE);
            this.dialog.bindPhoneErrorView.setVisibility(View.INVISIBLE);
            // The loading dialog is created lazily on the first valid click and reused on later
            // clicks.
            if (this.dialog.loadDialog == null) {
                this.dialog.loadDialog = new PayLoadDialog(this.dialog.context);
            }
            this.dialog.loadDialog.show();
            // The callback gets this listener, so the login result can reach the same dialog's
            // fields.
            PayAccountManager.getInstance().implicitAuth(this.dialog.bindPhoneNumber, new ImplicitLoginCallback(this));
            return;
        }
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
        this.dialog.bindPhoneLayout.requestFocus();
        this.dialog.bindPhoneLayout.performClick();
    }
}
