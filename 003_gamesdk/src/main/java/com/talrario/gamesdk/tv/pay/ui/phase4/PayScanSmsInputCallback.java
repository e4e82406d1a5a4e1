/*
 * Turns keypad events for one number box into messages on the dialog's mainHandler, which
 * PayScanSmsPicHandler handles. The action string ("sms" or "bind") picks which number and mode
 * they affect; any other value still sends back and digit messages but skips the mode and delete
 * steps.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Callback implementing {@link KeypadListener} for digit / delete / back
 * input of the keypad.
 *
 * Forwards the input of the "sms" or "bind" number box to the dialog's handler.
 */
final class PayScanSmsInputCallback implements KeypadListener {

    final PayScanSmsPicDialog dialog;
    private final String action;

    PayScanSmsInputCallback(PayScanSmsPicDialog d, String a) {
        dialog = d;
        action = a;
    }
    @Override
    public final void onClearOrBack() {
        // Setting scanWaiting before the back message switches later input between SMS-pay mode
        // (false) and bind mode (true).
        if ("sms".equals(action)) {
            dialog.scanWaiting = false;
        } else if ("bind".equals(action)) {
            dialog.scanWaiting = true;
        }
        dialog.mainHandler.sendMessage(dialog.mainHandler.obtainMessage(3, 0, 3));
    }

    @Override
    public final void onDigit(int digit) {
        // Digits always carry arg2 3, the mobile-number box, so the handler's code-box branch
        // (arg2 0) is never reached from here.
        dialog.mainHandler.sendMessage(
                dialog.mainHandler.obtainMessage(1, digit, 3));
    }

    @Override
    public final void onFunctionKey(boolean clearAll) {
        if ("sms".equals(action)) {
            dialog.updateSmsState();
            if (!dialog.smsNumber.isEmpty()) {
                Message m = dialog.mainHandler.obtainMessage(2, 0, 3);
                m.obj = clearAll;
                dialog.mainHandler.sendMessage(m);
            }
        } else if ("bind".equals(action)) {
            dialog.updateBindState();
            if (!dialog.bindNumber.isEmpty()) {
                Message m = dialog.mainHandler.obtainMessage(2, 0, 3);
                m.obj = clearAll;
                dialog.mainHandler.sendMessage(m);
            }
        }
    }
}
