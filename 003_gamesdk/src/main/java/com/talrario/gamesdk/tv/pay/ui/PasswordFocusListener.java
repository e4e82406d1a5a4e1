/*
 * Selects every SMS-code box while the watched view has focus, and deselects all of them when
 * focus leaves it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PasswordFocusListener implements View.OnFocusChangeListener {

	final PayLoginDialog loginDialog;

	PasswordFocusListener(PayLoginDialog dialog) {
		this.loginDialog = dialog;
	}

	public void onFocusChange(View view, boolean flag) {
		if (flag) {
			for (int i = 0; i < loginDialog.smsCodeViews.length; i++) {
				loginDialog.smsCodeViews[i].setSelected(true);
			}
		}
		if (!flag) {
			for (int j = 0; j < loginDialog.smsCodeViews.length; j++) {
				loginDialog.smsCodeViews[j].setSelected(false);
			}

			return;
		}
	}

};
