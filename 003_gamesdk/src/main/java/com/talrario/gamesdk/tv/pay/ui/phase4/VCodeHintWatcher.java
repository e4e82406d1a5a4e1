package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class VCodeHintWatcher implements TextWatcher {
	final PayVCodeDialog dialog;

	VCodeHintWatcher(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// Unlike VCodeErrorClearWatcher, only the code tip is hidden, and the phone error stays as
		// it was.
		dialog.smsErrorText.setVisibility(View.INVISIBLE);
	}
}
