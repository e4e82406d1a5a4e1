/*
 * Close button of the success dialog. It closes through onBackPressed, the same path
 * ResultSuccessHandler takes when the countdown ends.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class ResultSuccessCloseListener implements View.OnClickListener {
    final PayResultSuccessDialog owner;

    ResultSuccessCloseListener(PayResultSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.onBackPressed();
    }
}
