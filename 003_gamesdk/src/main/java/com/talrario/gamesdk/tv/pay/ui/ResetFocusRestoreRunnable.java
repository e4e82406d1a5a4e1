package com.talrario.gamesdk.tv.pay.ui;

/**
 * Passed to the failure result dialog. It resets the countdown, sets the seconds to 0, and makes
 * the confirm button focusable and focused again.
 */
final class ResetFocusRestoreRunnable implements Runnable {
	
	final ResetResultCallback callback;
	
	ResetFocusRestoreRunnable(ResetResultCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		PayResetPwdDialog.resetCountdown(callback.dialog);
		PayResetPwdDialog.setCountdownSeconds(callback.dialog, 0);
		callback.dialog.confirmButton.setFocusable(true);
		callback.dialog.confirmButton.setFocusableInTouchMode(true);
		callback.dialog.confirmButton.requestFocus();
	}

}
