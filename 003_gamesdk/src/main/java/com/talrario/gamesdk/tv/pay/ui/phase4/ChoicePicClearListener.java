/*
 * Click handler that empties the dialog's phone input, first moving focus to the clicked view when
 * the device is in touch mode.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class ChoicePicClearListener implements android.view.View.OnClickListener {
    final ChoicePicVCodeDialog dialog;

    ChoicePicClearListener(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // In touch mode a click does not give focus by itself, so focus is requested before
        // clearing.
        if (v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        this.dialog.clearPhoneInput();
    }
}
