/*
 * Focus listener for the bind-phone entry that shows or hides its text cursor through the scan/SMS
 * dialog's updateCursor.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class BindPhoneFocusListener
implements android.view.View.OnFocusChangeListener {
    final PayScanSmsDialog dialog;

    BindPhoneFocusListener(PayScanSmsDialog payScanSmsDialog) {
        this.dialog = payScanSmsDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The cursor shows only while focused and fewer than 11 digits are typed; with 11 digits
        // entered it is GONE even with focus.
        int visibility = hasFocus && this.dialog.bindPhoneNumber.length() < 11 ? View.VISIBLE : View.GONE;
        this.dialog.updateCursor(3, this.dialog.bindPhoneNumber.length(), visibility, "bind");
    }
}
