/*
 * Submits the SMS payment once code and phone pass validation, disabling confirm and showing a
 * loading dialog; otherwise get-code comes back only when smsCountdown is zero or below.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class SmsRetryClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	SmsRetryClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.validateInput(0, "sms");
		this.dialog.setGetCodeEnabled(false, "sms");
		if (this.dialog.smsCodeComplete && this.dialog.smsPhoneValid
				&& this.dialog.smsPhoneFormatOk) {
			this.dialog.smsConfirmButton.setEnabled(false);
			LoadingDialogManager.getInstance()
					.show(this.dialog.appContext, false);
			this.dialog.submitSmsPay();
		} else if (this.dialog.smsCountdown <= 0) {
			this.dialog.smsGetCodeButton.setEnabled(true);
		}
	}
}
