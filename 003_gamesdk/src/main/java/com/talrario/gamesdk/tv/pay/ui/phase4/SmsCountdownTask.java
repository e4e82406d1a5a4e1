/*
 * Timer tick that sends dialog.bindCountdown to uiHandler as message 2486, with arg2 left at 0,
 * then decrements the counter.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class SmsCountdownTask extends TimerTask {

    final PayScanSmsDialog dialog;

    SmsCountdownTask(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // As with the other countdowns, the 0 tick is still sent after the timer is cancelled,
        // leaving the counter at -1.
        if (dialog.bindCountdown <= 0) {
            dialog.bindCountdownTimer.cancel();
        }
        Message message = new Message();
        message.what = 2486;
        message.arg1 = dialog.bindCountdown;
        dialog.uiHandler.sendMessage(message);
        dialog.bindCountdown--;
    }
}
