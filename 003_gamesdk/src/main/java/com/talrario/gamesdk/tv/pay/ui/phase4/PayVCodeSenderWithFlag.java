/*
 * Sends the same keypad messages as PayVCodeSender, but with arg2 set to 3 instead of 0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class PayVCodeSenderWithFlag implements KeypadListener {
    final PayVCodeDialog dialog;

    PayVCodeSenderWithFlag(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDigit(int digit) {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(1, digit, 3));
    }

    @Override
    public void onClearOrBack() {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(3, 0, 3));
    }

    @Override
    public void onFunctionKey(boolean selected) {
        // Errors are cleared on every function key, but the message goes out only once a phone
        // number has been entered.
        dialog.clearErrors();
        if (!dialog.phoneNumber.isEmpty()) {
            Message msg = dialog.handler.obtainMessage(2, 0, 3);
            msg.obj = selected;
            dialog.handler.sendMessage(msg);
        }
    }
}
