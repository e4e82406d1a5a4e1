/*
 * Text watcher that hides both the phone error view and the sms code error view on any text
 * change, so a new entry clears earlier error hints. The other callbacks are empty.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HideErrorTextWatcher implements TextWatcher {
	final PayLoginPanel owner;

	HideErrorTextWatcher(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void afterTextChanged(Editable editable) {}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i_wtf, int j_wtf, int k_wtf) {}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i_wtf, int j_wtf, int k_wtf) {
		owner.phoneErrorView.setVisibility(View.INVISIBLE);
		owner.smsCodeErrorView.setVisibility(View.INVISIBLE);
	}
}
