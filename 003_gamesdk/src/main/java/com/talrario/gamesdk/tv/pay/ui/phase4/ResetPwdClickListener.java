/*
 * Handles the reset-password button: pulses the clicked view, closes the loading dialog if it is
 * showing, and opens PayResetPwdDialog. That dialog gets the pay id, the user's phone, and two
 * runnables: one refocuses the password input and the other clears it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.pay.ui.PayResetPwdDialog;

final class ResetPwdClickListener implements View.OnClickListener {
    final PayPhoneDialogP4 dialog;

    ResetPwdClickListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ViewAnimations.pulse(view);
        if (dialog.loadDialog != null && dialog.loadDialog.isShowing()) {
            dialog.loadDialog.dismiss();
        }
        new PayResetPwdDialog(dialog.context, dialog.payId, dialog.userPhone, new FocusPinRunnable(this), new ReloadRunnable(this)).show();
    }
}
