/*
 * Focus listener that scales a view up when it gains focus and back down when it loses focus,
 * marking the focused button.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class PayGiveUpFocusListener implements View.OnFocusChangeListener {
	final PayGiveUpDialog owner;

	PayGiveUpFocusListener(PayGiveUpDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onFocusChange(View v, final boolean isFocus) {
		if (isFocus)
			ViewAnimations.scaleUp(v);
		else ViewAnimations.scaleDown(v);
	}
}
