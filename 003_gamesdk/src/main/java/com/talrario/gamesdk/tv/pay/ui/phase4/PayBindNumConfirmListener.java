/*
 * Handles the bind dialog's confirm click. It resets the code input, cursor and SMS button state.
 * It then submits the binding only when the code, number and phone flags are all valid.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class PayBindNumConfirmListener implements android.view.View.OnClickListener {
    final PayBindNumDialog dialog;

    PayBindNumConfirmListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // These reset steps run on every click, even when validation then fails.
        this.dialog.clearCodeInput();
        this.dialog.updateCursor(0);
        this.dialog.setGetSmsEnabled(false);
        if (this.dialog.codeValid && this.dialog.numberValid && this.dialog.phoneValid) {
            // Disabling confirm first blocks a second submission while the load dialog shows. The
            // load dialog is created on first use and reused afterwards.
            this.dialog.confirmButton.setEnabled(false);
            if (this.dialog.loadDialog == null) {
                this.dialog.loadDialog = new PayLoadDialog(this.dialog.context);
            }
            this.dialog.loadDialog.show();
            this.dialog.submitBind();
        }
    }
}
