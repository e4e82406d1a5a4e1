/*
 * On each focus change, passes updateCursor the phone number length and 0 when focused with under
 * 11 characters, otherwise 8. For example, focused with 7 characters gives 0, and 11 characters
 * gives 8.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class SmsFocusLengthListener implements View.OnFocusChangeListener {
    final PayScanSmsDialog owner;

    SmsFocusLengthListener(PayScanSmsDialog caller) {
        owner = caller;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.owner.updateCursor(3, this.owner.phoneNumber.length(), (hasFocus && this.owner.phoneNumber.length() < 11) ? 0 : 8, "sms");
    }
}
