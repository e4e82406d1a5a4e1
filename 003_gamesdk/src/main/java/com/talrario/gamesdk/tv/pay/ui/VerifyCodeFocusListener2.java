package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

/**
 * Animates the send-code button while it has focus.
 */
final class VerifyCodeFocusListener2 implements View.OnFocusChangeListener {
	final PayLoginDialog dialog;

	VerifyCodeFocusListener2(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {
		// A disabled send button keeps its current background. While focused it plays the sending
		// animation. Otherwise the animation stops and the normal drawable is restored.
		if (dialog.sendCodeButton.isEnabled()) {
			if (hasFocus) {
				dialog.sendCodeButton
						.setBackgroundDrawable(dialog.sendingAnimation);
				dialog.sendingAnimation.start();
			} else {
				dialog.sendingAnimation.stop();
				UserSessionGuard.enter(dialog.context);
				dialog.sendCodeButton
						.setBackgroundResource(R.drawable.pay_vercode_button);
				UserSessionGuard.exit(dialog.context);
			}
		}
	}
}
