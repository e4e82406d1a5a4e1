/*
 * Text watcher that hides the panel's sms code error view as soon as the watched text changes. The
 * before and after callbacks do nothing.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HideErrorHintWatcher implements TextWatcher {
	final PayLoginPanel owner;

	HideErrorHintWatcher(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void afterTextChanged(Editable editable) {}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i_wtf, int j_wtf, int k_wtf) {}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i_wtf, int j_wtf, int k_wtf) {
		// INVISIBLE keeps the view's space, so the layout does not shift.
		owner.smsCodeErrorView.setVisibility(View.INVISIBLE);
	}
}
