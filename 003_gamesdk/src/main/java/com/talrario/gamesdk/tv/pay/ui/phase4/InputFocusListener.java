package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class InputFocusListener implements View.OnFocusChangeListener {
    final PayScanSmsPicDialog dialog;

    InputFocusListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The cursor shows only while focused and fewer than 11 digits are entered
        int cursorVisibility = hasFocus && this.dialog.smsNumber.length() < 11 ? View.VISIBLE : View.GONE;
        // Runs on both gain and loss of focus. Losing focus always hides the cursor, whatever the
        // length.
        this.dialog.updateCursor(3, this.dialog.smsNumber.length(), cursorVisibility, "sms");
    }
}
