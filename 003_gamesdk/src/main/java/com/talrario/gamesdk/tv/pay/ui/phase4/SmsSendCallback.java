package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ChoiceCallback;

/**
 * Choice callback that carries a code. On success the code is passed to showWithErrorCode.
 */
final class SmsSendCallback
implements ChoiceCallback {
    private final int code;
    final PayScanSmsDialog dialog;

    SmsSendCallback(PayScanSmsDialog payScanSmsDialog, int n) {
        this.dialog = payScanSmsDialog;
        this.code = n;
    }

    @Override
    public final void onSuccess() {
        // Resets the SMS input and clears the busy flags. Focus then goes to the get-code button,
        // with confirm disabled and the phone field unfocusable.
        this.dialog.resetInput("sms");
        this.dialog.smsSendPending = false;
        PayScanSmsDialog.access$2200(this.dialog);
        this.dialog.smsBusy = false;
        PayScanSmsDialog.access$3200(this.dialog, true, "sms");
        this.dialog.getSmsButton.setFocusable(true);
        this.dialog.getSmsButton.setFocusableInTouchMode(true);
        this.dialog.getSmsButton.requestFocus();
        this.dialog.confirmSmsButton.setEnabled(false);
        this.dialog.phoneInputLayout.setFocusable(false);
        if (!this.dialog.pollingEnabled) {
            PayScanSmsDialog.access$5300(this.dialog);
        }
        this.dialog.showWithErrorCode(this.code);
    }

    @Override
    public final void onCancel() {
        // A cancel closes the dialog, running access$5300 first unless polling is on.
        if (!this.dialog.pollingEnabled) {
            PayScanSmsDialog.access$5300(this.dialog);
        }
        this.dialog.dismiss();
    }
}
