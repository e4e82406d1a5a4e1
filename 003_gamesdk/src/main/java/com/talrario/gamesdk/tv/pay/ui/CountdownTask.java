/*
 * Timer tick that posts the panel's remaining seconds to its handler and then decrements the
 * shared count.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	final PayLoginPanel owner;

	CountdownTask(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void run() {
		// At zero or below the timer is cancelled, but this same run still posts the value and
		// decrements it.
		if (owner.countdownSeconds <= 0) {
			owner.countdownTimer.cancel();
		}

		// Report the remaining seconds to the panel's handler
		final Message msg = new Message();
		msg.what = PayLoginPanel.SMS_CODE_COUNT_DOWN;
		msg.arg1 = owner.countdownSeconds;
		owner.handler.sendMessage(msg);
		owner.countdownSeconds = owner.countdownSeconds - 1;
	}
}
