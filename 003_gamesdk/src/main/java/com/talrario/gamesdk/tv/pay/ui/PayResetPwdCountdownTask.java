/*
 * Countdown tick for the reset dialog: it decrements countdownSeconds first, then posts it as a
 * 2485 message. From 60, the first tick shows 59, and at 0 the timer is cancelled but that message
 * is still sent.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import java.util.TimerTask;

final class PayResetPwdCountdownTask extends TimerTask {

    final PayResetPwdDialog dialog;
    
    PayResetPwdCountdownTask(final PayResetPwdDialog d){
        dialog=d;
    }
    
    @Override
    public void run() {
        dialog.countdownSeconds--;
        if (dialog.countdownSeconds <= 0) {
            dialog.timer.cancel();
        }
        Message msg = new Message();
        msg.what = 2485;
        msg.arg1 = dialog.countdownSeconds;
        dialog.handler.sendMessage(msg);
    }
}
