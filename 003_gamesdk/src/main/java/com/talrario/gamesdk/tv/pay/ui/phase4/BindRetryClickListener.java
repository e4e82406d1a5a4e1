/*
 * Sends the bind code for checking once code and phone pass validation; otherwise it may bring
 * back the get-code button.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class BindRetryClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	BindRetryClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.validateInput(0, "bind");
		// This disable runs in every case, so with incomplete input the button returns only when
		// bindCountdown is zero or below.
		this.dialog.setGetCodeEnabled(false, "bind");
		if (this.dialog.bindCodeComplete && this.dialog.bindPhoneValid
				&& this.dialog.bindPhoneFormatOk) {
			view.setEnabled(false);
			LoadingDialogManager.getInstance().show(this.dialog.appContext,
					false);
			this.dialog.checkBindCode();
		} else if (this.dialog.bindCountdown <= 0) {
			this.dialog.bindGetCodeButton.setEnabled(true);
		}
	}
}
