/*
 * Scales a view up with ViewScaleAnimator.bump when it gains focus and down with shrink when it
 * loses focus. On loss it also clears focusable-in-touch-mode, so the view can no longer take
 * focus in touch mode.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class PayScanSmsPicFocusListener implements android.view.View.OnFocusChangeListener {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicFocusListener(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            ViewScaleAnimator.bump(view);
        } else {
            ViewScaleAnimator.shrink(view);
            view.setFocusableInTouchMode(false);
        }
    }
}
