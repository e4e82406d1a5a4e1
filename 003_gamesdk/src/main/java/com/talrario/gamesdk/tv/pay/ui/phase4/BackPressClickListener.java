/*
 * Click listener that makes a tapped view act like the back key on the payment-success dialog by
 * calling its onBackPressed.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class BackPressClickListener
implements android.view.View.OnClickListener {
    final PaySuccessDialog dialog;

    BackPressClickListener(PaySuccessDialog paySuccessDialog) {
        this.dialog = paySuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onBackPressed();
    }
}
