package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class PhoneSubmitClickListener implements View.OnClickListener {
    final PayPhoneDialogP4 dialog;

    PhoneSubmitClickListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    /**
     * Every click nudges the button and checks the password. The loading dialog, created once and
     * reused, and the pay follow only when the password is complete.
     */
    @Override
    public final void onClick(View view) {
        ViewAnimations.pulse(view);
        PayPhoneDialogP4.checkPwdInput(this.dialog);
        if (this.dialog.pwdComplete) {
            if (this.dialog.loadDialog == null) {
                this.dialog.loadDialog = new PayLoadDialog(this.dialog.context);
            }
            this.dialog.loadDialog.show();
            PayPhoneDialogP4.payByUserCenter(this.dialog);
        }
    }
}
