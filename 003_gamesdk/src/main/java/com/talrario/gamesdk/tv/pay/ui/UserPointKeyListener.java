/*
 * Feeds hardware digit keys to the user point dialog's password keypad. Only key-down events are
 * handled. Each digit key first performs a click on the view, then passes the digit to handleDigit
 * if the keypad exists and is showing. Other keys are only logged. The listener always returns
 * false, so the event is never consumed here.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.KeyEvent;
import android.view.View;

final class UserPointKeyListener implements View.OnKeyListener {
    final PayUserPointDialog owner;

    UserPointKeyListener(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Non-down actions return false at once, so a press is handled on its down event only, not
        // again on release.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Key codes 7 to 16 are the digit keys 0 to 9.
        switch (keyCode) {
            // Each case passes its own digit. For example, KEYCODE_0 gives handleDigit(0) and
            // KEYCODE_9 gives handleDigit(9).
            case KeyEvent.KEYCODE_0:
                // The click on the view happens before the keypad check, so it runs even when no
                // keypad is built or shown.
                v.performClick();
                // The null and isShowing checks skip the digit when the keypad was never created
                // or is hidden.
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(0);
                }
                break;
            case KeyEvent.KEYCODE_1:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(1);
                }
                break;
            case KeyEvent.KEYCODE_2:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(2);
                }
                break;
            case KeyEvent.KEYCODE_3:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(3);
                }
                break;
            case KeyEvent.KEYCODE_4:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(4);
                }
                break;
            case KeyEvent.KEYCODE_5:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(5);
                }
                break;
            case KeyEvent.KEYCODE_6:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(6);
                }
                break;
            case KeyEvent.KEYCODE_7:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(7);
                }
                break;
            case KeyEvent.KEYCODE_8:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(8);
                }
                break;
            case KeyEvent.KEYCODE_9:
                v.performClick();
                if (this.owner.passwordKeypad != null && this.owner.passwordKeypad.isShowing()) {
                    this.owner.passwordKeypad.handleDigit(9);
                }
                break;
            default:
                // Keys outside 0 to 9 reach this branch, which only logs.
                this.owner.logDebug("no keyCode", Boolean.TRUE);
                break;
        }
        // Returning false for digits too leaves each key event unconsumed after the click and the
        // keypad input.
        return false;
    }
}
