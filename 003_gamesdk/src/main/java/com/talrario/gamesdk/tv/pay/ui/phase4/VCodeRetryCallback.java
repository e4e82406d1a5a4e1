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
     * Resets the countdown, request flag, code and lock before sending again. Until the new code
     * arrives, the confirm click asks for a code first.
     */
    @Override
    public void onConfirm() {
        dialog.cancelCountdown();
        dialog.codeRequested = false;
        dialog.clearSmsCode();
        dialog.verifyLocked = false;
        dialog.enableInput(true);
        dialog.codeInput.setFocusable(true);
        dialog.codeInput.setFocusableInTouchMode(true);
        dialog.codeInput.requestFocus();
        dialog.confirmButton.setEnabled(false);
        dialog.resendButton.setFocusable(false);
        dialog.sendVCode(this.vcodeType);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
