/*
 * Runnable that requests a third-party payment and hands the outcome to QrCodeCallback2, which
 * reaches the dialog through this task.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayRequestManager;

/**
 * 获取二维码任务。
 */
final class FetchQrCodeTask implements Runnable {

    final PayScanSmsPicDialog dialog;

    FetchQrCodeTask(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        PayRequestManager.getInstance().requestThirdPartPay(new QrCodeCallback2(this));
    }
}
