package com.talrario.gamesdk.tv.pay.ui.phase4;

final class FocusPinRunnable implements Runnable {
    final ResetPwdClickListener clickListener;

    FocusPinRunnable(ResetPwdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.dialog.passwordInput.setFocusable(true);
        this.clickListener.dialog.passwordInput.setFocusableInTouchMode(true);
        this.clickListener.dialog.passwordInput.requestFocus();
        if (this.clickListener.dialog.pwdDigits.length != this.clickListener.dialog.password.length()) {
            this.clickListener.dialog.clearPasswordInput();
        }
    }
}
