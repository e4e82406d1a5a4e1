package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

/**
 * Click listener that sends the verification code request when the inputs are ready.
 */
final class ResendClickListener2 implements View.OnClickListener {
    final PayVCodeDialog dialog;

    ResendClickListener2(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PayVCodeDialog.access$1300(dialog);
        PayVCodeDialog.access$2400(dialog, 0);
        PayVCodeDialog.access$1700(dialog, false);
        // The request goes out only when it is allowed and both inputs are ready. The pay button
        // is disabled and the loading dialog shown before it is sent.
        if (dialog.requestAllowed && dialog.codeReady && dialog.phoneReady) {
            dialog.payButton.setEnabled(false);
            LoadingDialogManager.getInstance().show(dialog.context, false);
            PayVCodeDialog.access$200(dialog);
        } else if (dialog.countdownSeconds <= 0) {
            dialog.freshVCodeButton.setEnabled(true);
        }
    }
}
