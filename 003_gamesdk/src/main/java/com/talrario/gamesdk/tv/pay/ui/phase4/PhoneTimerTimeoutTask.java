/*
 * PhoneTokenResultCallback gives this task to PayTimerDialog. Running it removes the dialog's
 * pending tokenRetryRunnable from uiHandler.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class PhoneTimerTimeoutTask implements Runnable {
    final PhoneTokenResultCallback callback;

    PhoneTimerTimeoutTask(PhoneTokenResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.request.dialog.uiHandler.removeCallbacks(this.callback.request.dialog.tokenRetryRunnable);
    }
}
