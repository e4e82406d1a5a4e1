/*
 * Starts an SMS code request after the SMS phone number passes validation; on failure it dismisses
 * the loading dialog and sends focus and a click back to the phone field.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class SmsPayClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	SmsPayClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.validateInput(3, "sms");
		if (this.dialog.smsPhoneValid && this.dialog.smsPhoneFormatOk) {
			this.dialog.reportEvent("E0002_1");
			this.dialog.setGetCodeEnabled(false, "sms");
			this.dialog.smsConfirmButton.setEnabled(false);
			// stopPolling runs before the code request, so any earlier scan order is stopped first.
			this.dialog.stopPolling();
			// Clearing smsRequesting here means SmsGetCodeClickListener will not show its
			// requesting message from an earlier attempt.
			this.dialog.smsRequesting = false;
			this.dialog.smsCodeErrorText.setVisibility(View.INVISIBLE);
			this.dialog.phoneErrorText.setVisibility(View.INVISIBLE);
			LoadingDialogManager.getInstance().show(
					this.dialog.appContext, false);
			this.dialog.requestSmsCode();
			return;
		}
		LoadingDialogManager.getInstance().dismiss();
		this.dialog.smsPhoneLayout.requestFocus();
		this.dialog.smsPhoneLayout.performClick();
	}
}
