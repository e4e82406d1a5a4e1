/*
 * Timer tick that sends dialog.smsCountdown to uiHandler as message 2485 with arg2 1, then
 * decrements the counter.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class BindCountdownTask extends TimerTask {

    final PayScanSmsDialog dialog;

    BindCountdownTask(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Starting at 3, the ticks send 3, 2 and 1. The next tick cancels the timer but still
        // sends 0, leaving the counter at -1.
        if (dialog.smsCountdown <= 0) {
            dialog.smsCountdownTimer.cancel();
        }
        Message message = new Message();
        message.what = 2485;
        message.arg1 = dialog.smsCountdown;
        message.arg2 = 1;
        dialog.uiHandler.sendMessage(message);
        dialog.smsCountdown--;
    }
}
