/*
 * Runnable that asks PayRequestManager for the payment result and hands the reply to
 * PayResultCallback3, built around this task.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

/**
 * 获取支付结果任务。
 */
final class QueryPayResultTask implements Runnable {

    final PayScanSmsPicDialog dialog;

    QueryPayResultTask(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().queryPayResult(new PayResultCallback3(this));
    }
}
