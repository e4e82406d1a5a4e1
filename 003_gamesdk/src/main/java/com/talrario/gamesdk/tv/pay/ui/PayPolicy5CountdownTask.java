/*
 * Timer tick for the get-code button: it posts countdownSeconds to the handler as a 2485 message
 * and then decrements it, so a countdown set to 60 first shows 60. The timer is cancelled once the
 * value is below zero.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import java.util.TimerTask;

final class PayPolicy5CountdownTask extends TimerTask {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5CountdownTask(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void run() {
        if (dialog.countdownSeconds < 0) {
            dialog.countdownTimer.cancel();
        }
        Message msg = new Message();
        msg.what = 2485;
        msg.arg1 = dialog.countdownSeconds;
        dialog.countdownHandler.sendMessage(msg);
        dialog.countdownSeconds--;
    }
}
