/*
 * Forwards SMS-code keypad events to the dialog's handler tagged with arg2 = 0. A digit is sent as
 * what 1 with the digit in arg1, a delete as what 2, and back as what 3. PwdInputHandler then
 * applies the edit on its looper.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class FirstPwdKeyCallback implements KeypadListener {
    FirstPwdKeyCallback(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClearOrBack() {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 0));
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        Message message = this.dialog.handler.obtainMessage(2, 0, 0);
        // Autoboxed to Boolean, because the handler casts obj back to Boolean.
        message.obj = clearAll;
        this.dialog.handler.sendMessage(message);
    }

    @Override
    public final void onDigit(int digit) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, digit, 0));
    }
    final PayResetPwdDialog dialog;
}
