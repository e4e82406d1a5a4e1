package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;

/**
 * Answer to PayPhoneDialogP4's SMS-code request: sent starts the 90 s countdown on the get-code
 * button and opens the code keypad; not sent shows the error through onGetSmsCodeFailed.
 */
final class SmsCodeCallback implements StartStopCallback {
    final PayPhoneDialogP4 dialog;

    SmsCodeCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStart() {
        if (dialog.loadDialog != null && dialog.loadDialog.isShowing()) {
            dialog.loadDialog.dismiss();
        }
        PayPhoneDialogP4.setSmsCodeRequested(dialog);
        dialog.smsCountdown = 90;
        PayPhoneDialogP4.startSmsCountdown(dialog);
        dialog.verifyCodeLayout.setFocusable(true);
        dialog.verifyCodeLayout.setFocusableInTouchMode(true);
        dialog.verifyCodeLayout.requestFocus();
        dialog.showCodePopup();
    }

    @Override
    public final void onStop() {
        if (dialog.loadDialog != null && dialog.loadDialog.isShowing()) {
            dialog.loadDialog.dismiss();
        }
        PayPhoneDialogP4.onGetSmsCodeFailed(dialog, 0);
    }
}
