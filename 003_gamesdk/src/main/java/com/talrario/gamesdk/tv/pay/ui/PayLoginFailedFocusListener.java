/*
 * Focus listener for the failed-login dialog. It scales a view up when it gains focus and down
 * when it loses it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class PayLoginFailedFocusListener implements View.OnFocusChangeListener {
	final PayLoginFailedDialog owner;

	PayLoginFailedFocusListener(PayLoginFailedDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onFocusChange(View v, final boolean isFocus) {
		if (isFocus)
			ViewAnimations.scaleUp(v);
		else ViewAnimations.scaleDown(v);
	}
}
