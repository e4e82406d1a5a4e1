package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * A click on the password row opens the password pad. A touch-mode click does not move focus, so focus is
 * requested first.
 */
final class PwdLayoutClickListener implements View.OnClickListener {
    final PayPhoneDialogP4 dialog;

    PwdLayoutClickListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        dialog.showPwdPopup();
    }
}
