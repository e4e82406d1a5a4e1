package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class SmsRetryClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	SmsRetryClickListener(PayScanSmsDialog dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		PayScanSmsDialog.prepareSubmit(this.dialog);
		PayScanSmsDialog.showCodeInput(this.dialog, 0, "sms");
		// Get-code is disabled first, so it stays off while the countdown runs.
		PayScanSmsDialog.setGetCodeEnabled(this.dialog, false, "sms");
		// Submit only with a complete code and a valid phone; otherwise re-enable get-code once
		// the countdown reaches zero.
		if (this.dialog.smsCodeComplete && this.dialog.smsPhoneValid
				&& this.dialog.smsPhoneFormatOk) {
			this.dialog.smsConfirmButton.setEnabled(false);
			LoadingDialogManager.getInstance()
					.show(this.dialog.appContext, false);
			PayScanSmsDialog.submitSmsCode(this.dialog);
		} else if (this.dialog.smsCountdown <= 0) {
			this.dialog.smsGetCodeButton.setEnabled(true);
		}
	}
}
