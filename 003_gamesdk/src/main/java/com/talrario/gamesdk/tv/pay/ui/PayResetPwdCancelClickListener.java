/*
 * Cancel button of the password-reset dialog: a click only dismisses the dialog, without sending
 * any request.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PayResetPwdCancelClickListener implements View.OnClickListener {

    final PayResetPwdDialog dialog;
    
    PayResetPwdCancelClickListener(final PayResetPwdDialog d){
        dialog=d;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
