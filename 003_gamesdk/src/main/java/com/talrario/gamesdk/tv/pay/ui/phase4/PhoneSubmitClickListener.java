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
     * Every click nudges the button and calls access$6500. The loading dialog, created once and
     * reused, and access$6700 follow only when loadingEnabled is set.
     */
    @Override
    public final void onClick(View view) {
        ViewAnimations.pulse(view);
        PayPhoneDialogP4.access$6500(this.dialog);
        if (this.dialog.loadingEnabled) {
            if (this.dialog.loadingDialog == null) {
                this.dialog.loadingDialog = new PayLoadDialog(this.dialog.context);
            }
            this.dialog.loadingDialog.show();
            PayPhoneDialogP4.access$6700(this.dialog);
        }
    }
}
