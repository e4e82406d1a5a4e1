/*
 * Calls moveCursor for field 1 at index newPwd.length(), passing View.VISIBLE (0) when the field
 * gains focus and View.GONE (8) when it loses it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PwdSecondFocusListener
        implements View.OnFocusChangeListener {
    PwdSecondFocusListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i;
        if (hasFocus) i = 0;
        else
            i = 8;
        this.dialog.moveCursor(1, this.dialog.newPwd.length(), i);
    }

    final PayResetPwdDialog dialog;
}
