package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class VCodeResendClickListener implements View.OnClickListener {

    final PayVCodeDialog dialog;

    VCodeResendClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A touch click does not move focus, so focus is requested explicitly before the phone pad opens.
        if (v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        dialog.showPhonePopup();
    }
}
