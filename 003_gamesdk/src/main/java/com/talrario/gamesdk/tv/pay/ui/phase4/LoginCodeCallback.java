package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Keypad events for the code input, posted to the dialog's handler with arg2 set to 3. what is 1
 * for a digit (in arg1), 2 for a delete and 3 for close.
 */
final class LoginCodeCallback implements KeypadListener {
    final PayLoginDialog dialog;

    LoginCodeCallback(PayLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        PayLoginDialog.access$800(this.dialog);
        // access$800 always runs, but the delete is posted only when phoneNumber is non-empty.
        if (!this.dialog.phoneNumber.isEmpty()) {
            Message message = this.dialog.handler.obtainMessage(2, 0, 3);
            message.obj = Boolean.valueOf(clearAll);
            this.dialog.handler.sendMessage(message);
        }
    }

    @Override
    public final void onDigit(int digit) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, digit, 3));
    }

    @Override
    public final void onClearOrBack() {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 3));
    }
}
