/*
 * Receives the result of the third-party pay request started by LoadQrCodeRunnable and reports it
 * to PayScanSmsDialog's handler. Failure sets pollingEnabled to true and sends message 273.
 * Success sets pollingEnabled to false, renders the returned string with
 * QrCodeUtils.createRawQrBitmap and sends the bitmap in message 17.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Message;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ThirdPartPayListener;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

final class QrCodeCallback implements ThirdPartPayListener {
    final LoadQrCodeRunnable parent;

    QrCodeCallback(LoadQrCodeRunnable loadqrcoderunnable) {
        super();
        parent = loadqrcoderunnable;
    }

    @Override
    public final void onFailure(int i) {
        parent.dialog.pollingEnabled = true;
        parent.dialog.logDebug((new StringBuilder(
                "======two-dimension code failed======"))
                .append(i).toString(), Boolean.valueOf(BillingSDK.DEBUG));
        // Message.obtain takes a message from the pool, and the UI reaction happens when the
        // dialog's handler processes it on its looper.
        Message message = Message.obtain();
        message.what = 273;
        parent.dialog.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(String s) {
        GameLog.log(parent.dialog, "get two dimension success",
                BillingSDK.DEBUG, 2);
        parent.dialog.pollingEnabled = false;
        Bitmap bitmap = QrCodeUtils.createRawQrBitmap(s);
        // When bitmap creation returns null, nothing is sent, so the handler gets no message for
        // that success.
        if (bitmap != null) {
            Message message = Message.obtain();
            message.what = 17;
            message.obj = bitmap;
            parent.dialog.handler.sendMessage(message);
        }
    }
}
