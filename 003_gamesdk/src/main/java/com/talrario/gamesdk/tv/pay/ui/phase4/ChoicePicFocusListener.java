/*
 * Shows the input cursor at the next empty digit box while the phone field has focus and fewer
 * than 11 digits are entered, and hides it (GONE) otherwise.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class ChoicePicFocusListener implements View.OnFocusChangeListener {
    final ChoicePicVCodeDialog dialog;
    
    ChoicePicFocusListener(ChoicePicVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		int visibility = View.GONE;
		if (hasFocus && dialog.phoneNumber.length() < 11) {
			visibility = View.VISIBLE;
		}
		dialog.moveCursor(dialog.phoneNumber.length(), visibility);
	}
}
