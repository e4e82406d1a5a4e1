/*
 * Shows the phone cursor at the current digit count only while the view has focus and fewer than
 * 11 digits are entered; at 11 digits it stays hidden.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayVCodeFocusListener implements View.OnFocusChangeListener {
    final PayVCodeDialog dialog;

    PayVCodeFocusListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int visibility = View.GONE;
        if (hasFocus && this.dialog.phoneNumber.length() < 11) {
            visibility = View.VISIBLE;
        }
        this.dialog.moveInputCursor(3, this.dialog.phoneNumber.length(), visibility);
    }
}
