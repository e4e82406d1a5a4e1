package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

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
			UserSessionGuard.enter(dialog.context);
			dialog.tipView
					.setText(dialog.context.getResources().getString(
							R.string.tv_input_getvcode_first));
			UserSessionGuard.exit(dialog.context);
			dialog.tipView.setVisibility(View.VISIBLE);
			dialog.errorView.setVisibility(View.INVISIBLE);
		} else {
			// Only the box at digitIndex stays selected. An index outside the boxes leaves them
			// all cleared.
			if (dialog.digitBoxes != null) {
				for (int i = 0; i < dialog.digitBoxes.length; i++) {
					dialog.digitBoxes[i].setSelected(false);
				}
				if (dialog.digitIndex >= 0
						&& dialog.digitIndex < dialog.digitBoxes.length) {
					dialog.digitBoxes[dialog.digitIndex].setSelected(true);
				}
			}
			dialog.keypad = new NinePadDialog(dialog.context,
					new KeypadCallback(this));

			if (dialog.digitBoxes != null) {
				dialog.digitBoxes[0].getLocationOnScreen(dialog.keypadLocation);
			}
			// digitIndex equals the box count once every box is filled. The keypad then anchors to
			// and reselects the last box instead of indexing past the end.
			if (dialog.digitIndex == dialog.digitBoxes.length) {
				dialog.digitBoxes[dialog.digitIndex - 1].setSelected(true);
				dialog.keypad.showAtAnchor(
						dialog.digitBoxes[dialog.digitIndex - 1]);
			} else {
				dialog.keypad.showAtAnchor(
						dialog.digitBoxes[dialog.digitIndex]);
			}
		}
	}
}
