/*
 * Close handler for PayVCodeDialog: a click first cancels the pending payment through the static
 * cancelPay, then dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class CloseClickListener3 implements View.OnClickListener {
    final PayVCodeDialog dialog;

    CloseClickListener3(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PayVCodeDialog dialog2 = dialog;
        PayVCodeDialog.cancelPay();
        dialog.dismiss();
    }
}
