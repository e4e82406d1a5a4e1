package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ShowHideCallback;

/**
 * Callback for the {@code cancelPay} API call.
 * In both cases restarts the scan and logs the outcome.
 */
final class PayScanSmsCancelOrderResultCallback implements ShowHideCallback {

    final PayScanSmsCancelOrderCallback parent;

    PayScanSmsCancelOrderResultCallback(PayScanSmsCancelOrderCallback callback) {
        parent = callback;
    }

    @Override
    public final void onShow() {
        // The scan restarts whether the cancel succeeded or failed; only the log line differs.
        parent.dialog.startScan();
        parent.dialog.logDebug("======Cancel order true=====", true);
    }

    @Override
    public final void onHide() {
        parent.dialog.startScan();
        parent.dialog.logDebug("======Cancel order failed=====", true);
    }
}
