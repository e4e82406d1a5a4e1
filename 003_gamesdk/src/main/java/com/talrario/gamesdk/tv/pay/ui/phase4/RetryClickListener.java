/*
 * Forwards each click on its view to the PayVCodeDialog's retry method, keeping no state beyond
 * the dialog reference.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Click listener that calls the dialog's retry.
 */
final class RetryClickListener implements View.OnClickListener {
    final PayVCodeDialog dialog;

    RetryClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.retry();
    }
}
