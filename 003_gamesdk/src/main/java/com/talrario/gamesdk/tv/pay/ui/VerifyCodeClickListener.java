package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Opens the keypad for entering the verification code.
 */
final class VerifyCodeClickListener implements View.OnClickListener {
	final PayLoginDialog dialog;

	VerifyCodeClickListener(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		// Until a code has been sent, a click only shows a hint and hides the error text. The
		// keypad is not opened.
		if (!dialog.verifyCodeSent) {
			PluginResourceHelper.hookContext(dialog.context);
			dialog.smsCodeErrorView
					.setText(dialog.context.getResources().getString(
							R.string.tv_input_getvcode_first));
			PluginResourceHelper.restoreContext(dialog.context);
			dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
			dialog.phoneErrorView.setVisibility(View.INVISIBLE);
		} else {
			// Only the box at smsCodeLength stays selected. An index outside the boxes leaves them
			// all cleared.
			if (dialog.smsCodeViews != null) {
				for (int i = 0; i < dialog.smsCodeViews.length; i++) {
					dialog.smsCodeViews[i].setSelected(false);
				}
				if (dialog.smsCodeLength >= 0
						&& dialog.smsCodeLength < dialog.smsCodeViews.length) {
					dialog.smsCodeViews[dialog.smsCodeLength].setSelected(true);
				}
			}
			dialog.codePad = new NinePadDialog(dialog.context,
					new KeypadCallback(this));

			if (dialog.smsCodeViews != null) {
				dialog.smsCodeViews[0].getLocationOnScreen(dialog.tabPadding);
			}
			// smsCodeLength equals the box count once every box is filled. The keypad then anchors to
			// and reselects the last box instead of indexing past the end.
			if (dialog.smsCodeLength == dialog.smsCodeViews.length) {
				dialog.smsCodeViews[dialog.smsCodeLength - 1].setSelected(true);
				dialog.codePad.showAtAnchor(
						dialog.smsCodeViews[dialog.smsCodeLength - 1]);
			} else {
				dialog.codePad.showAtAnchor(
						dialog.smsCodeViews[dialog.smsCodeLength]);
			}
		}
	}
}
