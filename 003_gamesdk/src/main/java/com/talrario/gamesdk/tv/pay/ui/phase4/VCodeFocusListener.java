/*
 * Calls moveCursor with index 0 and the SMS code length: VISIBLE while the field is focused and
 * GONE after focus leaves.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class VCodeFocusListener implements View.OnFocusChangeListener {
    final PayVCodeDialog dialog;

    VCodeFocusListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int visibility = hasFocus
                ? View.VISIBLE
                : View.GONE;
        dialog.moveCursor(0, dialog.smsCode.length(), visibility);
    }
}
