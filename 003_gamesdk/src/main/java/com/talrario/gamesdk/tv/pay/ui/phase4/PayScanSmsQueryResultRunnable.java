package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

/**
 * Runnable for the order-payment result query.
 * Queues {@link PayScanSmsPayResultCallback} to process the outcome.
 */
final class PayScanSmsQueryResultRunnable implements Runnable {

    final PayScanSmsPicDialog dialog;

    PayScanSmsQueryResultRunnable(PayScanSmsPicDialog d) {
        dialog = d;
    }

    @Override
    public final void run() {
        // Each run issues one query. The callback schedules the next one while the result is still
        // pending.
        PayRequestManager.getInstance().queryPayResult(
                new PayScanSmsPayResultCallback(this));
    }
}
