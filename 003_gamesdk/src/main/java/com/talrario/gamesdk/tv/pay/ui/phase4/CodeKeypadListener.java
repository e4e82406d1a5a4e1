package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Code keypad. It posts to the handler with arg2 0.
 */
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
    public final void onDigit(int i) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, i, 0));
    }

    /**
     * This is posted even when the code is empty; the handler ignores deletes on an empty code.
     */
    @Override
    public final void onFunctionKey(boolean z) {
        Message obtainMessage = this.dialog.handler.obtainMessage(2, 0, 0);
        obtainMessage.obj = Boolean.valueOf(z);
        this.dialog.handler.sendMessage(obtainMessage);
    }
}
