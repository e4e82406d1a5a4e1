/*
 * Forwards SMS-code keypad events to the dialog's handler as messages with arg2 0, which routes
 * them to the code field. Digits travel in arg1, the clear-all flag travels in obj, and a
 * clear-or-back press becomes message 3.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

final class CodePadListener implements com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener {
    final PayBindNumDialog dialog;

    CodePadListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClearOrBack() {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(3, 0, 0));
    }

    @Override
    public final void onDigit(int digit) {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(1, digit, 0));
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        Message msg = dialog.handler.obtainMessage(2, 0, 0);
        msg.obj = Boolean.valueOf(clearAll);
        dialog.handler.sendMessage(msg);
    }
}
