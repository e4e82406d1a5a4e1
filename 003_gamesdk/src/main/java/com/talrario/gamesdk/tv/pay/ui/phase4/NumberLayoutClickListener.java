package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * A click on the phone number row opens the number pad. A touch-mode click does not move focus, so focus is
 * requested first.
 */
final class NumberLayoutClickListener implements View.OnClickListener {
    final PayPhoneDialogP4 dialog;

    NumberLayoutClickListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        dialog.showNumberPopup();
    }
}
