package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

/**
 * Focus effect of the ChoicePicVCodeDialog buttons and user row: scaled up while focused, back
 * down when focus leaves.
 */
final class ChoicePicButtonFocusListener implements View.OnFocusChangeListener {

    final ChoicePicVCodeDialog dialog;

    ChoicePicButtonFocusListener(ChoicePicVCodeDialog dialog) {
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
