/*
 * Forwards each keypad event to picDialog.handler as a message, so the handling runs on the
 * handler's thread. Clear or back sends what 3, a digit sends what 1 with the digit in arg1, and a
 * function key sends what 2 with the submit flag boxed as a Boolean in obj.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class PayScanSmsPicHandlerCallback implements KeypadListener {
    final PayScanSmsPicDialog picDialog;

    PayScanSmsPicHandlerCallback(PayScanSmsPicDialog p) { picDialog = p; }

    @Override
    public final void onClearOrBack() {
        picDialog.handler.sendMessage(picDialog.handler.obtainMessage(3, 0, 0));
    }

    @Override
    public final void onDigit(int digit) {
        picDialog.handler.sendMessage(picDialog.handler.obtainMessage(1, digit, 0));
    }

    @Override
    public final void onFunctionKey(boolean submit) {
        Message msg = picDialog.handler.obtainMessage(2, 0, 0);
        msg.obj = submit;
        picDialog.handler.sendMessage(msg);
    }
}
