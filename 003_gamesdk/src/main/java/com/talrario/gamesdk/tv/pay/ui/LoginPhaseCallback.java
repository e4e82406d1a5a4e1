/*
 * Handles a login request's result. A text result sets showMode 1, shows the dialog, runs
 * loginCallback and dismisses it; a code result sets showMode 2, shows the dialog and calls
 * requestLoginState.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;

final class LoginPhaseCallback implements CodeResultCallback {

	final PayLoginDialog loginDialog;

	LoginPhaseCallback(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	@Override
	public void onTextResult(String msisdn) {
		loginDialog.showMode = 1;
		loginDialog.show();
		loginDialog.loginCallback.run();
		loginDialog.dismiss();
	}

	@Override
	public void onCodeResult(int i) {
		loginDialog.showMode = 2;
		loginDialog.show();
		loginDialog.requestLoginState();
	}

};
