/*
 * Forwards phone-number keypad events to the dialog's handler with arg2 3, which routes them to
 * the phone field. A function-key press first calls a dialog helper and then posts a delete only
 * when a number has been typed, so an empty number sends nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

final class PhonePadListener implements com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener {
    final PayBindNumDialog dialog;

    PhonePadListener(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClearOrBack() {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(3, 0, 3));
    }

    @Override
    public final void onDigit(int digit) {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(1, digit, 3));
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        PayBindNumDialog.access$1000(dialog);
        if (!dialog.phoneNumber.isEmpty()) {
            Message msg = dialog.handler.obtainMessage(2, 0, 3);
            msg.obj = Boolean.valueOf(clearAll);
            dialog.handler.sendMessage(msg);
        }
    }
}
