/*
 * Handles hardware keys while the keypad dialog is up. Back cancels through the CursorListener.
 * Digit key-downs 0 to 9 are forwarded as digits and focus the matching grid button, guarded by
 * the shared 100 ms keyEnabled lock. Only back returns true; every other event, digits included,
 * returns false and continues through the dialog's normal dispatch.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talrario.gamesdk.common.GameLog;

final class NinePadKeyListener implements DialogInterface.OnKeyListener
{
    final NinePadDialog owner;
    private final CursorListener listener;

    NinePadKeyListener(NinePadDialog ninePadDialog,
            CursorListener cursorListener)
    {
        owner = ninePadDialog;
        listener = cursorListener;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode,
            KeyEvent keyEvent)
    {
        boolean handled = true;
        // The key action is not checked here, so onCancel runs for both the down event and the up
        // event of a back press.
        if ((owner.dialog.isShowing()) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            listener.onCancel();
        }
        else
        {
            // The lock is the static flag shared with handleDigit.
            if ((owner.dialog.isShowing()) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                    && NinePadDialog.keyEnabled)
            {
                // Any key-down while unlocked takes the lock, including keys that fall to the
                // default branch, so arrow navigation also blocks digits for 100 ms.
                NinePadDialog.keyEnabled = false;
                owner.handler.postDelayed(new NinePadKeyUnlocker(this), 100L);
                // 键码7~16对应数字键0~9
                switch (keyCode)
                {
                    case KeyEvent.KEYCODE_0:
                        listener.onDigitSelected(0);
                        owner.focusDigit(0);
                        break;
                    case KeyEvent.KEYCODE_1:
                        listener.onDigitSelected(1);
                        owner.focusDigit(1);
                        break;
                    case KeyEvent.KEYCODE_2:
                        listener.onDigitSelected(2);
                        owner.focusDigit(2);
                        break;
                    case KeyEvent.KEYCODE_3:
                        listener.onDigitSelected(3);
                        owner.focusDigit(3);
                        break;
                    case KeyEvent.KEYCODE_4:
                        listener.onDigitSelected(4);
                        owner.focusDigit(4);
                        break;
                    case KeyEvent.KEYCODE_5:
                        listener.onDigitSelected(5);
                        owner.focusDigit(5);
                        break;
                    case KeyEvent.KEYCODE_6:
                        listener.onDigitSelected(6);
                        owner.focusDigit(6);
                        break;
                    case KeyEvent.KEYCODE_7:
                        listener.onDigitSelected(7);
                        owner.focusDigit(7);
                        break;
                    case KeyEvent.KEYCODE_8:
                        listener.onDigitSelected(8);
                        owner.focusDigit(8);
                        break;
                    case KeyEvent.KEYCODE_9:
                        listener.onDigitSelected(9);
                        owner.focusDigit(9);
                        break;
                    default:
                        GameLog.log(this, "no keyCode", true, 2);
                        break;
                }

            }
            // Returning false lets the event continue to the dialog's own key dispatch.
            handled = false;
        }
        return handled;
    }
}
