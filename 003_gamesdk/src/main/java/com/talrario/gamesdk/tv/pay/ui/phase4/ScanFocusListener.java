/*
 * Gives scan dialog views a focus effect through ViewAnimations: gaining focus scales the view up,
 * and losing it scales the view back down.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

/**
 * Focus listener for scan dialog views.
 * Removes touch-mode focusability on focus loss.
 */
final class ScanFocusListener implements View.OnFocusChangeListener {
    final PayScanDialog owner;

    ScanFocusListener(PayScanDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ViewAnimations.scaleUp(view);
        } else {
            ViewAnimations.scaleDown(view);
            // After this, touching the view in touch mode no longer gives it focus.
            view.setFocusableInTouchMode(false);
        }
    }
}
