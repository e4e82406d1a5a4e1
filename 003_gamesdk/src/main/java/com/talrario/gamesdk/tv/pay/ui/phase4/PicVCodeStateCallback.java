/*
 * Confirm and cancel actions for ChoicePicVCodeDialog. Cancel dismisses it, and confirm only acts
 * while a countdown is running.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

/**
 * Callback for the confirm and cancel actions of the ChoicePicVCodeDialog.
 */
final class PicVCodeStateCallback implements ConfirmCancelCallback {
    final ChoicePicVCodeDialog dialog;

    PicVCodeStateCallback(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // With 1 to 59 seconds left, the SMS button is disabled and focus moves to the number row;
        // at 0 or 60 nothing changes.
        if (dialog.countdownSeconds > 0 && dialog.countdownSeconds < 60) {
            if (dialog.smsButton != null) {
                dialog.smsButton.setEnabled(false);
                dialog.numberLayout.requestFocus();
            }
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
