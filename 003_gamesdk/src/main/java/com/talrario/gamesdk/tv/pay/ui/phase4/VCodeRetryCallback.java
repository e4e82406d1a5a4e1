package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class VCodeRetryCallback implements ConfirmCancelCallback {
    final PayVCodeDialog dialog;
    private final int vcodeType;

    VCodeRetryCallback(PayVCodeDialog dialog, int vcodeType) {
        this.dialog = dialog;
        this.vcodeType = vcodeType;
    }

    /**
     * Resets the countdown, request flag, code and lock, then shows the dialog again. Until a new
     * code is requested, a click on the code row asks for a code first.
     */
    @Override
    public void onConfirm() {
        dialog.resetCodeInput();
        dialog.codeEntered = false;
        dialog.clearSmsInput();
        dialog.verifyLocked = false;
        PayVCodeDialog.enableGetCode(dialog, true);
        dialog.codeInputLayout.setFocusable(true);
        dialog.codeInputLayout.setFocusableInTouchMode(true);
        dialog.codeInputLayout.requestFocus();
        dialog.confirmButton.setEnabled(false);
        dialog.phoneInputLayout.setFocusable(false);
        dialog.showDialog(this.vcodeType);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
