/*
 * Does nothing when run; the failure result dialog receives it as its retry action.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class EmptyRunnable implements Runnable {
    EmptyRunnable(ResetPwdResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
    }
    final ResetPwdResultListener listener;
}
