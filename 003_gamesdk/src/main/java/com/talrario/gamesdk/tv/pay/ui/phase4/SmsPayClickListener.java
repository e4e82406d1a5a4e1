package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class SmsPayClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	SmsPayClickListener(PayScanSmsDialog dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		PayScanSmsDialog.showCodeInput(this.dialog, 3, "sms");
		// Both phone checks must pass; otherwise drop any loading dialog and send focus back to
		// the phone entry.
		if (this.dialog.smsPhoneValid && this.dialog.smsPhoneFormatOk) {
			this.dialog.reportEvent("E0002_1");
			PayScanSmsDialog.setGetCodeEnabled(this.dialog, false, "sms");
			this.dialog.smsConfirmButton.setEnabled(false);
			// stopPolling runs before startPolling, so any earlier run is stopped first.
			PayScanSmsDialog.stopPolling(this.dialog);
			this.dialog.smsRequesting = false;
			this.dialog.smsCodeErrorText.setVisibility(View.INVISIBLE);
			this.dialog.phoneErrorText.setVisibility(View.INVISIBLE);
			LoadingDialogManager.getInstance().show(
					this.dialog.appContext, false);
			PayScanSmsDialog.startPolling(this.dialog);
			return;
		}
		LoadingDialogManager.getInstance().dismiss();
		this.dialog.smsPhoneLayout.requestFocus();
		this.dialog.smsPhoneLayout.performClick();
	}
}
