/*
 * Handles clicks on the SMS next step of PayScanSmsPicDialog. It calls validateSmsPhone and then
 * reads smsPhoneLengthOk and smsPhoneValid. When both hold, it hides the phone error, shows the
 * lazily created loading dialog, disables get-code and calls smsImplicitCheck.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class PayScanSmsPicNextClickListener implements android.view.View.OnClickListener {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicNextClickListener(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onClick(View view) {
        picDialog.validateSmsPhone();
        if(picDialog.smsPhoneLengthOk && picDialog.smsPhoneValid) {
            picDialog.phoneErrorText.setVisibility(View.INVISIBLE);
            if(picDialog.loadingDialog == null)
                picDialog.loadingDialog = new PayLoadDialog(picDialog.appContext);
            picDialog.loadingDialog.show();
            picDialog.smsGetCodeButton.setEnabled(false);
            picDialog.smsImplicitCheck();
        } else {
            // Otherwise, focusing and clicking the number container returns the user to number
            // entry.
            picDialog.smsNumberContainer.requestFocus();
            picDialog.smsNumberContainer.performClick();
        }
    }
}
