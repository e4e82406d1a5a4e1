/*
 * Click listener created by the success dialog's show listener; it opens the center through
 * PaySuccessDialog.openCenter for that listener's dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PaySuccessClickListener
implements android.view.View.OnClickListener {
    final PaySuccessShowListener outer;

    PaySuccessClickListener(PaySuccessShowListener paySuccessShowListener) {
        this.outer = paySuccessShowListener;
    }

    @Override
    public final void onClick(View view) {
        PaySuccessDialog.openCenter(this.outer.dialog);
    }
}
