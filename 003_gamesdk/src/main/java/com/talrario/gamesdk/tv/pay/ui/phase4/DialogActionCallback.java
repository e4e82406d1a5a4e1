/*
 * Answers a confirm/cancel prompt for the pay dialog. Both paths call stopScanPolling unless ready
 * is set; cancel then dismisses the dialog, while confirm keeps it open.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class DialogActionCallback implements ConfirmCancelCallback {
    final PayScanSmsPicDialog dialog;

    DialogActionCallback(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        if (!this.dialog.ready) {
            this.dialog.stopScanPolling();
        }
        this.dialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        // The get-code button may be null. When present it is re-enabled and focused, reversing
        // the disable that SubmitClickListener2 applies before its request.
        if (this.dialog.smsGetCodeButton != null) {
            this.dialog.smsGetCodeButton.setEnabled(true);
            this.dialog.smsGetCodeButton.requestFocus();
        }
        if (!this.dialog.ready) {
            this.dialog.stopScanPolling();
        }
    }
}
