package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class KeypadCallback implements KeypadListener {
    final PayPhoneDialogP4 dialog;

    KeypadCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClearOrBack() {
        dialog.smsKeypadHandler.sendMessage(dialog.smsKeypadHandler.obtainMessage(3, 0, 0));
    }

    @Override
    public final void onDigit(int number) {
        dialog.smsKeypadHandler.sendMessage(dialog.smsKeypadHandler.obtainMessage(1, number, 0));
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        Message msg = dialog.smsKeypadHandler.obtainMessage(2, 0, 0);
        msg.obj = clearAll;
        dialog.smsKeypadHandler.sendMessage(msg);
    }
}
