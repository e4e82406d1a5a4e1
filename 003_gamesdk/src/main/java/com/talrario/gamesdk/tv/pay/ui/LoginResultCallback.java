/*
 * Receives the login outcome for the panel. A failure code resets the panel for a new sms code
 * entry, with login disabled and focus on the code container, and shows an error text chosen by
 * the code. A text result records the panel's phone number as the login user id, hands the result
 * to the panel's pay callback and then resets the panel.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class LoginResultCallback implements CodeResultCallback {
	final PayLoginPanel owner;

	LoginResultCallback(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void onCodeResult(final int status_code) {
		GameLog.logDebug(this, "===login failed===" + status_code, BillingSDK.DEBUG);
		owner.hideLoading();
		owner.loginButton.setEnabled(false);
		owner.clearSmsCode();
		owner.smsCodeContainer.setFocusable(true);
		owner.smsCodeContainer.setFocusableInTouchMode(true);
		owner.smsCodeContainer.requestFocus();
		owner.showSmsTip();

		// The error view is made visible before its text is set. Every case below sets some text,
		// so it never shows stale content.
		owner.smsCodeErrorView.setVisibility(View.VISIBLE);

		PluginResourceHelper.hookContext(PayLoginPanel.context);
		// Code 0 shows the network error text and 601007 the sms code error text. Any other code
		// shows the login failed text with the code.
		switch (status_code) {
		case 0:
			owner.smsCodeErrorView.setText(PayLoginPanel.context.getResources().getString(R.string.dialog_pay_login_failed_network_error));
			break;
		case 601007:
			owner.smsCodeErrorView.setText(PayLoginPanel.context.getResources().getString(R.string.dialog_pay_login_input_smscode_error));
			break;
		default:
			// The code is passed as a format argument; for example, code 500 gives the login
			// failed text filled in with 500.
			owner.smsCodeErrorView.setText(PayLoginPanel.context.getResources().getString(R.string.dialog_pay_login_failed_info, status_code));
			break;
		}

		PluginResourceHelper.restoreContext(PayLoginPanel.context);
	}

	@Override
	public final void onTextResult(String result) {
		owner.hideLoading();
		// The user id is stored first, so it is already set when the pay callback runs.
		PayBillingManager.getmPayCommonConstant().setLoginUserId(owner.phoneNumber);
		owner.payCallback.onTextResult(result);
		owner.reset();
	}
}
