package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import java.util.TimerTask;

/**
 * Counts down the resend delay and reports each tick to the dialog's handler.
 */
final class CountdownTask2 extends TimerTask {
	final PayLoginDialog dialog;

	CountdownTask2(PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void run() {
		// The last tick still sends its value, so the handler receives 0 after the timer is
		// cancelled. Starting from 60, the ticks report 59 down to 0.
		dialog.smsCountdownSeconds--;
		if (dialog.smsCountdownSeconds <= 0) {
			dialog.loginTimer.cancel();
		}
		// run executes on the Timer thread, so the value reaches the views through the handler.
		Message message = new Message();
		message.what = 2485;
		message.arg1 = dialog.smsCountdownSeconds;
		dialog.handler.sendMessage(message);
	}
}
