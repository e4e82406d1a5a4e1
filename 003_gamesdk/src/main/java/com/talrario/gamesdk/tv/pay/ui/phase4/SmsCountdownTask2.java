/*
 * Timer task for the SMS countdown. Each run posts smsCountdown to mainHandler as message 2488
 * with arg2 1, then decrements it; unlike PicCountdownTask, it never cancels its own timer.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class SmsCountdownTask2 extends TimerTask {
    final PayScanSmsPicDialog dialog;

    SmsCountdownTask2(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 2488;
        msg.arg1 = this.dialog.smsCountdown;
        msg.arg2 = 1;
        this.dialog.mainHandler.sendMessage(msg);
        this.dialog.smsCountdown -= 1;
    }
}
