/*
 * Handles a cancel-order outcome for PayScanSmsPicDialog by only writing a debug line; unlike the
 * dialog-action variant, neither outcome restarts payment or touches any view.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ToggleCallback;

/**
 * 取消订单结果回调。
 */
final class CancelOrderLogCallback implements ToggleCallback {

    final PayScanSmsPicDialog dialog;

    CancelOrderLogCallback(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onEnable() {
        dialog.logDebug("======Cancel order true=====", Boolean.valueOf(true));
    }

    @Override
    public final void onDisable() {
        dialog.logDebug("======Cancel order failed=====", Boolean.valueOf(true));
    }
}
