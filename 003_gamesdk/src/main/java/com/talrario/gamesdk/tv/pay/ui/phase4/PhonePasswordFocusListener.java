/*
 * Each focus change calls updateInputCursor with 1, the number of password digits typed so far,
 * and then 0 when focus arrives or 8 when it leaves.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PhonePasswordFocusListener implements View.OnFocusChangeListener {
    final PayPhoneDialogP4 dialog;

    PhonePasswordFocusListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i;
        if (hasFocus) {
            i = 0;
        } else {
            i = 8;
        }
        this.dialog.updateInputCursor(1, this.dialog.userPassword.length(), i);
    }
}
