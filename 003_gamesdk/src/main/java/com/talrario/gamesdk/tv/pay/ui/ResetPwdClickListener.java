package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.PayAccountManager;

/**
 * Handles a confirm click. It shows a loading dialog, created once and then reused, and requests a
 * login verification code for the dialog's phone number.
 */
final class ResetPwdClickListener implements View.OnClickListener {
	
	final PayResetPwdDialog dialog;
	
	ResetPwdClickListener(PayResetPwdDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (null == dialog.loadDialog) {
			dialog.loadDialog = new PayLoadDialog(dialog.context);
		}
		dialog.loadDialog.show();
		// Disabled until a reply comes, so a second click cannot send another request.
		// ResetPwdLoadCallback.onStop turns it back on.
		dialog.confirmButton.setEnabled(false);
		PayAccountManager.getInstance().getLoginVerifyCode(dialog.phoneNumber, new ResetPwdLoadCallback(this));
	}

}
