/*
 * Receives the outcome of a cancel-order request for the dialog held by a DialogActionCallback and
 * handles both outcomes alike: payment is restarted first, then a debug line records which outcome
 * arrived.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ToggleCallback;

/**
 * 取消订单结果回调
 */
final class CancelOrderDialogCallback implements ToggleCallback {

    final DialogActionCallback callback;

    CancelOrderDialogCallback(DialogActionCallback dialogActionCallback) {
        this.callback = dialogActionCallback;
    }

    @Override
    public final void onEnable() {
        // restartPay runs before the log in both methods, so the outcome changes only the logged
        // text and not what happens next.
        callback.dialog.restartPay();
        callback.dialog.logDebug("======Cancel order true=====", Boolean.valueOf(true));
    }

    @Override
    public final void onDisable() {
        callback.dialog.restartPay();
        callback.dialog.logDebug("======Cancel order failed=====", Boolean.valueOf(true));
    }
}
