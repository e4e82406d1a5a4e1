/*
 * Timer task for the scan countdown. Each run posts the current scanCountdown to mainHandler as
 * message 2486 with arg2 3, then decrements it, so the count reaches the UI through the handler
 * rather than the timer thread.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class PicCountdownTask extends TimerTask {
    final PayScanSmsPicDialog dialog;

    PicCountdownTask(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // At 0 the timer is cancelled, yet this run still posts 0 and leaves the count at -1;
        // starting from 2, three runs post 2, 1 and 0.
        if (this.dialog.scanCountdown <= 0) {
            this.dialog.scanTimer.cancel();
        }
        Message msg = new Message();
        msg.what = 2486;
        msg.arg1 = this.dialog.scanCountdown;
        msg.arg2 = 3;
        this.dialog.mainHandler.sendMessage(msg);
        this.dialog.scanCountdown -= 1;
    }
}
