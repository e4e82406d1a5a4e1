package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class PasswordCallback implements KeypadListener {
    final PayPhoneDialogP4 dialog;

    PasswordCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClearOrBack() {
        dialog.inputHandler.sendMessage(dialog.inputHandler.obtainMessage(3, 0, 0));
    }

    @Override
    public final void onDigit(int number) {
        dialog.inputHandler.sendMessage(dialog.inputHandler.obtainMessage(1, number, 0));
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        Message msg = dialog.inputHandler.obtainMessage(2, 0, 0);
        msg.obj = clearAll;
        dialog.inputHandler.sendMessage(msg);
    }
}
