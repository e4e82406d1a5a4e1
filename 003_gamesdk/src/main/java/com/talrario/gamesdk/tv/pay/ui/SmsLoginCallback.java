/*
 * Receives the result of submitting phone, code and password. A text result runs the login
 * callback, closes the dialog and the loading view, and records the phone number as the login
 * user. A code result shows a message for that code under the code boxes. Both paths make the
 * login button clickable again.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class SmsLoginCallback implements CodeResultCallback {
	final SubmitClickListener parent;

	SmsLoginCallback(final SubmitClickListener listener) {
		parent = listener;
	}

	@Override
	public final void onTextResult(final String result) {
		// Making the button clickable undoes the setClickable(false) done by the submit click.
		parent.dialog.loginButton.setClickable(true);
		parent.dialog.loginCallback.run();
		parent.dialog.dismiss();
		if (parent.dialog.loadingDialog != null
				&& parent.dialog.loadingDialog.isShowing()) {
			parent.dialog.loadingDialog.dismiss();
		}
		// The id stored is the dialog's phoneNumber, not the result text.
		PayBillingManager.getmPayCommonConstant().setLoginUserId(
				parent.dialog.phoneNumber);
	}

	@Override
	public final void onCodeResult(final int code) {
		GameLog.log(this, "===login failed===" + code, BillingSDK.DEBUG, 2);
		if (parent.dialog.loadingDialog != null
				&& parent.dialog.loadingDialog.isShowing()) {
			parent.dialog.loadingDialog.dismiss();
		}
		// The button becomes clickable before the message is set, so the user can retry at once.
		parent.dialog.loginButton.setClickable(true);
		parent.dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
		// Resource lookups here are wrapped in PluginResourceHelper.hookContext and restoreContext. Keep the pair
		// balanced across every branch.
		PluginResourceHelper.hookContext(parent.dialog.context);
		// Code 0 shows a network error and 601007 a wrong-code message. Any other code shows the
		// login failed text with the code.
		switch (code) {
		case 0:
			parent.dialog.smsCodeErrorView
					.setText(parent.dialog.context
							.getResources()
							.getString(
									R.string.dialog_pay_login_failed_network_error));
			break;
		case 601007:
			parent.dialog.smsCodeErrorView
					.setText(parent.dialog.context
							.getResources()
							.getString(
									R.string.dialog_pay_login_input_smscode_error));
			break;
		default:
			// Example: code 601008 falls here and is passed as the format argument of the
			// failed-info string.
			parent.dialog.smsCodeErrorView.setText(parent.dialog.context.getResources()
					.getString(R.string.dialog_pay_login_failed_info, code));
			break;
		}
		PluginResourceHelper.restoreContext(parent.dialog.context);
	}
}
