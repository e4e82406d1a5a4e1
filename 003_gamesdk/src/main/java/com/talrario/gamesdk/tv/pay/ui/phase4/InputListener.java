package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Phone keypad. It posts to the handler with arg2 3 instead of touching views here.
 */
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
    public final void onDigit(int i) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, i, 3));
    }

    /**
     * submit posts a delete (what 2). z true clears the whole number. It is skipped when the
     * number is already empty.
     */
    @Override
    public final void onFunctionKey(boolean z) {
        PayVCodeDialog.resetPhoneValid(this.dialog);
        if (!this.dialog.phoneNumber.isEmpty()) {
            Message obtainMessage = this.dialog.handler.obtainMessage(2, 0, 3);
            obtainMessage.obj = Boolean.valueOf(z);
            this.dialog.handler.sendMessage(obtainMessage);
        }
    }
}
