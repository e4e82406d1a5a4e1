/*
 * Calls the dialog's submitLogin whenever a text result arrives, whatever its value; the result
 * string is not passed on.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;

final class PhonePayCallback implements CodeResultCallback {
    final PayPhoneDialogP4 dialog;

    PhonePayCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCodeResult(int resultCode) {
    }

    @Override
    public final void onTextResult(String result) {
        this.dialog.submitLogin();
    }
}
