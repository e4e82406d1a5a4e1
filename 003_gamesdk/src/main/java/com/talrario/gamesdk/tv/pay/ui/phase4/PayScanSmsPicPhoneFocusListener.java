/*
 * Shows the SMS digit cursor only while the number field has focus and holds fewer than 11
 * characters. For example, 7 digits with focus pass 0 (View.VISIBLE), while 11 digits, or no
 * focus, pass 8 (View.GONE).
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayScanSmsPicPhoneFocusListener implements android.view.View.OnFocusChangeListener {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicPhoneFocusListener(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int visibility;
        if(hasFocus && picDialog.smsPhone.length() < 11)
            visibility = 0;
        else
            visibility = 8;
        picDialog.updateDigitCursor(3, picDialog.smsPhone.length(), visibility, "sms");
    }
}
