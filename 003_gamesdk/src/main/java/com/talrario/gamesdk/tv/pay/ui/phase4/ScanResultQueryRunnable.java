/*
 * Sends one pay-result query for the scan dialog; ScanResultListener turns the reply into success,
 * failure, wait or timeout handling.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

final class ScanResultQueryRunnable implements Runnable {
    final PayScanDialog owner;

    ScanResultQueryRunnable(PayScanDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().queryPayResult(new ScanResultListener(this));
    }
}
