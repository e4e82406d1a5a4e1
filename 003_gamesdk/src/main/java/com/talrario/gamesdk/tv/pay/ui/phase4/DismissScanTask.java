/*
 * Closes PayScanDialog. It first runs the access$1300 helper only while scanStarted is false, the
 * same check ScanRetryClickListener makes.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class DismissScanTask implements Runnable {
    final PayScanDialog owner;

    DismissScanTask(PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void run() {
        if (!this.owner.scanStarted) {
            PayScanDialog.access$1300(this.owner);
        }
        this.owner.dismiss();
    }
}
