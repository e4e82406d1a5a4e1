/*
 * Switches phone-row highlighting with focus: gaining focus sets highlightEnabled and redraws
 * through highlightDigits, and losing it clears the flag and calls clearPhoneHighlight.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PayPolicy5FocusListener implements  View.OnFocusChangeListener {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5FocusListener(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            dialog.highlightEnabled = true;
            dialog.highlightDigits();
        } else {
            dialog.highlightEnabled = false;
            dialog.clearPhoneHighlight();
        }
    }


}
