/*
 * Runnable for PayScanSmsDialog that requests third-party pay data from PayRequestManager. The
 * result arrives in QrCodeCallback, which forwards it to the dialog's handler.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

final class LoadQrCodeRunnable implements Runnable {
    final PayScanSmsDialog dialog;

    LoadQrCodeRunnable(PayScanSmsDialog scansmsdialog) {
        super();
        dialog = scansmsdialog;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().requestThirdPartPay(
                new QrCodeCallback(this));
    }
}
