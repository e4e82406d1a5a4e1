/*
 * Runs the send-code animation as the button's background while the button holds focus, and puts
 * back the static drawable when focus is lost. A disabled button keeps its background either way.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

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
		if (dialog.getSmsButton.isEnabled()) {
			if (hasFocus) {
				dialog.getSmsButton
						.setBackgroundDrawable(dialog.getSmsAnimation);
				dialog.getSmsAnimation.start();
			} else {
				// The animation is stopped before the background is swapped back.
				dialog.getSmsAnimation.stop();
				PluginResourceHelper.hookContext(dialog.context);
				dialog.getSmsButton
						.setBackgroundResource(R.drawable.pay_vercode_button);
				PluginResourceHelper.restoreContext(dialog.context);
			}
		}
	}
}
