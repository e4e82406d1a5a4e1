package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.listener.VerifyCodeListener;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

final class SendCodeResultCallback implements VerifyCodeListener {
	final SendCodeClickListener sendListener;

	SendCodeResultCallback(SendCodeClickListener sendCodeClickListener) {
		sendListener = sendCodeClickListener;
	}

	/**
	 * Closes the loader, locks the send button and starts a 60-second countdown. Focus moves from
	 * the field to the code boxes.
	 */
	@Override
	public final void onVerifyCodeSent() {
		if (sendListener.dialog.loadDialog != null
				&& sendListener.dialog.loadDialog.isShowing()) {
			sendListener.dialog.loadDialog.dismiss();
		}

		// Nothing in this class makes the button clickable again.
		sendListener.dialog.sendButton.setClickable(false);
		sendListener.dialog.countdownSeconds = 60;
		PayPhoneDialog.startCountdown(sendListener.dialog,
				sendListener.dialog.countdownSeconds);

		sendListener.dialog.verifyCodeField.setFocusable(false);
		sendListener.dialog.codeLayout.setFocusable(true);
		sendListener.dialog.codeLayout.setFocusableInTouchMode(true);
		sendListener.dialog.codeLayout.requestFocus();
		sendListener.dialog.codeLayout.requestFocusFromTouch();        
		for (int i = 0; i < sendListener.dialog.codeBoxes.length; i++) {
			sendListener.dialog.codeBoxes[i].setSelected(true);
		}
	}

	/**
	 * The failure code is not used; only the generic failure text is shown.
	 */
	@Override
	public final void onSendFailed(int paramInt) {
		UserSessionGuard.pauseSession(sendListener.dialog.context);
		sendListener.dialog.tipText
				.setText(sendListener.dialog.context.getResources()
						.getString(R.string.dialog_pay_recv_verify_code_fail));
		UserSessionGuard.resumeSession(sendListener.dialog.context);
		sendListener.dialog.tipText.setVisibility(View.VISIBLE);
		sendListener.dialog.codeLayout.setFocusable(true);
		sendListener.dialog.codeLayout.requestFocus();
	}
}
