/*
 * Turns a press of any number key on a view into a click on that view, so a digit opens the code
 * input rather than being typed, unless the code input popup is already showing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.KeyEvent;
import android.view.View;

final class DigitKeyListener implements View.OnKeyListener {
    final PayVCodeDialog dialog;

    DigitKeyListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key-down events are handled; key-up events and every non-digit key return false so
        // normal handling still sees them.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // digits
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:
                    // When smsCodeInput exists and is showing, no click is made, but the digit is
                    // still consumed below.
                    if ((dialog.smsCodeInput == null) || (!dialog.smsCodeInput.isShowing())) {
                        view.performClick();
                    }

                    // Returning true for every digit key-down, clicked or not, marks the event as
                    // consumed.
                    return true;

                default:
                    return false;
            }
        }

        return false;
    }
}
