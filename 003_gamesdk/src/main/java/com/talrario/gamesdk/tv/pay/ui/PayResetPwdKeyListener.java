/*
 * Number-key handling for the reset dialog's input views. On key down, each of KEYCODE_0 to
 * KEYCODE_9 clicks the view and then passes the matching digit to PayResetPwdDialog.dispatchKey.
 * Any other key is only logged.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.common.GameLog;

final class PayResetPwdKeyListener implements View.OnKeyListener {

    final PayResetPwdDialog dialog;
    
    PayResetPwdKeyListener(final PayResetPwdDialog d){
        dialog=d;
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so one press gives one digit; key-up events fall through
        // untouched.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                    // performClick runs first, so the view's click handling happens before the
                    // digit is dispatched. Every digit case repeats this order.
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 0);
                    break;
                case KeyEvent.KEYCODE_1:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 1);
                    break;
                case KeyEvent.KEYCODE_2:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 2);
                    break;
                case KeyEvent.KEYCODE_3:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 3);
                    break;
                case KeyEvent.KEYCODE_4:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 4);
                    break;
                case KeyEvent.KEYCODE_5:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 5);
                    break;
                case KeyEvent.KEYCODE_6:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 6);
                    break;
                case KeyEvent.KEYCODE_7:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 7);
                    break;
                case KeyEvent.KEYCODE_8:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 8);
                    break;
                case KeyEvent.KEYCODE_9:
                    v.performClick();
                    PayResetPwdDialog.dispatchKey(dialog, 9);
                    break;
                default:
                    // Any other key, such as directional or back keys, is logged and left to
                    // default handling.
                    GameLog.log(this,"no keyCode", true, Log.VERBOSE);
            }
        }
        // Always returning false leaves the event unconsumed, so the view and dialog still get
        // their default key handling, digit keys included.
        return false;
    }
}
