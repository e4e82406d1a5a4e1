package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class BindRetryClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	BindRetryClickListener(PayScanSmsDialog dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		PayScanSmsDialog.prepareSubmit(this.dialog);
		PayScanSmsDialog.showCodeInput(this.dialog, 0, "bind");
		// Get-code is disabled first, so it stays off while the countdown runs.
		PayScanSmsDialog.setGetCodeEnabled(this.dialog, false, "bind");
		if (this.dialog.bindCodeComplete && this.dialog.bindPhoneValid
				&& this.dialog.bindPhoneFormatOk) {
			this.dialog.smsConfirmButton.setEnabled(false);
			LoadingDialogManager.getInstance().show(this.dialog.appContext,
					false);
			PayScanSmsDialog.submitBindCode(this.dialog);
		} else if (this.dialog.bindCountdown <= 0) {
			// Re-enabled only once the bind countdown has reached zero or below.
			this.dialog.bindGetCodeButton.setEnabled(true);
		}
	}
}
