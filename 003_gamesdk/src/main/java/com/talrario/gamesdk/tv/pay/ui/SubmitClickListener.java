/*
 * Runs the login submit. After checkInputValid passes, it locks the login button, shows the
 * loading dialog and passes phone number, code and password to PayController with a
 * SmsLoginCallback. A false return from that call shows a wrong-code error and unlocks the button
 * at once.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

/**
 * Submits the phone number and verification code for login.
 */
final class SubmitClickListener implements View.OnClickListener {
	final PayLoginDialog dialog;

	SubmitClickListener(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		if (dialog.checkInputValid()) {
			dialog.loginButton.setClickable(false);
			if (dialog.loadingDialog == null) {
				dialog.loadingDialog = new PayLoadDialog(dialog.context);
			}
			dialog.loadingDialog.show();

			// checkLoginVerifyCode takes both values, and if either is null the click ends after
			// the log line.
			if (dialog.phoneNumber == null || dialog.password == null) {
				GameLog.log(this, "=======input error!!!!======", true, 2);
				return;
			}

			// On a true return the request is under way, and SmsLoginCallback later dismisses the
			// loading dialog and makes the button clickable.
			if (!PayController.getInstance().checkLoginVerifyCode(dialog.phoneNumber,
					dialog.smsCode, dialog.password,
					new SmsLoginCallback(this))) {
				if (dialog.loadingDialog != null
						&& dialog.loadingDialog.isShowing()) {
					dialog.loadingDialog.dismiss();
				}
				dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
				PluginResourceHelper.hookContext(dialog.context);
				dialog.smsCodeErrorView
						.setText(dialog.context.getResources().getString(
								R.string.dialog_pay_login_input_smscode_error));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.loginButton.setClickable(true);
			} else {
				if (dialog.loadingDialog == null) {
					dialog.loadingDialog = new PayLoadDialog(dialog.context);
				}
				dialog.loadingDialog.show();
			}
		}
	}
}
