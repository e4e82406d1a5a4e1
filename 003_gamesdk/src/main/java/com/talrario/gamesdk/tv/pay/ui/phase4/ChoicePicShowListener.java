/*
 * When the dialog appears, either pulses the get-code button if it holds focus or, if the phone
 * input holds focus, clears the phone input.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class ChoicePicShowListener implements DialogInterface.OnShowListener {
    final ChoicePicVCodeDialog dialog;

    ChoicePicShowListener(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The checks are exclusive; if neither view has focus, nothing happens.
        if (this.dialog.getCodeButton.hasFocus()) {
            ViewScaleAnimator.bump(this.dialog.getCodeButton);
        } else if (this.dialog.phoneInputLayout.hasFocus()) {
            this.dialog.clearPhoneInput();
        }
    }
}
