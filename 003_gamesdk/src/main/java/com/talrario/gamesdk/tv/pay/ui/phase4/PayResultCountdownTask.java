/*
 * Timer tick that sends dialog.payResultCountdown to uiHandler as message 2485 with arg2 2, then
 * decrements the counter.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class PayResultCountdownTask extends TimerTask {

    final PayScanSmsDialog dialog;

    PayResultCountdownTask(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The tick that finds 0 cancels the timer but still sends 0, leaving the counter at -1.
        if (dialog.payResultCountdown <= 0) {
            dialog.payResultTimer.cancel();
        }
        Message message = new Message();
        message.what = 2485;
        message.arg1 = dialog.payResultCountdown;
        message.arg2 = 2;
        dialog.uiHandler.sendMessage(message);
        dialog.payResultCountdown--;
    }
}
