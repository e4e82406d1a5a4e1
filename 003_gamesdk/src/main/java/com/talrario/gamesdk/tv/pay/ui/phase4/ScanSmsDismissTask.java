/*
 * Posted task that dismisses PayScanSmsDialog, first stopping polling unless bindMode or
 * initialShow is set.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ScanSmsDismissTask implements Runnable {

    final PayScanSmsDialog dialog;

    ScanSmsDismissTask(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.bindMode && !dialog.initialShow) {
            dialog.stopPolling();
        }
        dialog.dismiss();
    }
}
