/*
 * Receives the third-party pay QR result requested by QrCodeFetchRunnable and reports it to the
 * dialog's uiHandler. A status code means failure and posts message 273, while a URL is turned
 * into a QR bitmap posted as message 17.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Message;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.StatusDetailCallback;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

final class SmsQrCodeCallback implements
        StatusDetailCallback {
    final QrCodeFetchRunnable owner;

    SmsQrCodeCallback(QrCodeFetchRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onStatusCode(int statusCode) {
        // initialShow is set true on failure and false on success, each time before any message
        // goes out.
        this.owner.dialog.initialShow = true;
        this.owner.dialog.logDebug("======two-dimension code failed======" + statusCode, BillingSDK.DEBUG);
        Message message = Message.obtain();
        message.what = 273;
        this.owner.dialog.uiHandler.sendMessage(message);
    }

    @Override
    public final void onDetail(String url) {
        GameLog.logDebug(this.owner.dialog, "get two dimension success", BillingSDK.DEBUG);
        this.owner.dialog.initialShow = false;
        Bitmap bitmap = QrCodeUtils.createRawQrBitmap(url, this.owner.dialog.qrCodeWidth, this.owner.dialog.qrCodeWidth);
        // The bitmap is qrCodeWidth square. A null result from createRawQrBitmap sends no message,
        // so the handler never hears of that success.
        if (bitmap != null) {
            Message qrMessage = Message.obtain();
            qrMessage.what = 17;
            qrMessage.obj = bitmap;
            this.owner.dialog.uiHandler.sendMessage(qrMessage);
        }
    }
}
