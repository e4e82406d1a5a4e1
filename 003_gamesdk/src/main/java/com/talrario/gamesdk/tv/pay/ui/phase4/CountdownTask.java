/*
 * Timer tick for PayBindNumDialog: each run sends message 2485 with the remaining seconds to
 * uiHandler, then decrements the shared countdownSeconds.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final PayBindNumDialog dialog;

    CountdownTask(PayBindNumDialog payBindNumDialog) {
        this.dialog = payBindNumDialog;
    }

    public final void run() {
        // At zero or below the timer is cancelled, yet this last tick still sends its message,
        // e.g. with arg1 0.
        if (this.dialog.countdownSeconds <= 0) {
            this.dialog.countdownTimer.cancel();
        }
        Message msg = new Message();
        msg.what = 2485;
        msg.arg1 = this.dialog.countdownSeconds;
        this.dialog.uiHandler.sendMessage(msg);
        this.dialog.countdownSeconds--;
    }
}
