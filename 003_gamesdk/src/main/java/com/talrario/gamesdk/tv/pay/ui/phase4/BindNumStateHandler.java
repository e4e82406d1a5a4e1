package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Phone pad: sends the same what codes as PayNumStateHandler: 1 for a digit in arg1, 2 for a
 * delete (clear all in obj), 3 for back. Only arg2 differs, 3 here and 0 there.
 */
final class BindNumStateHandler implements KeypadListener {
    final PayBindNumDialog dialog;

    BindNumStateHandler(PayBindNumDialog payBindNumDialog) {
        dialog = payBindNumDialog;
    }

    @Override
    public void onClearOrBack() {
        Message msg = dialog.uiHandler.obtainMessage(3, 0, 3);
        dialog.uiHandler.sendMessage(msg);
    }

    @Override
    public void onFunctionKey(boolean clear) {
        PayBindNumDialog.resetPhoneLengthValid(dialog);
        // resetPhoneLengthValid runs on every delete, but with an empty phone number nothing is posted.
        if (dialog.phoneNumber.isEmpty()) {
            return;
        }

        Message msg = dialog.uiHandler.obtainMessage(2, 0, 3);
        msg.obj = Boolean.valueOf(clear);
        dialog.uiHandler.sendMessage(msg);
    }

    @Override
    public void onDigit(int digit) {
        Message msg = dialog.uiHandler.obtainMessage(1, digit, 3);
        dialog.uiHandler.sendMessage(msg);
    }
}
