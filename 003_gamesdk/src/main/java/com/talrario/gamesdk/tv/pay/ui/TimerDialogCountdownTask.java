/*
 * Timer tick for the pay timer dialog. It decrements remainingSeconds and posts what 0 at zero or
 * below, otherwise what 1 with the seconds left.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;

import java.util.TimerTask;

final class TimerDialogCountdownTask extends TimerTask {
    final PayTimerDialog owner;

    TimerDialogCountdownTask(PayTimerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Message msg = Message.obtain();
        this.owner.remainingSeconds--;
        // The timer is not cancelled here. TimerDialogHandler cancels it when it handles what 0.
        if (this.owner.remainingSeconds <= 0) {
            msg.what = 0;
        } else {
            msg.what = 1;
            msg.arg1 = this.owner.remainingSeconds;
        }
        owner.handler.sendMessage(msg);
        GameLog.log(this, "========count=" + this.owner.remainingSeconds, true, 2);
    }
}
