/*
 * Records in phoneInputFocused whether the phone input has focus, and shows the phone keypad on
 * gaining focus and hides it on losing focus.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayPhoneInputFocusListener implements View.OnFocusChangeListener {
	final PayPhoneDialogP4 dialog;
	
	PayPhoneInputFocusListener(PayPhoneDialogP4 dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.dialog.phoneInputFocused = true;
			this.dialog.showPhoneKeypad();
		} else {
			this.dialog.phoneInputFocused = false;
			this.dialog.hidePhoneKeypad();
		}
	}
}
