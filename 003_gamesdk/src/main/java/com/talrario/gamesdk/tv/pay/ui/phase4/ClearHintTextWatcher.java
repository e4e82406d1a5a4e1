/*
 * Hides only the SMS code error text whenever the watched text changes, leaving the phone error as
 * it is; the other two callbacks are empty.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ClearHintTextWatcher implements TextWatcher {
	final PayScanSmsDialog dialog;

	ClearHintTextWatcher(PayScanSmsDialog dialog) {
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
		this.dialog.smsCodeErrorText.setVisibility(View.INVISIBLE);
	}
}
