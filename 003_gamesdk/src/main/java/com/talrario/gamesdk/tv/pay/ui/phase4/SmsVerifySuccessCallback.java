/*
 * Answers a prompt over PayScanSmsDialog. Confirm resets the SMS code and phone input, re-enables
 * the sms tab, focuses get-code and shows the pay error for requestCode. Cancel dismisses the
 * dialog. Both paths stop polling unless initialShow is set.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class SmsVerifySuccessCallback implements ConfirmCancelCallback {

    final PayScanSmsDialog dialog;
    private final int requestCode;

    SmsVerifySuccessCallback(PayScanSmsDialog dialog, int requestCode) {
        this.dialog = dialog;
        this.requestCode = requestCode;
    }

    @Override
    public void onConfirm() {
        dialog.resetCodeState("sms");
        dialog.smsCodeRequested = false;
        PayScanSmsDialog.resetPhoneInput(dialog);
        dialog.smsRequesting = false;
        PayScanSmsDialog.setTabEnabled(dialog, true, "sms");
        dialog.smsGetCodeButton.setFocusable(true);
        dialog.smsGetCodeButton.setFocusableInTouchMode(true);
        dialog.smsGetCodeButton.requestFocus();
        dialog.smsConfirmButton.setEnabled(false);
        dialog.smsPhoneLayout.setFocusable(false);
        if (!dialog.initialShow) {
            dialog.stopPolling();
        }
        dialog.showPayError(requestCode);
    }

    @Override
    public void onCancel() {
        if (!dialog.initialShow) {
            dialog.stopPolling();
        }
        dialog.dismiss();
    }
}
