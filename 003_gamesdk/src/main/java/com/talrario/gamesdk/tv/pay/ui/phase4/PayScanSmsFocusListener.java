package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * Focus listener for the bind-phone verification code input box.
 * When focused, shows the input cursor; when unfocused, hides it.
 */
final class PayScanSmsFocusListener implements View.OnFocusChangeListener {

    final PayScanSmsPicDialog dialog;

    PayScanSmsFocusListener(PayScanSmsPicDialog d) {
        dialog = d;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The cursor sits at the next empty slot: with 2 code digits entered, it is shown at index
        // 2.
        int visibility = hasFocus ? View.VISIBLE : View.GONE;
        dialog.updateCursor(0, dialog.smsCode.length(), visibility, "bind");
    }
}
