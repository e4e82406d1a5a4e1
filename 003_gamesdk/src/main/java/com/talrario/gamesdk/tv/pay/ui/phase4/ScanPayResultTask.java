/*
 * Starts a pay-result query through the PayRequestManager singleton. The ScanPayResultCallback
 * reaches PayScanDialog through this task's owner field.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

final class ScanPayResultTask implements Runnable {
    final PayScanDialog owner;

    ScanPayResultTask(final PayScanDialog caller) {
        owner = caller;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().queryPayResult(new ScanPayResultCallback(this));
    }
}
