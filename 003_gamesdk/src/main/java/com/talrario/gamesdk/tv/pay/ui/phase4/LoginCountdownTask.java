/*
 * Each tick posts message 2485 with the current downSecond to the dialog's handler, then counts
 * down. With downSecond at 1 it posts 1, then cancels downTimer and posts 0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class LoginCountdownTask extends TimerTask {
    final PayLoginDialog dialog;

    LoginCountdownTask(PayLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (this.dialog.downSecond <= 0) {
            this.dialog.downTimer.cancel();
        }
        Message m = new Message();
        m.what = 2485;
        m.arg1 = this.dialog.downSecond;
        this.dialog.handler.sendMessage(m);
        this.dialog.downSecond--;
    }
}
