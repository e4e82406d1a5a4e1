/*
 * Scales a view up when it gains focus and down when it loses it; losing focus also turns off its
 * focusability in touch mode.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class FocusHighlightListener2 implements View.OnFocusChangeListener {
	final PayScanSmsDialog dialog;

	FocusHighlightListener2(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			ViewAnimations.scaleUp(view);
		} else {
			ViewAnimations.scaleDown(view);
			view.setFocusableInTouchMode(false);
		}
	}
}
