/*
 * Gives a view the scaleUp animation when it gains focus and scaleDown when it loses it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class FocusBorderListener implements View.OnFocusChangeListener {
    final PayScanSmsPicDialog dialog;

    FocusBorderListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewAnimations.scaleUp(v);
        } else {
            ViewAnimations.scaleDown(v);
            // Losing focus also clears focusable-in-touch-mode, so a later touch focuses the view
            // only if code asks, as requestFocusFromTouch does.
            v.setFocusableInTouchMode(false);
        }
    }
}
