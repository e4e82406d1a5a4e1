/*
 * The failure result dialog receives this as its dismiss action. It calls updateSmsButton(dialog,
 * false) and startCountdown(0), then makes the SMS button focusable and moves focus onto it.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class RefocusPwdRunnable implements Runnable {
    RefocusPwdRunnable(ResetPwdResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        PayResetPwdDialog.updateSmsButton(this.listener.dialog, false);
        this.listener.dialog.startCountdown(0);
        this.listener.dialog.smsButton.setFocusable(true);
        this.listener.dialog.smsButton.setFocusableInTouchMode(true);
        this.listener.dialog.smsButton.requestFocus();
    }
    final ResetPwdResultListener listener;
}
