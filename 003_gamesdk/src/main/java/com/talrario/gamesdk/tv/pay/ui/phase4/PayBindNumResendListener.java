/*
 * On click, re-checks the input and submits the SMS verification code, with a loading dialog
 * shown, when the code is complete and the phone number passes both checks.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class PayBindNumResendListener implements View.OnClickListener {
    final PayBindNumDialog dialog;
    
    PayBindNumResendListener(PayBindNumDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		PayBindNumDialog.clearVerifying(dialog);
		PayBindNumDialog.checkInput(dialog, 0);
		dialog.setSmsButtonEnabled(false);
		if (dialog.codeComplete && dialog.phoneLengthValid && dialog.phoneValid) {
			dialog.confirmButton.setEnabled(false);
			LoadingDialogManager.getInstance().show(dialog.context, false);
			PayBindNumDialog.submitVerifyCode(dialog);
		} else if (dialog.countdownSeconds <= 0) {
			dialog.getSmsCodeBtn.setEnabled(true);
		}
	}
}
