package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task that counts down and posts the remaining seconds to the ChoicePicVCodeDialog's handler.
 */
final class PicCountdownTask2 extends TimerTask {
    final ChoicePicVCodeDialog dialog;

    PicCountdownTask2(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The zero tick is still posted after cancel, so the handler sees arg1 <= 0 and resets.
        // Starting at 2, the ticks are 2, 1, 0.
        if (dialog.countdownSeconds <= 0) {
            dialog.countdownTimer.cancel();
        }
        Message msg = new Message();
        msg.what = 2485;
        msg.arg1 = dialog.countdownSeconds;

        dialog.handler.sendMessage(msg);
        dialog.countdownSeconds -= 1;
    }
}
