package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ShowHideCallback;

/** {@link ShowHideCallback} for the cancel-order API call. Logs success or failure. */
final class PayScanSmsCancelResultCallback implements ShowHideCallback {
    final PayScanSmsPicDialog dialog;
    PayScanSmsCancelResultCallback(PayScanSmsPicDialog owner) { dialog = owner; }
    /**
     * Unlike the order-cancel result callback, neither outcome restarts the scan; both only log.
     */
    @Override public final void onSuccess() { dialog.logDebug("======Cancel order true=====", true); }
    @Override public final void onFailure() { dialog.logDebug("======Cancel order failed=====", true); }
}
