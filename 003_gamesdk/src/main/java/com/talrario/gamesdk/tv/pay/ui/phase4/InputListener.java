/*
 * Feeds phone-number keypad input to the dialog's handler with arg2 set to 3, where the code
 * keypad sends 0: what 1 adds the digit in arg1, what 3 is clear-or-back, and what 2 carries the
 * clear flag in obj.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class InputListener implements KeypadListener {
    final PayVCodeDialog dialog;

    InputListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClearOrBack() {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 3));
    }

    @Override
    public final void onDigit(int digit) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, digit, 3));
    }

    /**
     * submit posts a delete (what 2). clear true clears the whole number. It is skipped when the
     * number is already empty.
     */
    @Override
    public final void onFunctionKey(boolean clear) {
        // Phone validity is reset before the emptiness check, so even a key press that posts
        // nothing leaves the number's valid state reset.
        PayVCodeDialog.resetPhoneValid(this.dialog);
        if (!this.dialog.phoneNumber.isEmpty()) {
            Message message = this.dialog.handler.obtainMessage(2, 0, 3);
            message.obj = Boolean.valueOf(clear);
            this.dialog.handler.sendMessage(message);
        }
    }
}
