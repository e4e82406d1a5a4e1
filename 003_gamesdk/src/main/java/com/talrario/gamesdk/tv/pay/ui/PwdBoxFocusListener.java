/*
 * Mirrors the focus of a view in the reset dialog onto its confirm-password boxes. Every box is
 * selected while the view has focus and deselected when it loses focus.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PwdBoxFocusListener implements View.OnFocusChangeListener {
    final PayResetPwdDialog owner;

    PwdBoxFocusListener(PayResetPwdDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = 0;
        if (hasFocus) {
            // The two branches are exclusive, so each focus change runs exactly one of the loops.
            while (i < this.owner.confirmPwdViews.length) {
                this.owner.confirmPwdViews[i].setSelected(true);
                i++;
            }
        }
        if (!hasFocus) {
            for (int i2 = 0; i2 < this.owner.confirmPwdViews.length; i2++) {
                this.owner.confirmPwdViews[i2].setSelected(false);
            }
        }
    }
}
