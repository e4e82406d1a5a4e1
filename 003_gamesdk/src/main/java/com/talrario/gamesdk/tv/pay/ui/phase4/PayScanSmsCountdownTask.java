/*
 * Runs on dialog.smsTimer and reports dialog.smsCountdown to the dialog's handler on each run. The
 * work runs on the timer thread, while the handler delivers the value on its own looper thread.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class PayScanSmsCountdownTask extends TimerTask {
    final PayScanSmsDialog dialog;

    PayScanSmsCountdownTask(PayScanSmsDialog d) { dialog = d; }

    @Override
    public final void run() {
        // Cancelling only stops later runs; this run still posts its value, so a count of 0 still
        // reaches the handler as arg1.
        if(dialog.smsCountdown <= 0)
            dialog.smsTimer.cancel();
        // Posts the remaining seconds to the dialog's handler, then counts down
        Message msg = new Message();
        msg.what = 2485;
        msg.arg1 = dialog.smsCountdown;
        msg.arg2 = 1;
        dialog.handler.sendMessage(msg);
        dialog.smsCountdown = dialog.smsCountdown - 1;
    }
}
