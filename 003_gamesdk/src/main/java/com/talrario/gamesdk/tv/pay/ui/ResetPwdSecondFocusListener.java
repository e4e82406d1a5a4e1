/*
 * Selects every view in pwdViews while the listened view has focus and deselects them all when
 * focus leaves; it acts on pwdViews, not on confirmPwdViews.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class ResetPwdSecondFocusListener implements View.OnFocusChangeListener {
    final PayResetPwdDialog owner;

    ResetPwdSecondFocusListener(PayResetPwdDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            for(int i = 0; i < owner.pwdViews.length; i++){
                owner.pwdViews[i].setSelected(true);
            }
        }
        if(!hasFocus){
            for(int i = 0; i < owner.pwdViews.length; i++){
                owner.pwdViews[i].setSelected(false);
            }
        }

    }
}
