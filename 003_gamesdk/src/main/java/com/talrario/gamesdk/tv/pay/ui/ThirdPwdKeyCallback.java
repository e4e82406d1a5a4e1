/*
 * Forwards confirm-password keypad events to the dialog handler tagged with arg2 = 2. A digit is
 * sent as what 1 in arg1, a delete as what 2 with the clear-all flag in obj, and back as what 3.
 * PwdInputHandler then edits confirmPwd and its views.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class ThirdPwdKeyCallback implements KeypadListener {
    ThirdPwdKeyCallback(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClearOrBack() {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 2));
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        Message message = this.dialog.handler.obtainMessage(2, 0, 2);
        message.obj = clearAll;
        this.dialog.handler.sendMessage(message);
    }

    @Override
    public final void onDigit(int digit) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, digit, 2));
    }
    final PayResetPwdDialog dialog;
}
