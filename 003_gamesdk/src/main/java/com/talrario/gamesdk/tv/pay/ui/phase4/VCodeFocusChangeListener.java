/*
 * Scales a view up when it gains focus; on losing focus it scales the view down and clears its
 * focusable-in-touch-mode flag.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class VCodeFocusChangeListener implements View.OnFocusChangeListener {

	final PayVCodeDialog dialog;

	VCodeFocusChangeListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean focused) {
		if (focused) {
			ViewAnimations.scaleUp(v);
		} else {
			ViewAnimations.scaleDown(v);
			v.setFocusableInTouchMode(false);
		}
	}

}
