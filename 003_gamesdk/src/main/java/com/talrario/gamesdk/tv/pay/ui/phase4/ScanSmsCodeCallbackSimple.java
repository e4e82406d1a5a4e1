/*
 * Turns keypad input into uiHandler messages for PayScanSmsDialog, with what 1 for a digit, 2 for
 * a delete and 3 for back, and arg2 0. The type "sms" or "bind" matters only on back, where it
 * sets bindMode; any other type leaves bindMode unchanged.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Same message codes as ScanSmsCodeCallback but with arg2 0, and deletes are sent without
 * checking any phone number.
 */
final class ScanSmsCodeCallbackSimple implements KeypadListener {

    final PayScanSmsDialog dialog;
    private final String type;

    ScanSmsCodeCallbackSimple(PayScanSmsDialog dialog, String type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClearOrBack() {
        if ("sms".equals(type)) {
            dialog.bindMode = false;
        } else if ("bind".equals(type)) {
            dialog.bindMode = true;
        }
        dialog.uiHandler.sendMessage(dialog.uiHandler.obtainMessage(3, 0, 0));
    }

    @Override
    public void onDigit(int digit) {
        dialog.uiHandler.sendMessage(dialog.uiHandler.obtainMessage(1, digit, 0));
    }

    @Override
    public void onFunctionKey(boolean force) {
        // force is boxed into obj, so the handler reads it as a Boolean.
        Message message = dialog.uiHandler.obtainMessage(2, 0, 0);
        message.obj = force;
        dialog.uiHandler.sendMessage(message);
    }
}
