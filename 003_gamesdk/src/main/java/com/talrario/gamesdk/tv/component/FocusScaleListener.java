/*
 * Focus listener that calls ViewScaleAnimator.bump when a view gains focus and shrink when it
 * loses focus.
 */
package com.talrario.gamesdk.tv.component;

import android.view.View;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class FocusScaleListener implements View.OnFocusChangeListener {
    private final UserConfirmDialog dialog;

    FocusScaleListener(UserConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange (View view, boolean focus) {
        // Each focus change makes one call, chosen by the new focus state.
        if (focus) {
            ViewScaleAnimator.bump(view);
        } else {
            ViewScaleAnimator.shrink(view);
        }
    }
}
