/*
 * Animates a view on focus change: ViewScaleAnimator.bump when it gains focus, shrink when it
 * loses it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class SmsFocusTouchListener implements View.OnFocusChangeListener {
    final PayScanSmsDialog owner;

    SmsFocusTouchListener(PayScanSmsDialog caller) {
        owner = caller;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewScaleAnimator.bump(v);
        } else {
            ViewScaleAnimator.shrink(v);
            // Losing focus also turns off focus-in-touch-mode, so a touch no longer focuses the
            // view until something enables it again.
            v.setFocusableInTouchMode(false);
        }
    }
}
