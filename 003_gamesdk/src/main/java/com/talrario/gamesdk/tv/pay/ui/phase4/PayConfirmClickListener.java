package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

/**
 * Click listener that starts the payment once the inputs are ready, or falls back to the resend button.
 */
final class PayConfirmClickListener implements View.OnClickListener {
    final PayVCodeDialog dialog;

    PayConfirmClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PayVCodeDialog.checkInput(dialog, 3);
        // A code is requested only when the phone number has 11 digits and a valid form.
        // Otherwise the loading dialog is closed and the phone row is focused and clicked instead.
        if (dialog.phoneValid && dialog.phoneFormatValid) {
            PayVCodeDialog.reportEventLog(dialog, "E0002_1");
            PayVCodeDialog.enableGetCode(dialog, false);
            // The pay button stays disabled until the new code has been typed.
            dialog.confirmButton.setEnabled(false);
            dialog.codeLocked = false;
            dialog.phoneErrorText.setVisibility(View.INVISIBLE);
            dialog.smsErrorText.setVisibility(View.INVISIBLE);
            LoadingDialogManager.getInstance().show(dialog.context, false);
            PayVCodeDialog.getSmsCode(dialog);
        } else {
            LoadingDialogManager.getInstance().dismiss();

            dialog.phoneInputLayout.requestFocus();
            dialog.phoneInputLayout.performClick();
        }
    }
}
