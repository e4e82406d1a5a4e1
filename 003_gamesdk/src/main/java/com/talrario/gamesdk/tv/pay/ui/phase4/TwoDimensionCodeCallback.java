/*
 * Receives the QR code result for PayScanSmsPollRunnable and reports it to the dialog's
 * mainHandler. A status code sets ready and posts message 17, while a URL clears ready and posts
 * its QR bitmap as message 273.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.StatusDetailCallback;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

final class TwoDimensionCodeCallback implements
        StatusDetailCallback {
    final PayScanSmsPollRunnable owner;

    TwoDimensionCodeCallback(PayScanSmsPollRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onStatusCode(int statusCode) {
        this.owner.dialog.ready = true;
        this.owner.dialog.logDebug("======two-dimension code failed======" + statusCode, true);
        Message message = Message.obtain();
        message.what = 17;
        this.owner.dialog.mainHandler.sendMessage(message);
    }

    @Override
    public final void onDetail(String url) {
        this.owner.dialog.ready = false;
        GameLog.logDebug(this.owner.dialog, "get two dimension success", true);
        Bitmap bitmap = QrCodeUtils.createRawQrBitmap(url, this.owner.dialog.qrCodeWidth, this.owner.dialog.qrCodeWidth);
        // The bitmap is qrCodeWidth square. A null result posts nothing, so ready is left false
        // with no image sent.
        if (bitmap != null) {
            Message qrMessage = Message.obtain();
            qrMessage.what = 273;
            qrMessage.obj = bitmap;
            this.owner.dialog.mainHandler.sendMessage(qrMessage);
        }
    }
}
