package com.talrario.gamesdk.tv.pay.ui;

/**
 * When run, closes the reset dialog held by the given ResetResultCallback. That callback uses it
 * for the success result.
 */
final class ResetResultDismissRunnable implements Runnable {
	
	final ResetResultCallback callback;
	
	ResetResultDismissRunnable(ResetResultCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.dialog.dismiss();
	}

}
