package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * 输入手机号键盘监听器。
 */
final class SmsInputListener implements KeypadListener {

    final PayScanSmsPicDialog dialog;
    /**
     * Expected to be "sms" or "bind". With any other value, cancel only posts message 3 and submit
     * does nothing.
     */
    private final String mode;

    SmsInputListener(PayScanSmsPicDialog dialog, String mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    /**
     * Sets scanFlow to match the mode, which decides how the handler routes later keys, then posts
     * message 3, which calls onBackPressed.
     */
    @Override
    public final void onClearOrBack() {
        if ("sms".equals(mode)) {
            dialog.scanFlow = false;
        } else if ("bind".equals(mode)) {
            dialog.scanFlow = true;
        }
        dialog.handler.sendMessage(dialog.handler.obtainMessage(3, 0, 3));
    }

    @Override
    public final void onDigit(int digit) {
        dialog.handler.sendMessage(dialog.handler.obtainMessage(1, digit, 3));
    }

    /**
     * Delete message 2 is posted only when that phone field is non-empty. obj carries clear: true
     * wipes the whole number, false drops one digit.
     */
    @Override
    public final void onFunctionKey(boolean clear) {
        if ("sms".equals(mode)) {
            dialog.clearSmsInput();
            if (!dialog.smsPhone.isEmpty()) {
                Message msg = dialog.handler.obtainMessage(2, 0, 3);
                msg.obj = clear;
                dialog.handler.sendMessage(msg);
            }
        } else if ("bind".equals(mode)) {
            dialog.clearBindInput();
            if (!dialog.bindPhone.isEmpty()) {
                Message msg = dialog.handler.obtainMessage(2, 0, 3);
                msg.obj = clear;
                dialog.handler.sendMessage(msg);
            }
        }
    }
}
