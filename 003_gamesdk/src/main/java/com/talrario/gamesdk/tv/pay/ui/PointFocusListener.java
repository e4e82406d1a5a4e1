/*
 * Ties the highlight of the point password row to the focus of the listened view. Gaining focus
 * selects every password view, and losing focus clears them all, so the row looks selected as one
 * unit.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PointFocusListener implements View.OnFocusChangeListener {
    final PayUserPointDialog owner;

    PointFocusListener(PayUserPointDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i;
        if(hasFocus){
            for (i = 0; i < owner.pwdTextViews.length; i++) {
                owner.pwdTextViews[i].setSelected(true);
            }
        } else {
            for (int j = 0; j < owner.pwdTextViews.length; j++) {
                owner.pwdTextViews[j].setSelected(false);
            }
        }
    }
}
