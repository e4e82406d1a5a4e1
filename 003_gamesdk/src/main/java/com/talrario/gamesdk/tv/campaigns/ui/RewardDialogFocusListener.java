/*
 * Scales a view up when it gains focus and down when it loses it, copies the focus state into the
 * selected state, and turns off focusable-in-touch-mode on blur.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

final class RewardDialogFocusListener implements View.OnFocusChangeListener {
    final RewardListDialog dialog;

    RewardDialogFocusListener(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewAnimations.scaleUp(v);
        } else {
            ViewAnimations.scaleDown(v);
            v.setFocusableInTouchMode(false);
        }
        v.setSelected(hasFocus);
    }
}
