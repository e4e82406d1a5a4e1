/*
 * Receives the result of FetchQrCodeTask's request and passes it to the dialog's handler as a
 * message. Failure sets ready and sends 17. Success clears ready, renders the URL as a QR bitmap
 * and sends 273 carrying it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ThirdPartPayListener;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

/**
 * 获取二维码结果回调。
 */
final class QrCodeCallback2 implements ThirdPartPayListener {

    final FetchQrCodeTask task;

    QrCodeCallback2(FetchQrCodeTask fetchQrCodeTask) {
        task = fetchQrCodeTask;
    }

    @Override
    public final void onFailed(int code) {
        task.dialog.ready = true;
        task.dialog.logDebug((new StringBuilder("======two-dimension code failed======")).append(code).toString(), Boolean.valueOf(true));
        Message msg = Message.obtain();
        msg.what = 17;
        task.dialog.handler.sendMessage(msg);
    }

    @Override
    public final void onSuccess(String url) {
        task.dialog.ready = false;
        GameLog.log(task.dialog, "get two dimension success", true, 2);
        Bitmap bitmap = QrCodeUtils.createRawQrBitmap(url);
        // When no bitmap can be made nothing is sent, so the handler receives neither 273 nor 17
        // and ready stays false.
        if (bitmap != null) {
            Message msg = Message.obtain();
            msg.what = 273;
            msg.obj = bitmap;
            task.dialog.handler.sendMessage(msg);
        }
    }
}
