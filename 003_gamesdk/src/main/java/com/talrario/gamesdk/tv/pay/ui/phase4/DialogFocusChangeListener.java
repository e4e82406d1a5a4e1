/*
 * Focus listener for PayScanDialog views that scales a view up with ViewScaleAnimator.bump when it
 * gains focus and shrinks it back when it loses focus.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class DialogFocusChangeListener implements View.OnFocusChangeListener {

    final PayScanDialog dialog;

    DialogFocusChangeListener(PayScanDialog scandialog) {
        super();
        dialog = scandialog;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            ViewScaleAnimator.bump(view);
        } else {
            ViewScaleAnimator.shrink(view);
            // After losing focus, the view also stops being focusable in touch mode.
            view.setFocusableInTouchMode(false);
        }
    }
}
