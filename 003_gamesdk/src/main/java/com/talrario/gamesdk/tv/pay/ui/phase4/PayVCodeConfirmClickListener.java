/*
 * Validates the verification dialog's input. Only when the SMS code is complete and both phone
 * checks pass does it show a loading dialog and submit the code.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

final class PayVCodeConfirmClickListener implements View.OnClickListener {
	final PayVCodeDialog dialog;
	
	PayVCodeConfirmClickListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.validateInput();
		this.dialog.updateInputState(3);
		this.dialog.updateInputState(0);
		if (this.dialog.smsCodeComplete && this.dialog.phoneValid && this.dialog.phoneFormatValid) {
			// Disabling clicks first stops a second press from submitting again.
			this.dialog.confirmButton.setClickable(false);
			if (this.dialog.loadingDialog == null) {
				this.dialog.loadingDialog = new PayLoadDialog(this.dialog.context);
			}
			this.dialog.loadingDialog.show();
			this.dialog.submitVerifyCode();
		}
	}
}
