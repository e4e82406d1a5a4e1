/*
 * Calls moveCursor with index 3 and the phone number length, VISIBLE only while the field is
 * focused with fewer than 11 characters, and GONE otherwise.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PhoneFocusListener2 implements View.OnFocusChangeListener {
    final PayVCodeDialog dialog;

    PhoneFocusListener2(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int visibility = (hasFocus && dialog.phoneNumber.length() < 11)
                ? View.VISIBLE
                : View.GONE;
        dialog.moveCursor(3, dialog.phoneNumber.length(), visibility);
    }
}
