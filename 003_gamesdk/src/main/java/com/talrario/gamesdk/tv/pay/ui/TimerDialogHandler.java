/*
 * Applies the messages posted by TimerDialogCountdownTask to the pay timer dialog, on the
 * handler's own thread.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Message;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class TimerDialogHandler extends Handler {
    final PayTimerDialog owner;

    TimerDialogHandler(PayTimerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // what 0 stops the timer, closes this dialog, runs endAction and shows the timeout dialog for
        // payType.
        // what 1 puts arg1 into cost_time. what 2 only stops and closes.
        switch (msg.what) {
            case 0:
                // Cancelling first stops further ticks before the dialog closes and the timeout
                // dialog opens.
                this.owner.timer.cancel();
                this.owner.dismiss();
                if (this.owner.endAction != null) {
                    this.owner.endAction.run();
                }
                // showTimeout receives payType before show, so the timeout dialog is set up before
                // it appears.
                this.owner.timeoutDialog.showTimeout(this.owner.payType);
                this.owner.timeoutDialog.show();
                return;
            case 1:
                // cost_time is read while hookContext is active and formatted with arg1. For
                // example, a tick leaving 30 seconds puts 30 into the text.
                PluginResourceHelper.hookContext(this.owner.context6);
                this.owner.timerText.setText(String.format(this.owner.context6.getResources().getString(R.string.cost_time, msg.arg1)));
                PluginResourceHelper.restoreContext(this.owner.context6);
                return;
            case 2:
                this.owner.timer.cancel();
                this.owner.dismiss();
                return;
            default:
                return;
        }
    }
}
