/*
 * Scales a view on the payment success dialog up when it gains focus and back down when focus
 * leaves.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class PaySuccessFocusListener implements View.OnFocusChangeListener {

	final PaySuccessDialog dialog;

	PaySuccessFocusListener(PaySuccessDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			ViewAnimations.scaleUp(view);
		} else {
			ViewAnimations.scaleDown(view);
		}
	}
}
