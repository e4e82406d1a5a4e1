package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class ResultSuccessCloseListener implements View.OnClickListener {
    final PayResultSuccessDialog owner;

    ResultSuccessCloseListener(PayResultSuccessDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onClick(View v) {
        // Closing takes the same onBackPressed path as the end of the countdown.
        this.owner.onBackPressed();
    }
}
