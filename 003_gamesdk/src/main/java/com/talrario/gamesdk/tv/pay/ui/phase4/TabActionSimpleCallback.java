/*
 * Keypad listener that forwards keys to the scan/SMS dialog's handler as TabActionCallback does,
 * but with arg2 set to 0, and it sends the function-key message without checking any number.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class TabActionSimpleCallback
implements KeypadListener {
    private final String type;
    final PayScanSmsDialog dialog;

    TabActionSimpleCallback(PayScanSmsDialog payScanSmsDialog, String string2) {
        this.dialog = payScanSmsDialog;
        this.type = string2;
    }

    @Override
    public final void onClearOrBack() {
        // type sets bindMode before a clear is posted; any other type leaves it as it is.
        if ("sms".equals(this.type)) {
            this.dialog.bindMode = false;
        } else if ("bind".equals(this.type)) {
            this.dialog.bindMode = true;
        }
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(3, 0, 0));
    }

    @Override
    public final void onDigit(int n) {
        this.dialog.handler.sendMessage(this.dialog.handler.obtainMessage(1, n, 0));
    }

    @Override
    public final void onFunctionKey(boolean bl) {
        Message message = this.dialog.handler.obtainMessage(2, 0, 0);
        message.obj = bl;
        this.dialog.handler.sendMessage(message);
    }
}
