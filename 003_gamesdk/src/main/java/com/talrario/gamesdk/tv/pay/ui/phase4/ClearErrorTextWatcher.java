/*
 * Hides both the SMS phone error and the SMS code error on any text change; the before and after
 * callbacks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ClearErrorTextWatcher implements TextWatcher {
	final PayScanSmsDialog dialog;

	ClearErrorTextWatcher(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		// INVISIBLE rather than GONE keeps the error rows' space, so the layout does not shift.
		this.dialog.phoneErrorText.setVisibility(View.INVISIBLE);
		this.dialog.smsCodeErrorText.setVisibility(View.INVISIBLE);
	}
}
