package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Keypad events become uiHandler messages: what 1 is a digit in arg1, 2 a delete, 3 back; arg2 is
 * always 3.
 */
final class ScanSmsCodeCallback implements KeypadListener {

    final PayScanSmsDialog dialog;
    private final String type;

    ScanSmsCodeCallback(PayScanSmsDialog dialog, String type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClearOrBack() {
        // Only "sms" and "bind" set bindMode; any other type leaves it unchanged.
        if ("sms".equals(type)) {
            dialog.bindMode = false;
        } else if ("bind".equals(type)) {
            dialog.bindMode = true;
        }
        dialog.uiHandler.sendMessage(dialog.uiHandler.obtainMessage(3, 0, 3));
    }

    @Override
    public void onDigit(int digit) {
        dialog.uiHandler.sendMessage(dialog.uiHandler.obtainMessage(1, digit, 3));
    }

    @Override
    public void onFunctionKey(boolean force) {
        if ("sms".equals(type)) {
            dialog.smsPhoneFormatOk = false;
            // A delete is sent only when the matching number is non-empty; force (clear all) rides
            // in obj.
            if (!dialog.phoneNumber.isEmpty()) {
                Message message = dialog.uiHandler.obtainMessage(2, 0, 3);
                message.obj = force;
                dialog.uiHandler.sendMessage(message);
            }
        } else if ("bind".equals(type)) {
            dialog.bindPhoneFormatOk = false;
            if (!dialog.bindPhoneNumber.isEmpty()) {
                Message message = dialog.uiHandler.obtainMessage(2, 0, 3);
                message.obj = force;
                dialog.uiHandler.sendMessage(message);
            }
        }
    }
}
