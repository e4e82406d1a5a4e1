/*
 * This timer task polls the server for a ShowQrCodeDialog. On each tick, unless qrGenerated is
 * set, it calls saveUserResult with the dialog's activity id, user id and reward id. It hands its
 * timer and bitmap to the callback, so a successful reply can stop the timer and free the bitmap.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.graphics.Bitmap;

import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;

import java.util.Timer;
import java.util.TimerTask;

final class QrRefreshTask extends TimerTask {
    final ShowQrCodeDialog dialog;
    private final Timer timer;
    private final Bitmap bitmap;

    QrRefreshTask(ShowQrCodeDialog showQrCodeDialog, Timer timer, Bitmap bitmap) {
        dialog = showQrCodeDialog;
        this.timer = timer;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if (!dialog.qrGenerated) {
            CampaignQueryService.saveUserResult(dialog.activityId, dialog.userId, dialog.reward.getId(),
                    new QrCodeResponseCallback(this, timer, bitmap));
        }
    }
}
