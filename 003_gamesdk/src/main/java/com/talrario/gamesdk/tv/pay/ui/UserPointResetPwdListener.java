/*
 * Reset-password link of the user point dialog. It hides the keypad and any showing load dialog,
 * opens PayResetPwdDialog with the phone number and charge point id, then dismisses the point
 * dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class UserPointResetPwdListener implements View.OnClickListener {
    final PayUserPointDialog owner;

    UserPointResetPwdListener(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.passwordKeypad != null) {
            this.owner.passwordKeypad.hide();
        }
        if (this.owner.loadDialog != null && this.owner.loadDialog.isShowing()) {
            this.owner.loadDialog.dismiss();
        }
        new PayResetPwdDialog(this.owner.context, this.owner.phoneNumber, this.owner.chargePointId).show();
        this.owner.dismiss();
    }
}
