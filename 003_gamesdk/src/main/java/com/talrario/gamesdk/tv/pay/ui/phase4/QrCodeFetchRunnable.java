/*
 * Runnable that asks PayRequestManager for the third-party pay QR code. SmsQrCodeCallback reaches
 * the dialog through this runnable's dialog field.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

final class QrCodeFetchRunnable implements Runnable {
    final PayScanSmsDialog dialog;

    QrCodeFetchRunnable(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().requestThirdpartPay(new SmsQrCodeCallback(this));
    }
}
