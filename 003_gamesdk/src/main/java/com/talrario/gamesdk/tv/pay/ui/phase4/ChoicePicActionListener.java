/*
 * Turns keypad events into messages on the dialog's handler, so every edit of the phone number
 * runs on that handler's looper. what 1 carries a digit in arg1. what 2 is a delete, with its
 * clear-all flag in obj. what 3 asks to go back. arg2 is 3 for all three.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class ChoicePicActionListener implements KeypadListener {
    final ChoicePicVCodeDialog dialog;

    ChoicePicActionListener(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDigit(int digit) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, digit, 3));
    }

    @Override
    public final void onFunctionKey(boolean clear) {
        // The length flag is cleared even when there is nothing to delete.
        ChoicePicVCodeDialog.clearPhoneLengthValid(this.dialog);
        // Only a non-empty number gets a delete message, so the handler never receives a delete
        // for an empty field from here.
        if (!this.dialog.phoneNumber.isEmpty()) {
            Message message = this.dialog.handler.obtainMessage(2, 0, 3);
            message.obj = clear;
            this.dialog.handler.sendMessage(message);
        }
    }

    @Override
    public final void onClearOrBack() {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 3));
    }
}
