/*
 * Handles the validation result for the panel. On failure the code is ignored: the panel hides
 * loading, re-enables the get-code button, disables login and shows the error code text. On
 * success, the returned object becomes the sms request id and the login verify code is sent again.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class UserInfoCallback implements ValidationCallback {
	final PayLoginPanel owner;

	UserInfoCallback(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void onValidationFailed(int code) {
		owner.hideLoading();
		owner.loginButton.setEnabled(false);
		owner.getSmsCodeButton.setEnabled(true);

		// The error text is looked up inside the hookContext and restoreContext pair.
		PluginResourceHelper.hookContext(PayLoginPanel.context);
		owner.smsCodeErrorView.setVisibility(View.VISIBLE);
		owner.smsCodeErrorView.setText(PayLoginPanel.context.getResources().getString(R.string.tv_get_error_code));
		PluginResourceHelper.restoreContext(PayLoginPanel.context);
	}

	@Override
	public final void onValidationSuccess(Object obj, UserInfo userinfo) {
		// obj must be a String, or this cast throws ClassCastException. It is stored before
		// resendLoginVerifyCode sends the code request.
		owner.smsRequestId = (String) obj;
		owner.resendLoginVerifyCode();
	}
}
