/*
 * Drives the back-to-game countdown: each run decrements dialog.countdown and posts a message to
 * dialog.handler.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class PaySuccessCountdownTask extends TimerTask {

	final PaySuccessShowListener parent;

	PaySuccessCountdownTask(PaySuccessShowListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		this.parent.dialog.countdown = (this.parent.dialog.countdown - 1);
		// The decrement comes first, so from 3 the runs post what 1 with 2, then 1, then what 0
		// and cancel the timer.
		if (this.parent.dialog.countdown <= 0) {
			msg.what = 0;
			this.parent.dialog.countdownTimer.cancel();
		} else {
			msg.what = 1;
			msg.arg1 = this.parent.dialog.countdown;
		}
		this.parent.dialog.logDebug("========count=" + this.parent.dialog.countdown,true);
		this.parent.dialog.handler.sendMessage(msg);
	}
}
