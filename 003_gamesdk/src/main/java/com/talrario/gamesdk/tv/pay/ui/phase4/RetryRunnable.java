/*
 * Runnable that moves focus on the dialog's phoneKeypad, the pad used for SMS-code entry, to key
 * 0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class RetryRunnable implements Runnable {
    final PayBindNumDialog dialog;

    RetryRunnable(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.phoneKeypad.focusKey(0);
    }
}
