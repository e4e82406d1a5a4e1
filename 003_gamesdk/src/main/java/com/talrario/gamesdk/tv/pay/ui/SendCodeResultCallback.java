/*
 * Handles the reply to the verification-code request. On success it closes the loader, locks the
 * send button, marks the code as requested, starts a countdown from 60 and moves focus from the
 * number field to the code field. On failure it closes the loader, shows an error and focuses the
 * code field. The send button stays clickable after a failure, so the user can request a code
 * again.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.PayStepCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SendCodeResultCallback implements PayStepCallback {
	final SendCodeClickListener sendListener;

	SendCodeResultCallback(SendCodeClickListener sendCodeClickListener) {
		sendListener = sendCodeClickListener;
	}

	@Override
	public final void onRequest() {
		if (sendListener.dialog.loadingDialog != null
				&& sendListener.dialog.loadingDialog.isShowing()) {
			sendListener.dialog.loadingDialog.dismiss();
		}

		sendListener.dialog.getSmsCodeButton.setClickable(false);
		PayPhoneDialog.markSmsRequested(sendListener.dialog);
		// countdownSeconds is set before startCountdown receives it, so the field and the
		// countdown start from the same value.
		sendListener.dialog.countdownSeconds = 60;
		PayPhoneDialog.startCountdown(sendListener.dialog,
				sendListener.dialog.countdownSeconds);

		// Making the number field unfocusable first leaves the code field as the place focus goes
		// next.
		sendListener.dialog.phoneNumberLayout.setFocusable(false);
		sendListener.dialog.verifyCodeLayout.setFocusable(true);
		sendListener.dialog.verifyCodeLayout.setFocusableInTouchMode(true);
		sendListener.dialog.verifyCodeLayout.requestFocus();
		sendListener.dialog.verifyCodeLayout.requestFocusFromTouch();        
		for (int i = 0; i < sendListener.dialog.codeDigitViews.length; i++) {
			sendListener.dialog.codeDigitViews[i].setSelected(true);
		}
	}

	@Override
	public final void onFailure(int errorCode) {
		if (sendListener.dialog.loadingDialog != null
				&& sendListener.dialog.loadingDialog.isShowing()) {
			sendListener.dialog.loadingDialog.dismiss();
		}
		PluginResourceHelper.hookContext(sendListener.dialog.context);
		sendListener.dialog.errorText
				.setText(sendListener.dialog.context.getResources()
						.getString(R.string.dialog_pay_recv_verify_code_fail));
		PluginResourceHelper.restoreContext(sendListener.dialog.context);
		sendListener.dialog.errorText.setVisibility(View.VISIBLE);
		sendListener.dialog.verifyCodeLayout.setFocusable(true);
		sendListener.dialog.verifyCodeLayout.requestFocus();
	}
}
