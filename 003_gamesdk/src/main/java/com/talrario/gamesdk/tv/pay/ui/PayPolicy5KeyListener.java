/*
 * Routes number keys pressed on a view of the order dialog to whichever digit keypad is showing,
 * preferring the phone-number keypad over the SMS-code one. Each digit key first clicks the view
 * and then passes the digit on, while any other key is only logged. The listener never consumes an
 * event, so the view's normal key handling still runs afterwards.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.common.GameLog;

/**
 * 定购页面 按键处理
 */

final class PayPolicy5KeyListener implements View.OnKeyListener {
    /**
     * The order dialog whose phoneInputHandler and smsCodeInputHandler receive the digits; either
     * of them may be null.
     */
    final PayPolicy5Dialog owner;

    PayPolicy5KeyListener(PayPolicy5Dialog dialog) {
        owner = dialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode,
                               KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press and release routes a digit once rather than
        // twice. A held key sends repeated ACTION_DOWN events, and each of them routes the digit
        // again.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            switch (keyCode) {
                // Any other key, such as a direction key, is logged with its key code and left to
                // the view's default handling because onKey returns false.
                default:
                    GameLog.log(this, "no handler for " + keyCode, true, 2);
                    break;

                // Every digit case below follows the same pattern. performClick runs first, then
                // the digit goes to phoneInputHandler if it is active, otherwise to
                // smsCodeInputHandler. If neither keypad is active, the digit is dropped.
                case KeyEvent.KEYCODE_0:
                    // performClick runs the view's click listener before the digit is routed, so
                    // whatever that listener does happens first.
                    view.performClick();
                    // When both keypads are showing, only phoneInputHandler receives the digit.
                    // The null checks skip a keypad that was never created.
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(0);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(0);
                    }

                    break;
                // KEYCODE_1 through KEYCODE_9 repeat the KEYCODE_0 steps with their own digit, so
                // any change to the routing must be made in all ten cases.
                case KeyEvent.KEYCODE_1:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(1);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(1);
                    }

                    break;
                // For example, KEYCODE_2 reaches smsCodeInputHandler.handleDigit(2) when only the
                // SMS-code keypad is showing.
                case KeyEvent.KEYCODE_2:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(2);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(2);
                    }

                    break;
                case KeyEvent.KEYCODE_3:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(3);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(3);
                    }

                    break;
                case KeyEvent.KEYCODE_4:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(4);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(4);
                    }

                    break;
                case KeyEvent.KEYCODE_5:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(5);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(5);
                    }

                    break;
                case KeyEvent.KEYCODE_6:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(6);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(6);
                    }

                    break;
                case KeyEvent.KEYCODE_7:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(7);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(7);
                    }

                    break;
                case KeyEvent.KEYCODE_8:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(8);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(8);
                    }

                    break;
                case KeyEvent.KEYCODE_9:
                    view.performClick();
                    if ((owner.phoneInputHandler != null) && (owner.phoneInputHandler.isShowing())) {
                        owner.phoneInputHandler.handleDigit(9);
                    } else if ((owner.smsCodeInputHandler != null) && (owner.smsCodeInputHandler.isShowing())) {
                        owner.smsCodeInputHandler.handleDigit(9);
                    }

                    break;
            }
        // Returning false leaves every event unconsumed, so the dialog and view still apply their
        // default handling, such as focus movement.
        return false;
    }
}
