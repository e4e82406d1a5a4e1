package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task that counts down and posts the remaining seconds to the dialog's handler.
 */
final class CountdownTask3 extends TimerTask {
    final PayVCodeDialog dialog;

    CountdownTask3(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The zero tick is still posted after cancel, so the handler receives arg1 <= 0 and
        // resets. Starting at 3, the ticks are 3, 2, 1, 0.
        if (dialog.countdown <= 0) {
            dialog.countdownTimer.cancel();
        }
        Message msg = new Message();
        msg.what = 2485;
        msg.arg1 = dialog.countdown;
        dialog.handler.sendMessage(msg);
        dialog.countdown--;
    }
}
