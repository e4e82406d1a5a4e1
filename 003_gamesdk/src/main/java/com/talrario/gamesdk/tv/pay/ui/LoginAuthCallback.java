/*
 * Applies the start and stop outcomes of a login step to the panel. onStart readies the login
 * state, hides loading and clears any typed code. It then focuses the code container and shows the
 * sms tip. onStop hides loading, disables login, re-enables the get-code button and shows the
 * error code text.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class LoginAuthCallback implements StartStopCallback {
	final PayLoginPanel owner;

	LoginAuthCallback(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void onStart() {
		PayLoginPanel.prepareLoginState(owner);
		owner.hideLoading();
		owner.clearSmsCode();

		owner.smsCodeContainer.setFocusable(true);
		owner.smsCodeContainer.setFocusableInTouchMode(true);
		owner.smsCodeContainer.requestFocus();
		owner.showSmsTip();
	}

	@Override
	public final void onStop() {
		owner.hideLoading();
		owner.loginButton.setEnabled(false);
		owner.getSmsCodeButton.setEnabled(true);

		// The error string is read between hookContext and restoreContext, so keep that pair
		// around any new resource lookup here.
		PluginResourceHelper.hookContext(PayLoginPanel.context);
		owner.smsCodeErrorView.setVisibility(View.VISIBLE);
		owner.smsCodeErrorView.setText(PayLoginPanel.context.getResources().getString(R.string.tv_get_error_code));
		PluginResourceHelper.restoreContext(PayLoginPanel.context);
	}
}
