package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

/**
 * Retry/give-up callback of the failure dialog; it carries the failure code. On retry (onConfirm)
 * the code is passed to showPayError.
 */
final class SmsSendCallback
implements ConfirmCancelCallback {
    private final int code;
    final PayScanSmsDialog dialog;

    SmsSendCallback(PayScanSmsDialog payScanSmsDialog, int code) {
        this.dialog = payScanSmsDialog;
        this.code = code;
    }

    @Override
    public final void onConfirm() {
        // Resets the SMS input and clears the busy flags. Focus then goes to the get-code button,
        // with confirm disabled and the phone field unfocusable.
        this.dialog.clearCodeInput("sms");
        this.dialog.smsCodeRequested = false;
        this.dialog.resetCodeState("sms");
        this.dialog.smsRequesting = false;
        this.dialog.setGetCodeEnabled(true, "sms");
        this.dialog.smsGetCodeButton.setFocusable(true);
        this.dialog.smsGetCodeButton.setFocusableInTouchMode(true);
        this.dialog.smsGetCodeButton.requestFocus();
        this.dialog.smsConfirmButton.setEnabled(false);
        this.dialog.smsPhoneLayout.setFocusable(false);
        if (!this.dialog.initialShow) {
            this.dialog.stopPolling();
        }
        this.dialog.showPayError(this.code);
    }

    @Override
    public final void onCancel() {
        // A cancel closes the dialog, running stopPolling first unless initialShow is set.
        if (!this.dialog.initialShow) {
            this.dialog.stopPolling();
        }
        this.dialog.dismiss();
    }
}
