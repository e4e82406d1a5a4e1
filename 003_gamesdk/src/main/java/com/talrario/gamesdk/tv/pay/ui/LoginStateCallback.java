/*
 * Reacts to the verification-code request. onStart marks the code as sent, hides the loading
 * dialog, shows the enter-code hint, starts a 60-second countdown and moves focus to the code
 * boxes. onStop hides the loading dialog, makes login unclickable, calls updateSmsButton with true
 * and shows the code error.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class LoginStateCallback implements StartStopCallback {
	final PayLoginDialog dialog;

	LoginStateCallback(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onStart() {
		// verifyCodeSent is what lets the verify-code click open the keypad instead of showing the
		// get-code-first hint.
		dialog.verifyCodeSent = true;
		if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
			dialog.loadingDialog.dismiss();
		}
		PluginResourceHelper.hookContext(dialog.context);
		dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
		dialog.smsCodeErrorView.setText(dialog.context.getResources().getString(
				R.string.dialog_pay_login_input_smscode));
		PluginResourceHelper.restoreContext(dialog.context);
		// The count is set before the timer starts, and each tick lowers it by one, so the first
		// reported value is 59.
		dialog.smsCountdownSeconds = 60;
		PayLoginDialog.startLoginTimer(dialog);
		dialog.verifyCodeLayout.setClickable(true);
		dialog.verifyCodeLayout.setFocusable(true);
		dialog.verifyCodeLayout.setFocusableInTouchMode(true);
		dialog.verifyCodeLayout.requestFocus();
		dialog.verifyCodeLayout.requestFocusFromTouch();
		for (int i = 0; i < dialog.smsCodeViews.length; i++) {
			dialog.smsCodeViews[i].setSelected(true);
		}
	}

	@Override
	public final void onStop() {
		if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
			dialog.loadingDialog.dismiss();
		}
		dialog.loginButton.setClickable(false);
		PayLoginDialog.updateSmsButton(dialog, true);
		PluginResourceHelper.hookContext(dialog.context);
		dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
		dialog.smsCodeErrorView.setText(dialog.context.getResources().getString(
				R.string.tv_get_error_code));
		PluginResourceHelper.restoreContext(dialog.context);
	}
}
