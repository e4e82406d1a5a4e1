/*
 * Runnable that asks the pay request manager for the payment result and has PayResultCallback2
 * handle the outcome against the same dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

final class PayResultQueryRunnable
implements Runnable {
    final PayScanSmsDialog dialog;

    PayResultQueryRunnable(PayScanSmsDialog payScanSmsDialog) {
        this.dialog = payScanSmsDialog;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().queryPayResult(new PayResultCallback2(this));
    }
}
