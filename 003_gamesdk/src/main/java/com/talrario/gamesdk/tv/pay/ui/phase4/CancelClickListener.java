/*
 * Handles the cancel button of the pay-failed dialog: it dismisses the dialog first, then reports
 * cancellation through the dialog's choice callback.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.ChoiceCallback;

/**
 * Cancel button click: dismiss dialog and notify the choice callback.
 */
final class CancelClickListener implements View.OnClickListener {

    final PayFailedDialog dialog;

    CancelClickListener(PayFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        ChoiceCallback callback = dialog.choiceCallback;
        String value = dialog.payCode;
        // Unlike the OK listener, this path sets no pay result and resets no paying flags.
        callback.onCancel();
    }
}
