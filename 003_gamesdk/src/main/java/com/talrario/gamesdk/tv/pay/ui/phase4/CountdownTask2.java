/*
 * Timer task that posts one countdown tick per run to the dialog's inputHandler and then
 * decrements the count. PinInputHandler's case 2485 turns these ticks into the send-code button
 * label.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask2 extends TimerTask {
    final PayPhoneDialogP4 dialog;

    CountdownTask2(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (this.dialog.countdownSeconds < 0) {
            this.dialog.countdownTimer.cancel();
        }
        Message message = new Message();
        message.what = 2485;
        // The tick carries the count from before the decrement, so a count of 90 posts 90 and the
        // next run posts 89.
        message.arg1 = this.dialog.countdownSeconds;
        this.dialog.inputHandler.sendMessage(message);
        PayPhoneDialogP4 dialog = this.dialog;
        dialog.countdownSeconds = dialog.countdownSeconds - 1;
    }
}
