package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class ConfirmClickListener implements android.view.View.OnClickListener {
    final PayPhoneDialog dialog;

    ConfirmClickListener(PayPhoneDialog payPhoneDialog) {
        dialog = payPhoneDialog;
    }

    /**
     * Stops the countdown and updates the state before checking. Submits only when the SMS was
     * sent and the number is valid and filled. Confirm stays unclickable until a result callback
     * re-enables it.
     */
    @Override
    public final void onClick(View v) {
        PayPhoneDialog.stopCountdown(dialog);
        PayPhoneDialog.updateState(dialog, 3);
        PayPhoneDialog.updateState(dialog, 0);
        if ((dialog.smsSent) && (dialog.phoneValid) && (dialog.phoneFilled)) {
            dialog.confirmButton.setClickable(false);
            if (dialog.loadDialog == null) {
                dialog.loadDialog = new PayLoadDialog(dialog.context);
            }
            dialog.loadDialog.show();
            PayPhoneDialog.submitPhoneLogin(dialog);
        }
    }
}
