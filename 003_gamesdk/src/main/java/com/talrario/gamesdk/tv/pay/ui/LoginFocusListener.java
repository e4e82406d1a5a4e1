/*
 * Mirrors the view's focus into the login dialog. Gaining focus sets focusEnabled and highlights
 * the current digit box; losing focus clears both.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class LoginFocusListener implements View.OnFocusChangeListener {

	final PayLoginDialog loginDialog;

	LoginFocusListener(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public void onFocusChange(View view, boolean flag) {
		if (flag) {
			loginDialog.focusEnabled = true;
			loginDialog.highlightCurrentDigit();
		} else {
			loginDialog.focusEnabled = false;
			loginDialog.clearDigitHighlight();
		}
	}

};
