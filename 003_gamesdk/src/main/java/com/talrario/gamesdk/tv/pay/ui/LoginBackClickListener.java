/*
 * Click handler that sends a button press to the login dialog's onBackPressed, so the button acts
 * like the back key.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class LoginBackClickListener implements android.view.View.OnClickListener {

	final PayLoginDialog loginDialog;

	LoginBackClickListener(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public void onClick(View view) {
		loginDialog.onBackPressed();
	}
};
