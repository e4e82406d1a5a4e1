/*
 * Shows the phone-number cursor after the last digit while the phone input has focus and holds
 * fewer than 11 digits; otherwise it hides the cursor.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PhoneFocusListener implements View.OnFocusChangeListener {
    final PayBindNumDialog dialog;

    PhoneFocusListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int visibility = 8;
        // With all 11 digits present, the cursor is gone even while focused.
        if (hasFocus && dialog.phoneNumber.length() < 11) {
            visibility = View.VISIBLE;
        }
        dialog.updateCursor(3, dialog.phoneNumber.length(), visibility);
    }
}
