/*
 * Each run sends countdownSeconds as arg1 of message 2485 to the dialog's handler, then decrements
 * it. The run that sees zero or less cancels the timer but still sends its message, so starting
 * from 3 the handler receives 3, 2, 1, 0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

/**
 * TimerTask that counts down seconds before enabling verification code refresh.
 */
final class VcodeCountdownTask extends TimerTask {
    final PayPicVcodeDialog owner;

    VcodeCountdownTask(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void run() {
        if (this.owner.countdownSeconds <= 0) {
            this.owner.countdownTimer.cancel();
        }
        Message msg = new Message();
        msg.what = 2485;
        msg.arg1 = this.owner.countdownSeconds;
        this.owner.handler.sendMessage(msg);
        this.owner.countdownSeconds--;
    }
}
