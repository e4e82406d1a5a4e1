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
        if (dialog.listener != null) {
            dialog.listener.stop();
        }
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        new PayResetPwdDialog(dialog.context, dialog.payInfo, dialog.userName, new FocusPinRunnable(this), new ReloadRunnable(this)).show();
    }
}
