/*
 * Moves focus on the SMS-code keypad back to key 0, the same key the handler focuses when that
 * field is emptied.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class ResetFirstFieldRunnable implements Runnable {
    ResetFirstFieldRunnable(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.smsKeypad.focusKey(0);
    }
    final PayResetPwdDialog dialog;
}
