/*
 * Handles the SMS submit click on PayScanSmsDialog. It runs the access$6700 check, then either
 * sends the SMS behind a loading dialog or sends the user back to the phone field.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class SmsSubmitClickListener implements View.OnClickListener {
    final PayScanSmsDialog owner;

    SmsSubmitClickListener(PayScanSmsDialog caller) {
        owner = caller;
    }

    @Override
    public final void onClick(View v) {
        // This check runs before smsPhoneValid and smsPhoneFormatOk are read on the next line.
        PayScanSmsDialog.access$6700(this.owner, 3, "sms");
        if (this.owner.smsPhoneValid && this.owner.smsPhoneFormatOk) {
            this.owner.reportEventLog("E0002_1");
            PayScanSmsDialog.access$3200(this.owner, false, "sms");
            // The button is disabled and lockSmsAttempts called before sendSms, so a second press
            // cannot start another send while this one is pending.
            this.owner.confirmSmsButton.setEnabled(false);
            this.owner.lockSmsAttempts();
            this.owner.smsBusy = false;
            this.owner.smsErrorView.setVisibility(View.INVISIBLE);
            this.owner.phoneErrorView.setVisibility(View.INVISIBLE);
            // loadDialog is built on the first submit and reused on later ones.
            if (this.owner.loadDialog == null) {
                this.owner.loadDialog = new PayLoadDialog(this.owner.context);
            }
            this.owner.loadDialog.show();
            this.owner.sendSms();
            return;
        }
        // On a failed check, any visible loading dialog is closed. Focus and a click then go to
        // phoneInputLayout, so its own click handling runs.
        if (this.owner.loadDialog != null && this.owner.loadDialog.isShowing()) {
            this.owner.loadDialog.dismiss();
        }
        this.owner.phoneInputLayout.requestFocus();
        this.owner.phoneInputLayout.performClick();
    }
}
