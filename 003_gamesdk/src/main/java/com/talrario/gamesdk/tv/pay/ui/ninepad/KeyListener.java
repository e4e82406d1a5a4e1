/*
 * Handles hardware and remote key events while the number pad dialog is open. Back is passed to
 * onClearOrBack, while digit keys 0 to 9 report their number through onDigit and move focus to the
 * matching grid button via focusKey. Key downs are throttled by the static flag
 * NumberPadDialog.keyEnabled, which is cleared on each accepted key down while a DelayedKeyTask is
 * posted on the pad's handler 100 ms later. While the flag stays false, every non-Back key down
 * falls through to the final branch and is ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talrario.gamesdk.common.GameLog;

final class KeyListener implements DialogInterface.OnKeyListener {
    final NumberPadDialog pad;
    private final KeypadListener callback;

    KeyListener(NumberPadDialog pad, KeypadListener keypadListener) {
        this.pad = pad;
        this.callback = keypadListener;
    }

    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back is consumed for any action, so both the down and up events call onClearOrBack.
        if (this.pad.dialog.isShowing() && i == KeyEvent.KEYCODE_BACK) {
            this.callback.onClearOrBack();
            return true;
        } else if (this.pad.dialog.isShowing() && keyEvent.getAction() == KeyEvent.ACTION_DOWN && NumberPadDialog.keyEnabled) {
            // The flag is cleared before the key code is examined, so even an unmapped key starts
            // the 100 ms wait.
            NumberPadDialog.keyEnabled = false;
            this.pad.handler.postDelayed(new DelayedKeyTask(this), 100);
            switch (i) {
                case KeyEvent.KEYCODE_0:
                    this.callback.onDigit(0);
                    this.pad.focusKey(0);
                    // Returning false leaves the event unconsumed, so the dialog's own key
                    // handling still runs after the digit has been reported.
                    return false;
                case KeyEvent.KEYCODE_1:
                    this.callback.onDigit(1);
                    this.pad.focusKey(1);
                    return false;
                case KeyEvent.KEYCODE_2:
                    this.callback.onDigit(2);
                    this.pad.focusKey(2);
                    return false;
                case KeyEvent.KEYCODE_3:
                    this.callback.onDigit(3);
                    this.pad.focusKey(3);
                    return false;
                case KeyEvent.KEYCODE_4:
                    this.callback.onDigit(4);
                    this.pad.focusKey(4);
                    return false;
                case KeyEvent.KEYCODE_5:
                    this.callback.onDigit(5);
                    this.pad.focusKey(5);
                    return false;
                case KeyEvent.KEYCODE_6:
                    this.callback.onDigit(6);
                    this.pad.focusKey(6);
                    return false;
                case KeyEvent.KEYCODE_7:
                    this.callback.onDigit(7);
                    this.pad.focusKey(7);
                    return false;
                case KeyEvent.KEYCODE_8:
                    this.callback.onDigit(8);
                    this.pad.focusKey(8);
                    return false;
                case KeyEvent.KEYCODE_9:
                    this.callback.onDigit(9);
                    this.pad.focusKey(9);
                    return false;
                default:
                    // Other keys only log here, though they have already cleared keyEnabled and
                    // posted the delayed task above.
                    GameLog.logDebug(this, "no keyCode", true);
                    return false;
            }
        } else {
            return false;
        }
    }
}
