/*
 * Scales a view up when it gains focus and back down when it loses it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class PayBindNumFocusListener implements View.OnFocusChangeListener {
    final PayBindNumDialog dialog;

    PayBindNumFocusListener(final PayBindNumDialog dialog) {
		super();
        this.dialog = dialog;
	}

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if(hasFocus) {
            ViewAnimations.scaleUp(v);
        } else {
            ViewAnimations.scaleDown(v);
            // On losing focus the view also stops being focusable in touch mode, so a later tap
            // clicks it instead of first taking focus.
            v.setFocusableInTouchMode(false);
        }
    }
}
