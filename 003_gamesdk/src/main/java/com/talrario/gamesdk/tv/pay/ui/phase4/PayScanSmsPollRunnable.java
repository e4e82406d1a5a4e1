package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

/**
 * Runnable that starts the two-dimension code request with
 * {@link TwoDimensionCodeCallback}.
 */
final class PayScanSmsPollRunnable implements Runnable {

    final PayScanSmsPicDialog dialog;

    PayScanSmsPollRunnable(PayScanSmsPicDialog d) {
        dialog = d;
    }

    @Override
    public final void run() {
        // Each run sends one QR code request; runs are independent and keep no state.
        PayRequestManager.getInstance().requestThirdpartPay(
                new TwoDimensionCodeCallback(this));
    }
}
