/*
 * Highlights every view in the reset dialog's smsCodeViews while the listened view has focus and
 * clears them all when it loses focus. The two checks are exclusive, so exactly one loop runs.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class ResetPwdFocusListener implements View.OnFocusChangeListener {
    final PayResetPwdDialog owner;

    ResetPwdFocusListener(PayResetPwdDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i;
        if(hasFocus){
            for(i = 0; i < owner.smsCodeViews.length; i++){
                owner.smsCodeViews[i].setSelected(true);
            }
        }
        if(!hasFocus){
            for(i = 0; i < owner.smsCodeViews.length; i++){
                owner.smsCodeViews[i].setSelected(false);
            }
        }
    }
}
