/*
 * Asks PayScanSmsPicDialog for an "sms" verification code on click.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayScanSmsPicSendClickListener implements android.view.View.OnClickListener {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicSendClickListener(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onClick(View view) {
        // In touch mode a click does not move focus, so focus is taken explicitly before the
        // request.
        if(view.isInTouchMode())
            view.requestFocusFromTouch();
        picDialog.getVerifyCode("sms");
    }
}
