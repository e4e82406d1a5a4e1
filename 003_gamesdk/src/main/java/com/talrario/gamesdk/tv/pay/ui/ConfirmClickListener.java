/*
 * Handles confirm presses: after two checkInput passes it starts the SMS payment only if a code
 * was requested and both phone checks passed, showing a shared loader first.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class ConfirmClickListener implements android.view.View.OnClickListener {
    final PayPhoneDialog dialog;

    ConfirmClickListener(PayPhoneDialog payPhoneDialog) {
        dialog = payPhoneDialog;
    }

    @Override
    public final void onClick(View v) {
        PayPhoneDialog.checkInput(dialog, 3);
        PayPhoneDialog.checkInput(dialog, 0);
        if ((dialog.smsRequested) && (dialog.phoneFormatOk) && (dialog.phoneLengthOk)) {
            // Blocks further presses until a result callback calls setClickable(true) again.
            dialog.confirmButton.setClickable(false);
            if (dialog.loadingDialog == null) {
                dialog.loadingDialog = new PayLoadDialog(dialog.context);
            }
            dialog.loadingDialog.show();
            PayPhoneDialog.confirmSmsPay(dialog);
        }
    }
}
