package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.TvPayManager;
import com.talrario.gamesdk.tv.user.UserSessionGuard;
import com.talrario.gamesdk.common.GameLog;

/**
 * Submits the phone number and verification code for login.
 */
final class SubmitClickListener implements View.OnClickListener {
	final PayLoginDialog dialog;

	SubmitClickListener(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		// The button is made unclickable first so a second click cannot start another submission
		// while this one runs.
		if (dialog.canSubmit()) {
			dialog.submitButton.setClickable(false);
			if (dialog.loadingDialog == null) {
				dialog.loadingDialog = new PayLoadDialog(dialog.context);
			}
			dialog.loadingDialog.show();

			if (dialog.phoneNumber == null || dialog.password == null) {
				GameLog.log(this, "=======input error!!!!======", true, 2);
				return;
			}

			// A false return means the request was not started. The loading dialog is removed, the
			// code-error tip is shown and the button is re-enabled here.
			if (!TvPayManager.getInstance().verifyLoginCode(dialog.phoneNumber,
					dialog.password, dialog.smsCode,
					new SmsLoginCallback(this))) {
				if (dialog.loadingDialog != null
						&& dialog.loadingDialog.isShowing()) {
					dialog.loadingDialog.dismiss();
				}
				dialog.tipView.setVisibility(View.VISIBLE);
				UserSessionGuard.enter(dialog.context);
				dialog.tipView
						.setText(dialog.context.getResources().getString(
								R.string.dialog_pay_login_input_smscode_error));
				UserSessionGuard.exit(dialog.context);
				dialog.submitButton.setClickable(true);
			} else {
				if (dialog.loadingDialog == null) {
					dialog.loadingDialog = new PayLoadDialog(dialog.context);
				}
				dialog.loadingDialog.show();
			}
		}
	}
}
