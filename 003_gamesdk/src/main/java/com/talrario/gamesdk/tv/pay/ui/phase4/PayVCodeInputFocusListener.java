/*
 * Shows the code input's cursor at the end of the entered code while the input has focus, and
 * hides it otherwise.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayVCodeInputFocusListener implements View.OnFocusChangeListener {
    final PayVCodeDialog dialog;

    PayVCodeInputFocusListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        int visibility = hasFocus ? 0 : 8;
        this.dialog.moveInputCursor(0, this.dialog.verifyCode.length(), visibility);
    }
}
