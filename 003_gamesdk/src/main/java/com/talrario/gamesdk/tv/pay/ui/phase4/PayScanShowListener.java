/*
 * On show, pulses the SMS get-code button if it has focus, or calls focusInput with "sms" if the
 * SMS number container has focus.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class PayScanShowListener implements DialogInterface.OnShowListener {
    final PayScanSmsPicDialog dialog;

    PayScanShowListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The checks are exclusive; with focus elsewhere, nothing runs.
        if (this.dialog.smsGetCodeButton.hasFocus()) {
            ViewScaleAnimator.bump(this.dialog.smsGetCodeButton);
        } else if (this.dialog.smsNumberContainer.hasFocus()) {
            this.dialog.focusInput("sms");
        }
    }
}
