/*
 * Turns a third-party pay request's result into handler messages for PayScanDialog. On success the
 * code string becomes a QR bitmap sent as 4369, and on failure 17 is sent. scanStarted is set
 * false on success and true on failure, before any message is posted.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Bitmap;
import android.os.Message;

import com.talrario.gamesdk.tv.pay.callback.ThirdPartPayListener;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

final class TwoDimCodeCallback implements ThirdPartPayListener {
    final TwoDimCodeRequestTask owner;

    TwoDimCodeCallback(TwoDimCodeRequestTask caller) {
        owner = caller;
    }

    @Override
    public final void onSuccess(String code) {
        Bitmap bitmap = QrCodeUtils.createRawQrBitmap(code);
        this.owner.owner.scanStarted = false;
        // If createRawQrBitmap returns null, nothing is posted, and the dialog shows neither the
        // image nor the failure text.
        if (bitmap != null) {
            Message mscan = Message.obtain();
            mscan.what = 4369;
            mscan.obj = bitmap;
            this.owner.owner.uiHandler.sendMessage(mscan);
        }
    }

    @Override
    public final void onFailure(int errorStatus) {
        this.owner.owner.scanStarted = true;
        this.owner.owner.logDebug("======two-dimension code failed======" + errorStatus, Boolean.valueOf(true));
        Message msback = Message.obtain();
        msback.what = 17;
        this.owner.owner.uiHandler.sendMessage(msback);
    }
}
