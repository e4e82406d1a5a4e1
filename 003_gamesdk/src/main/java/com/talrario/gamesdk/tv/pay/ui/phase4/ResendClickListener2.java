package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

/**
 * Confirm click: sends the typed code for verification when the inputs are ready.
 */
final class ResendClickListener2 implements View.OnClickListener {
    final PayVCodeDialog dialog;

    ResendClickListener2(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PayVCodeDialog.markCodeEntered(dialog);
        PayVCodeDialog.checkInput(dialog, 0);
        PayVCodeDialog.enableGetCode(dialog, false);
        // The code goes out only when the phone number is valid and the code complete. The pay
        // button is disabled and the loading dialog shown before it is sent.
        if (dialog.phoneFormatValid && dialog.codeComplete && dialog.phoneValid) {
            dialog.confirmButton.setEnabled(false);
            LoadingDialogManager.getInstance().show(dialog.context, false);
            PayVCodeDialog.verifySmsCode(dialog);
        } else if (dialog.countdown <= 0) {
            dialog.getCodeButton.setEnabled(true);
        }
    }
}
