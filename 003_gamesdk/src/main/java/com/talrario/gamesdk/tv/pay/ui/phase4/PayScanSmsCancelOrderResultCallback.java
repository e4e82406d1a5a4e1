package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ShowHideCallback;

/**
 * Callback for the {@code cancelPay} API call.
 * In both cases restarts the scan and logs the outcome.
 */
final class PayScanSmsCancelOrderResultCallback implements ShowHideCallback {

    final PayScanSmsCancelOrderCallback parent;

    PayScanSmsCancelOrderResultCallback(PayScanSmsCancelOrderCallback c) {
        parent = c;
    }

    @Override
    public final void onSuccess() {
        // The scan restarts whether the cancel succeeded or failed; only the log line differs.
        parent.dialog.restartScan();
        parent.dialog.logDebug("======Cancel order true=====", true);
    }

    @Override
    public final void onFailure() {
        parent.dialog.restartScan();
        parent.dialog.logDebug("======Cancel order failed=====", true);
    }
}
