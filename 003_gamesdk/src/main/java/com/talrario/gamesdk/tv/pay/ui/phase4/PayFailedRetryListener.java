/*
 * Retry button of the payment-failed dialog: it calls the result callback's onConfirm and then
 * dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayFailedRetryListener implements View.OnClickListener {
    final PayFailedDialog dialog;

    PayFailedRetryListener(PayFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.resultCallback.onConfirm();
        dialog.dismiss();
    }
}
