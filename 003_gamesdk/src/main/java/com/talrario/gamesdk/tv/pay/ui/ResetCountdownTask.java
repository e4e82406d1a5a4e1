package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer tick that lowers the dialog's countdown by one and cancels the timer once the count is
 * zero or below.
 */
final class ResetCountdownTask extends TimerTask {
	
	final PayResetPwdDialog dialog;
	
	ResetCountdownTask(PayResetPwdDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.countdownSeconds--;
		if (dialog.countdownSeconds <= 0) {
			dialog.countdownTimer.cancel();
		}
		// The final count is still posted as message 2485. For example, 1 becomes 0 and 0 is sent.
		Message msg = new Message();
		msg.what = 2485;
		msg.arg1 = dialog.countdownSeconds;
		dialog.uiHandler.sendMessage(msg);
	}
	
}
