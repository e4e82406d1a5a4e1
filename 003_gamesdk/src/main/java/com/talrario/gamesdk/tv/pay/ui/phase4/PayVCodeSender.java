/*
 * Forwards keypad events to PayVCodeDialog's handler as messages with arg2 set to 0: what 1
 * carries the digit in arg1, what 2 carries the selected flag in obj, and what 3 signals clear or
 * back.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class PayVCodeSender implements KeypadListener {

    final PayVCodeDialog dialog;

    PayVCodeSender(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDigit(int digit) {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(1, digit, 0));
    }

    @Override
    public void onClearOrBack() {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(3, 0, 0));
    }

    @Override
    public void onFunctionKey(boolean selected) {
        Message msg = dialog.handler.obtainMessage(2, 0, 0);
        msg.obj = selected;
        dialog.handler.sendMessage(msg);
    }
}
