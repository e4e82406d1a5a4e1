package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;
import android.widget.Toast;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.TvPayManager;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

/**
 * Requests an SMS code for the phone that was entered.
 */
final class GetVerifyCodeClickListener implements View.OnClickListener {
	final PayLoginDialog dialog;

	GetVerifyCodeClickListener(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		// A phone whose length differs from the number of digit boxes blocks the request. Submit
		// is disabled and focus returns to the phone input.
		if (dialog.phoneNumber.length() != dialog.phoneDigits.length) {
			dialog.submitButton.setClickable(false);
			UserSessionGuard.enter(dialog.context);
			dialog.errorView
					.setText(dialog.context
							.getResources()
							.getString(R.string.dialog_pay_login_input_phonenum));
			dialog.errorView.setVisibility(View.VISIBLE);
			dialog.tipView.setVisibility(View.INVISIBLE);
			UserSessionGuard.exit(dialog.context);
			dialog.phoneInput.setFocusable(true);
			dialog.phoneInput.setFocusableInTouchMode(true);
			dialog.phoneInput.requestFocus();
		} else {
			// Send is disabled before the request is made. A failed request turns it back on in
			// its callback.
			PayLoginDialog.setSendCodeEnabled(dialog, false);
			if (dialog.loadingDialog == null) {
				dialog.loadingDialog = new PayLoadDialog(dialog.context);
			}
			dialog.loadingDialog.show();
			// This second check rejects null and requires exactly 11 characters.
			if (dialog.phoneNumber == null || dialog.phoneNumber.length() != 11) {
				UserSessionGuard.enter(dialog.context);
				Toast.makeText(dialog.context,
						R.string.notice_input_phone, Toast.LENGTH_LONG).show();
				dialog.tipView.setVisibility(View.INVISIBLE);
				dialog.errorView.setVisibility(View.VISIBLE);
				dialog.errorView
						.setText(dialog.context
								.getResources()
								.getString(R.string.dialog_pay_login_input_phonenum));
				UserSessionGuard.exit(dialog.context);
				return;
			}
			TvPayManager.getInstance().requestSmsCode(dialog.phoneNumber,
					new VerifyCodeRequestCallback(this));
		}
	}
}
