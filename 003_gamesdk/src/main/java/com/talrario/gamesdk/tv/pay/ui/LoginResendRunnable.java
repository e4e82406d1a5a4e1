/*
 * When run, resets smsCountdownSeconds to 40 and asks for the login state again.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class LoginResendRunnable implements Runnable {

	final PayLoginDialog loginDialog;

	LoginResendRunnable(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public void run() {
		loginDialog.smsCountdownSeconds = 40;
		loginDialog.requestLoginState();
	}

};
