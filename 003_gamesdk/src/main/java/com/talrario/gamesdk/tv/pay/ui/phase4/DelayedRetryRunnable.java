/*
 * Runnable that, when run, asks the scan/SMS dialog's bind tip popup to show tip 0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class DelayedRetryRunnable
implements Runnable {
    final PayScanSmsDialog dialog;

    DelayedRetryRunnable(PayScanSmsDialog payScanSmsDialog) {
        this.dialog = payScanSmsDialog;
    }

    @Override
    public final void run() {
        this.dialog.bindTipPopup.showTip(0);
    }
}
