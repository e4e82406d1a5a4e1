/*
 * Starts the third-party pay request for the scan dialog; QrCodeListener turns the reply into the
 * QR image or the failure view.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

final class QrCodeRequestRunnable implements Runnable {
    final PayScanDialog owner;

    QrCodeRequestRunnable(PayScanDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().requestThirdpartPay(new QrCodeListener(this));
    }
}
