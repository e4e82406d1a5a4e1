/*
 * This callback handles the reply to each periodic saveUserResult request fired by QrRefreshTask.
 * onProgress copies the request state into the dialog's qrGenerated flag. A successful reply with
 * return code "0" stops the timer, recycles the QR bitmap, closes the dialog and passes the code
 * to the dialog's listener.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.graphics.Bitmap;

import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.Timer;

final class QrCodeResponseCallback implements HttpResultListener {
    final QrRefreshTask task;

    private final Timer timer;

    private final Bitmap bitmap;

    QrCodeResponseCallback(QrRefreshTask task, Timer timer, Bitmap bitmap) {
        this.task = task;
        this.timer = timer;
        this.bitmap = bitmap;
    }

    @Override
    public final void onProgress(String tag, boolean flag) {
        // While qrGenerated is true, QrRefreshTask skips sending a request on its next tick.
        task.dialog.qrGenerated = flag;
    }

    @Override
    public final void onResult(String tag, Response response) {
        // Any other reply is ignored. The timer keeps running, so a later tick can try again once
        // qrGenerated is false.
        if (response.getResponseCode() == Response.ResponseCode.Succeed && response.getData() != null
                && response.getReturnCode().equals("0")) {
            if (timer != null) {
                timer.cancel();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            task.dialog.qrGenerated = true;
            task.dialog.dismiss();
            // Only a succeeded reply with return code "0" reaches this point, so the listener
            // receives "0" here.
            String resultCode = "-1";
            if (response.getResponseCode() == Response.ResponseCode.Succeed) {
                resultCode = response.getReturnCode();
            } else {
                resultCode = "-1";
            }
            task.dialog.listener.onReqDataResult(resultCode, "");
        }
    }
}
