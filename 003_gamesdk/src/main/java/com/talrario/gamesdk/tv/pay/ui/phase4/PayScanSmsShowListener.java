/*
 * When PayScanSmsDialog appears, scales up the SMS button if it holds focus, or else shows the
 * first SMS tip if the phone input holds focus; with neither focused it does nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

import com.talrario.gamesdk.anim.ViewScaleAnimator;

final class PayScanSmsShowListener implements android.content.DialogInterface.OnShowListener {
    final PayScanSmsDialog dialog;

    PayScanSmsShowListener(PayScanSmsDialog d) { dialog = d; }

    @Override
    public final void onShow(DialogInterface dialog1) {
        if(dialog.smsButton.hasFocus())
            ViewScaleAnimator.bump(dialog.smsButton);
        else if(dialog.phoneInputLayout.hasFocus())
            dialog.showFirstTip("sms");
    }
}
