/*
 * Turns keypad presses into handler messages for ChoicePicVCodeDialog. Every message carries arg2
 * 3, so it targets the phone number: what 1 adds a digit, 2 deletes with the Boolean flag in obj,
 * and 3 goes back.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Keypad listener that forwards input to the ChoicePicVCodeDialog's handler.
 */
final class PicVCodeInputCallback implements KeypadListener {
    final ChoicePicVCodeDialog dialog;

    PicVCodeInputCallback(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDigit(int digit) {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(1, digit, 3));
    }

    @Override
    public void onFunctionKey(boolean b) {
        // The length check is reset before any delete, and no message is sent while the number is
        // empty.
        ChoicePicVCodeDialog.clearPhoneLengthValid(dialog);
        if (!dialog.phoneNumber.isEmpty()) {
            Message msg = dialog.handler.obtainMessage(2, 0, 3);
            msg.obj = b;
            dialog.handler.sendMessage(msg);
        }
    }

    @Override
    public void onClearOrBack() {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(3, 0, 3));
    }
}
