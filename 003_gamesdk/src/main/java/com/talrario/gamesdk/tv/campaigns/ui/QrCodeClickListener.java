/*
 * Click handler for the QR code dialog's back button: it dismisses the dialog and releases what
 * the dialog created for its QR image.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

final class QrCodeClickListener implements View.OnClickListener {

    final ShowQrCodeDialog dialog;

    private final Bitmap bitmap;

    private final Timer timer;

    private final TimerTask task;

    QrCodeClickListener(ShowQrCodeDialog dialog,Bitmap bitmap, Timer timer, TimerTask task) {
        this.dialog = dialog;
        this.bitmap = bitmap;
        this.timer=timer;
        this.task=task;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        if (bitmap != null) {
            bitmap.recycle();
        }
        if(timer!=null) {
            timer.cancel();
        }
        if(task!=null){
            task.cancel();
        }
    }
}
