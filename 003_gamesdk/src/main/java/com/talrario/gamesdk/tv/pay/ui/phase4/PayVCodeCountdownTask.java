/*
 * Ticks the verification dialog's countdown, posting each value to uiHandler as message 2485.
 * Cancellation begins at zero, so that run still posts 0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

final class PayVCodeCountdownTask extends TimerTask {
	final PayVCodeDialog dialog;
	
	PayVCodeCountdownTask(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		if (this.dialog.countdown <= 0) {
			this.dialog.codeTimer.cancel();
		}
		Message msg = new Message();
		msg.what = 2485;
		msg.arg1 = this.dialog.countdown;
		this.dialog.uiHandler.sendMessage(msg);
		this.dialog.countdown--;
	}
}
