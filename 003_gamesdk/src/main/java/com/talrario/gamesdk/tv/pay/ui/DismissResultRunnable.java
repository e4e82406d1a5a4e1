/*
 * Dismisses the reset-password dialog held by the result listener; the success result dialog
 * receives it as its dismiss action.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class DismissResultRunnable implements Runnable {
    DismissResultRunnable(ResetPwdResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.dialog.dismiss();
    }
    final ResetPwdResultListener listener;
}
