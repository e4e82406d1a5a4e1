/*
 * Mirrors focus on the verification-code row onto its digit cells. Every cell in smsCodeDigitViews
 * is selected while the watched view has focus and deselected when it loses focus, so the whole
 * row is drawn as active or inactive together.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PayPolicy5CellFocusListener implements View.OnFocusChangeListener {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5CellFocusListener(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            for (int i = 0; i < dialog.smsCodeDigitViews.length; i++){
                dialog.smsCodeDigitViews[i].setSelected(true);
            }
            return;
        }
        if (!hasFocus) {
            for (int i = 0; i < dialog.smsCodeDigitViews.length; i++) {
                dialog.smsCodeDigitViews[i].setSelected(false);
            }
            return;
        }
    }
}
