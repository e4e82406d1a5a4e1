package com.talrario.gamesdk.tv.pay.ui;

/**
 * When run, moves focus on the dialog's number keypad to key 0.
 */
final class ResetPwdStateRunnable implements Runnable {
	
	final PayResetPwdDialog dialog;
	
	ResetPwdStateRunnable(PayResetPwdDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		dialog.numberKeypad.focusKey(0);
	}

}
