/*
 * Forwards keypad presses to the dialog's handler with arg2 0. what 1 carries the digit in arg1, 2
 * is a delete with clearAll boxed in obj, and 3 is a close. Unlike LoginCodeCallback, deletes are
 * posted even when nothing has been typed.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class LoginSimpleCodeCallback implements KeypadListener {
    final PayLoginDialog dialog;

    LoginSimpleCodeCallback(PayLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        Message message = this.dialog.handler.obtainMessage(2, 0, 0);
        message.obj = Boolean.valueOf(clearAll);
        this.dialog.handler.sendMessage(message);
    }

    @Override
    public final void onClearOrBack() {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 0));
    }

    @Override
    public final void onDigit(int digit) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, digit, 0));
    }
}
