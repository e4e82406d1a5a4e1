/*
 * Turns keypad presses into messages on the verification-code dialog's handler, which applies them
 * in posting order: what 1 carries the digit in arg1, what 2 the clear flag in obj, what 3
 * clear-or-back; arg2 stays 0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class CodeKeypadListener implements KeypadListener {
    final PayVCodeDialog dialog;

    CodeKeypadListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClearOrBack() {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 0));
    }

    @Override
    public final void onDigit(int digit) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, digit, 0));
    }

    @Override
    public final void onFunctionKey(boolean clear) {
        Message message = this.dialog.handler.obtainMessage(2, 0, 0);
        message.obj = Boolean.valueOf(clear);
        this.dialog.handler.sendMessage(message);
    }
}
