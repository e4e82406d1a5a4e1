/*
 * When the reset-password dialog appears, makes its SMS button focusable, moves focus onto it and
 * starts a repeating pulse on it, so key navigation begins at that button.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.DialogInterface;

import com.talrario.gamesdk.common.ViewAnimations;

final class DialogShowListener implements android.content.DialogInterface.OnShowListener {
    DialogShowListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.smsButton.setFocusable(true);
        this.dialog.smsButton.setFocusableInTouchMode(true);
        this.dialog.smsButton.requestFocus();
        ViewAnimations.pulseRepeat(this.dialog.smsButton);
    }
    final PayResetPwdDialog dialog;
}
