package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.SmsCodeCallback;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

final class LoginStateCallback implements SmsCodeCallback {
	final PayLoginDialog dialog;

	LoginStateCallback(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onVerifyCodeSent() {
		// verifyCodeSent is what allows VerifyCodeClickListener to open the keypad.
		dialog.verifyCodeSent = true;
		if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
			dialog.loadingDialog.dismiss();
		}
		UserSessionGuard.enter(dialog.context);
		dialog.tipView.setVisibility(View.VISIBLE);
		dialog.tipView.setText(dialog.context.getResources().getString(
				R.string.dialog_pay_login_input_smscode));
		UserSessionGuard.exit(dialog.context);
		// countdown must be set before startCountdown. CountdownTask2 decrements it on every tick,
		// so the first tick reports 59.
		dialog.countdown = 60;
		PayLoginDialog.startCountdown(dialog);
		// The code input is made focusable and takes focus so the remote can move straight to it.
		dialog.smsInputView.setClickable(true);
		dialog.smsInputView.setFocusable(true);
		dialog.smsInputView.setFocusableInTouchMode(true);
		dialog.smsInputView.requestFocus();
		dialog.smsInputView.requestFocusFromTouch();
		for (int i = 0; i < dialog.digitBoxes.length; i++) {
			dialog.digitBoxes[i].setSelected(true);
		}
	}

	@Override
	public final void onSendFailed() {
		if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
			dialog.loadingDialog.dismiss();
		}
		dialog.submitButton.setClickable(false);
		PayLoginDialog.setSendCodeEnabled(dialog, true);
		UserSessionGuard.enter(dialog.context);
		dialog.tipView.setVisibility(View.VISIBLE);
		dialog.tipView.setText(dialog.context.getResources().getString(
				R.string.tv_get_error_code));
		UserSessionGuard.exit(dialog.context);
	}
}
