/*
 * Receives the third-party pay request's reply for the scan dialog. A status code means failure:
 * polling is suppressed and message 17 shows the failure view. Detail data becomes a square QR
 * bitmap of codeWidth on each side, sent as message 4369, and polling is allowed again.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Message;

import com.talrario.gamesdk.tv.pay.callback.StatusDetailCallback;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

final class QrCodeListener implements StatusDetailCallback {
    final QrCodeRequestRunnable owner;

    QrCodeListener(QrCodeRequestRunnable qrCodeRequestRunnable) {
        this.owner = qrCodeRequestRunnable;
    }

    @Override
    public final void onStatusCode(int statusCode) {
        this.owner.owner.suppressPolling = true;
        this.owner.owner.logDebug("======two-dimension code failed======" + statusCode, true);
        Message msg = Message.obtain();
        msg.what = 17;
        this.owner.owner.handler.sendMessage(msg);
    }

    @Override
    public final void onDetail(String qrData) {
        Bitmap qrBitmap = QrCodeUtils.createRawQrBitmap(qrData,
                this.owner.owner.codeWidth, this.owner.owner.codeWidth);
        this.owner.owner.suppressPolling = false;
        // If bitmap creation returns null, no message is sent, so neither the code nor the failure
        // view appears.
        if (qrBitmap != null) {
            Message msg = Message.obtain();
            msg.what = 4369;
            msg.obj = qrBitmap;
            this.owner.owner.handler.sendMessage(msg);
        }
    }
}
