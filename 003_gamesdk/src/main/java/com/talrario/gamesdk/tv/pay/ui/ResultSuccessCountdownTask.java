/*
 * Timer tick for the success dialog. It decrements countdownSeconds and posts what 0 to close at
 * zero or below, or what 1 with the remaining seconds.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import java.util.TimerTask;

final class ResultSuccessCountdownTask extends TimerTask {
    final PayResultSuccessDialog owner;

    ResultSuccessCountdownTask(PayResultSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Message msg = Message.obtain();
        this.owner.countdownSeconds--;
        if (this.owner.countdownSeconds <= 0) {
            msg.what = 0;
            // The timer is cancelled at zero so no later tick counts further down. For example,
            // from 1 the tick gives 0, sends what 0 and stops.
            this.owner.countdownTimer.cancel();
        } else {
            msg.what = 1;
            msg.arg1 = this.owner.countdownSeconds;
        }
        owner.countdownHandler.sendMessage(msg);
        this.owner.logDebug("========count=" + this.owner.countdownSeconds, Boolean.TRUE);
    }
}
