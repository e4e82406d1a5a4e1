package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Sends the same what codes as PayNumStateHandler: 1 for an error with the code in arg1, 2 for a
 * result in obj, 3 for completion. Only arg2 differs, 3 here and 0 there.
 */
final class BindNumStateHandler implements KeypadListener {
    final PayBindNumDialog dialog;

    BindNumStateHandler(PayBindNumDialog payBindNumDialog) {
        dialog = payBindNumDialog;
    }

    @Override
    public void onClearOrBack() {
        Message msg = dialog.uiHandler.obtainMessage(3, 0, 3);
        dialog.uiHandler.sendMessage(msg);
    }

    @Override
    public void onFunctionKey(boolean result) {
        PayBindNumDialog.access$800(dialog);
        // access$800 runs on every result, but with an empty phone number nothing is posted.
        if (dialog.phoneNumber.isEmpty()) {
            return;
        }

        Message msg = dialog.uiHandler.obtainMessage(2, 0, 3);
        msg.obj = Boolean.valueOf(result);
        dialog.uiHandler.sendMessage(msg);
    }

    @Override
    public void onDigit(int errorCode) {
        Message msg = dialog.uiHandler.obtainMessage(1, errorCode, 3);
        dialog.uiHandler.sendMessage(msg);
    }
}
