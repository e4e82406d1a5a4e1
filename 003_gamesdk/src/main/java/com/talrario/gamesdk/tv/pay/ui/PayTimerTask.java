/*
 * Counts down a PayTimerDialog. Each timer run decrements the dialog's count and posts code 1 with
 * the remaining count, or code 0 once the count is zero or less.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;

import java.util.TimerTask;

/**
 * 计时器任务
 * 
 * @ClassName: PayTimerTask
 * 
 */
final class PayTimerTask extends TimerTask {
    private final PayTimerDialog dialog;

    PayTimerTask(final PayTimerDialog payTimerDialog) {
        super();
        dialog = payTimerDialog;
    }

    @Override
    public final void run() {
        final Message msg = Message.obtain();

        dialog.count--;

        // For example, count 2 becomes 1 and posts code 1 with arg1 set to 1, and the next run
        // makes it 0 and posts code 0.
        if (dialog.count <= 0) {
            GameLog.logDebug(dialog,
                    "------------------------" + dialog.count, true);
            msg.what = 0;
        } else {
            msg.what = 1;
            msg.arg1 = dialog.count;
        }
        dialog.handler.sendMessage(msg);
        GameLog.logDebug(this, "========count=" + dialog.count, true);
    }
}
