/*
 * Ticks the phone dialog's SMS countdown, posting each value to timerHandler as message 2485 and
 * then decrementing it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task class for countdown handling
 * @see PayPhoneDialogP4
 */
final class PayPhoneCountdownTask extends TimerTask {
	final PayPhoneDialogP4 phoneDialog;
	
	PayPhoneCountdownTask(PayPhoneDialogP4 dialog) {
		this.phoneDialog = dialog;
	}
	
	@Override
	public final void run() {
		// Cancellation begins only below zero, so the run that cancels still posts the negative
		// value, for example -1.
		if (this.phoneDialog.smsCountdown < 0) {
			this.phoneDialog.countdownTimer.cancel();
		}
		Message ctrMsg = new Message();
		ctrMsg.what = 2485;
		ctrMsg.arg1 = this.phoneDialog.smsCountdown;
		this.phoneDialog.timerHandler.sendMessage(ctrMsg);
		this.phoneDialog.smsCountdown--;
	}
}
