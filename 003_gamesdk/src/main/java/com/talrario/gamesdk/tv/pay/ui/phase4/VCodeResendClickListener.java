package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class VCodeResendClickListener implements View.OnClickListener {

    final PayVCodeDialog dialog;

    VCodeResendClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A touch click does not move focus, so focus is requested explicitly before resending.
        if (v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        dialog.resendCode();
    }
}
