/*
 * Opens the "sms" number pad through showNumberPad on every click, from touch or a remote key.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class InputClickListener implements View.OnClickListener {
    final PayScanSmsPicDialog dialog;

    InputClickListener(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // requestFocusFromTouch lets a touched view take focus even when it isn't focusable in
        // touch mode.
        if (v.isInTouchMode()) {
            v.requestFocusFromTouch();
        }
        PayScanSmsPicDialog.showNumberPad(this.dialog, "sms");
    }
}
