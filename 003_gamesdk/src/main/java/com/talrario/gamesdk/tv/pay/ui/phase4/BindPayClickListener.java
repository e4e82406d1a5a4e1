/*
 * Starts a bind code request after the bind phone number passes validation.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class BindPayClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	BindPayClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.validateInput(3, "bind");
		// Both phone flags must be true; otherwise the loading dialog is dismissed, and focus plus
		// a click go back to the phone layout so the user lands there.
		if (!this.dialog.bindPhoneValid || !this.dialog.bindPhoneFormatOk) {
			LoadingDialogManager.getInstance().dismiss();
			this.dialog.bindPhoneLayout.requestFocus();
			this.dialog.bindPhoneLayout.performClick();
			return;
		}
		// Get-code and confirm are disabled and both errors cleared before the loading dialog and
		// the request start.
		this.dialog.setGetCodeEnabled(false, "bind");
		this.dialog.bindConfirmButton.setEnabled(false);
		this.dialog.bindCodeErrorText.setVisibility(View.INVISIBLE);
		this.dialog.bindPhoneErrorText.setVisibility(View.INVISIBLE);
		LoadingDialogManager.getInstance().show(this.dialog.appContext, false);
		this.dialog.requestBindCode();
	}
}
