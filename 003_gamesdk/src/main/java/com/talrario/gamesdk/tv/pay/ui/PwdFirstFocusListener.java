/*
 * Calls moveCursor for field 0 at index smsCode.length(), passing View.VISIBLE (0) when the field
 * gains focus and View.GONE (8) when it loses it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class PwdFirstFocusListener
        implements View.OnFocusChangeListener {
    PwdFirstFocusListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i;
        if (hasFocus) i = 0;
        else
            i = 8;
        this.dialog.moveCursor(0, this.dialog.smsCode.length(), i);
    }

    final PayResetPwdDialog dialog;
}
