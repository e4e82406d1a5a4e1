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
        PayVCodeDialog.access$2400(dialog, 3);
        // Payment starts only when both the code and the phone inputs are complete. Otherwise the
        // loading dialog is closed and the resend button is focused and clicked instead.
        if (dialog.codeReady && dialog.phoneReady) {
            PayVCodeDialog.access$2500(dialog, "E0002_1");
            PayVCodeDialog.access$1700(dialog, false);
            // The pay button is disabled before the request, so further clicks cannot start a
            // second payment.
            dialog.payButton.setEnabled(false);
            PayVCodeDialog.access$5600(dialog);
            dialog.lockHintShown = false;
            dialog.errorView.setVisibility(View.INVISIBLE);
            dialog.freshVCodeHint.setVisibility(View.INVISIBLE);
            LoadingDialogManager.getInstance().show(dialog.context, false);
            PayVCodeDialog.access$000(dialog);
        } else {
            LoadingDialogManager.getInstance().dismiss();

            dialog.resendButton.requestFocus();
            dialog.resendButton.performClick();
        }
    }
}
