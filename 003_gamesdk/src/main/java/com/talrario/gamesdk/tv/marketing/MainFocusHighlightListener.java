/*
 * Scales a view up when it gains focus and back down when it loses focus, keeping its selected
 * state equal to its focus.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class MainFocusHighlightListener implements View.OnFocusChangeListener {
    final MainMarketingDialog mainDialog;

    MainFocusHighlightListener(MainMarketingDialog mainDialog) {
        this.mainDialog = mainDialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewAnimations.scaleUp(v);
        } else {
            ViewAnimations.scaleDown(v);
            // On focus loss, touch-mode focus is switched off as well.
            v.setFocusableInTouchMode(false);
        }
        v.setSelected(hasFocus);
    }
}
