/*
 * Shows PayScanDialog when run, so the show call can be posted or scheduled.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ShowScanDialogTask implements Runnable {
    final PayScanDialog owner;

    ShowScanDialogTask(PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void run() {
        this.owner.show();
    }
}
