/*
 * Requests an SMS verification code for the dialog's phone. It shows the shared loading dialog and
 * disables the SMS button until SmsRequestCallbackImpl or the countdown enables it again.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayController;

final class SmsButtonClickListener implements View.OnClickListener {
    SmsButtonClickListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.loadingDialog == null)
            this.dialog.loadingDialog = new PayLoadDialog(this.dialog.context);
        this.dialog.loadingDialog.show();
        this.dialog.smsButton.setEnabled(false);
        PayController.getInstance().getLoginVerifyCode(this.dialog.phone, new SmsRequestCallbackImpl(this));
    }
    final PayResetPwdDialog dialog;
}
