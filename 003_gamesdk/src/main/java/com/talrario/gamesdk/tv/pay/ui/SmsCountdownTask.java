/*
 * Timer tick for the SMS countdown. TimerTask.run executes on the Timer's thread, so UI changes
 * are left to the handler, which receives the remaining seconds as a what 2485 message.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import java.util.TimerTask;

final class SmsCountdownTask extends TimerTask {
    SmsCountdownTask(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.countdownSeconds = this.dialog.countdownSeconds - 1;
        // After the timer is cancelled, the final value of zero or below is still sent, and the
        // handler uses it to restore the button.
        if (this.dialog.countdownSeconds <= 0)
            this.dialog.timer.cancel();
        Message message = new Message();
        message.what = 2485;
        message.arg1 = this.dialog.countdownSeconds;
        this.dialog.handler.sendMessage(message);
    }
    final PayResetPwdDialog dialog;
}
