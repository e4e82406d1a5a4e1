/*
 * Runs one poll of the payment result. PayResultQueryCallback handles the answer and schedules the
 * next poll while the result is still pending.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

final class PayResultPollTask implements Runnable {

    final PayScanSmsDialog dialog;

    PayResultPollTask(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        PayRequestManager.getInstance().queryPayResult(new PayResultQueryCallback(this));
    }
}
