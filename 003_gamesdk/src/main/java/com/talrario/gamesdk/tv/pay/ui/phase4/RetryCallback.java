/*
 * Answers the retry prompt: cancel dismisses the dialog, while retry clears the code and its
 * requested and locked flags, resets inputs, re-enables and focuses get-code, disables confirm,
 * makes resend unfocusable, then applies the stored request code.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ChoiceCallback;

final class RetryCallback implements ChoiceCallback {
    final PayVCodeDialog dialog;
    private final int requestCode;

    RetryCallback(PayVCodeDialog dialog, int requestCode) {
        this.dialog = dialog;
        this.requestCode = requestCode;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public final void onRetry() {
        this.dialog.clearCode();
        this.dialog.codeRequested = false;
        PayVCodeDialog.resetInputs(this.dialog);
        this.dialog.locked = false;
        PayVCodeDialog.setGetCodeEnabled(this.dialog, true);
        this.dialog.getCodeButton.setFocusable(true);
        this.dialog.getCodeButton.setFocusableInTouchMode(true);
        // Focusability is set first because requestFocus fails on a view that cannot take focus.
        this.dialog.getCodeButton.requestFocus();
        this.dialog.confirmButton.setEnabled(false);
        this.dialog.resendButton.setFocusable(false);
        this.dialog.applyRequestCode(this.requestCode);
    }
}
