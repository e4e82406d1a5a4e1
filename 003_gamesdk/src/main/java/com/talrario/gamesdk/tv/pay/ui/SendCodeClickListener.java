package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

final class SendCodeClickListener implements View.OnClickListener {
	final PayPhoneDialog dialog;

	SendCodeClickListener(PayPhoneDialog payPhoneDialog) {
		dialog = payPhoneDialog;
	}

	/**
	 * updateState(dialog, 3) runs before phoneValid and phoneFilled are read.
	 */
	@Override
	public final void onClick(View v) {

		PayPhoneDialog.updateState(dialog, 3);

		if (dialog.phoneValid && dialog.phoneFilled) {
			dialog.tipText.setVisibility(View.INVISIBLE);
			// The loader is created lazily and reused on later clicks.
			if (dialog.loadDialog == null) {
				dialog.loadDialog = new PayLoadDialog(dialog.context);
			}
			dialog.loadDialog.show();
			PayRequestManager.getInstance().getVerifyCode(
					dialog.phoneNumber, new SendCodeResultCallback(this));
		} else {
			// An empty number and an invalid number get different messages, but both move focus
			// back to verifyCodeField.
			if (!dialog.phoneFilled) {
				UserSessionGuard.pauseSession(dialog.context);
				dialog.tipText.setText(""
						+ dialog.context.getResources().getString(
								R.string.dialog_pay_login_input_phonenum));
				UserSessionGuard.resumeSession(dialog.context);
				dialog.tipText.setVisibility(View.VISIBLE);
				dialog.verifyCodeField.setFocusable(true);
				dialog.verifyCodeField.requestFocus();
			} else {
				UserSessionGuard.pauseSession(dialog.context);
				dialog.tipText.setText(""
						+ dialog.context.getResources().getString(
								R.string.tv_input_error_num));
				UserSessionGuard.resumeSession(dialog.context);
				dialog.tipText.setVisibility(View.VISIBLE);
				dialog.verifyCodeField.setFocusable(true);
				dialog.verifyCodeField.requestFocus();
			}
		}
	}
}
