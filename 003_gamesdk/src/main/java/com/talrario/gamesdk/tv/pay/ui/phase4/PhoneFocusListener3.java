/*
 * Shows the phone cursor (0, View.VISIBLE) only while focused with fewer than 11 characters; at 11
 * or more, or unfocused, it passes 8, View.GONE.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PhoneFocusListener3 implements View.OnFocusChangeListener {
    final PayScanSmsPicDialog dialog;

    PhoneFocusListener3(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.dialog.updateDigitCursor(3,
                this.dialog.bindPhone.length(),
                z && this.dialog.bindPhone.length() < 11 ? 0 : 8,
                "bind");
    }
}
