/*
 * Keypad listener for one tab of the scan/SMS dialog, which is named by type "sms" or "bind". Each
 * key becomes a handler message with arg2 set to 3: what 1 carries a digit, what 3 a clear or
 * back, and what 2 a function key with its flag in obj.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class TabActionCallback
implements KeypadListener {
    private final String type;
    final PayScanSmsDialog dialog;

    TabActionCallback(PayScanSmsDialog payScanSmsDialog, String string2) {
        this.dialog = payScanSmsDialog;
        this.type = string2;
    }

    @Override
    public final void onClearOrBack() {
        // Any type other than "sms" or "bind" leaves bindMode unchanged.
        if ("sms".equals(this.type)) {
            this.dialog.bindMode = false;
        } else if ("bind".equals(this.type)) {
            this.dialog.bindMode = true;
        }
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 3));
    }

    @Override
    public final void onDigit(int n) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, n, 3));
    }

    @Override
    public final void onFunctionKey(boolean bl) {
        if ("sms".equals(this.type)) {
            PayScanSmsDialog.access$3600(this.dialog);
            // The function-key message is sent only when this tab's number is non-empty, and the
            // check runs after the dialog helper has run.
            if (!this.dialog.phoneNumber.isEmpty()) {
                Message message = this.dialog.handler.obtainMessage(2, 0, 3);
                message.obj = bl;
                this.dialog.handler.sendMessage(message);
            }
        } else if ("bind".equals(this.type)) {
            PayScanSmsDialog.access$3700(this.dialog);
            if (!this.dialog.bindPhoneNumber.isEmpty()) {
                Message message = this.dialog.handler.obtainMessage(2, 0, 3);
                message.obj = bl;
                this.dialog.handler.sendMessage(message);
            }
        }
    }
}
