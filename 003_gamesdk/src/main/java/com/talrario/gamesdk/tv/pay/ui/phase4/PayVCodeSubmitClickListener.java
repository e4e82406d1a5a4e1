/*
 * Once the phone checks pass, requests an SMS verification code for the dialog's phoneNumber,
 * reporting an event and showing a loading dialog. Otherwise focus returns to the phone number
 * layout.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class PayVCodeSubmitClickListener implements View.OnClickListener {
	final PayVCodeDialog dialog;
	
	PayVCodeSubmitClickListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {	
		this.dialog.updateInputState(3);
		if (this.dialog.phoneValid && this.dialog.phoneFormatValid) {
			this.dialog.reportEventLog("E0002_1");
			// The get-code button is disabled and both error texts are hidden before the request;
			// PayVCodeSubmitCallback re-enables the button on failure.
			this.dialog.setGetCodeButtonState(false);
			this.dialog.smsCodeErrorView.setVisibility(View.INVISIBLE);
			this.dialog.phoneErrorView.setVisibility(View.INVISIBLE);
			if (this.dialog.loadingDialog == null) {
				this.dialog.loadingDialog = new PayLoadDialog(this.dialog.context);
			}
			this.dialog.loadingDialog.show();
			PayRequestManager.getInstance().getVerifyCode(this.dialog.phoneNumber,new PayVCodeSubmitCallback(this));	
		} else {
			this.dialog.phoneNumberLayout.setFocusable(true);
			this.dialog.phoneNumberLayout.requestFocus();
		}
	}
}
