package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

/**
 * On show, the focused view gets its focus effect: get-code is bumped, a focused phone row opens
 * the phone pad.
 */
final class DialogShowListener2 implements DialogInterface.OnShowListener {
    final PayVCodeDialog dialog;

    DialogShowListener2(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (this.dialog.getCodeButton.hasFocus()) {
            ViewScaleAnimator.bump(this.dialog.getCodeButton);
        } else if (this.dialog.phoneInputLayout.hasFocus()) {
            this.dialog.showPhonePopup();
        }
    }
}
