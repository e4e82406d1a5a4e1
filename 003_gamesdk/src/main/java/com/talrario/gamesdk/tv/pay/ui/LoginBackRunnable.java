/*
 * Runnable that calls the login dialog's onBackPressed each time it runs.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class LoginBackRunnable implements Runnable {

	final PayLoginDialog loginDialog;

	LoginBackRunnable(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public void run() {
		loginDialog.onBackPressed();
	}

};
