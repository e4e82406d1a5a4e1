/*
 * When run, calls start with 0 on PayVCodeDialog's countdownHelper; it keeps no state besides the
 * dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class VCodeDelayRunnable implements Runnable {
    final PayVCodeDialog dialog;

    VCodeDelayRunnable(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.countdownHelper.start(0);
    }
}
