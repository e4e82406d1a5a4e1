/*
 * Handles the send-code click. If the entered digits do not fill every phone box, it shows a phone
 * error and moves focus to the number layout. Otherwise it calls updateSmsButton with false, shows
 * a shared loading dialog and asks PayController for implicit auth. A LoginIdentityCallback bound
 * to the dialog receives the result.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;
import android.widget.Toast;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class GetVerifyCodeClickListener implements View.OnClickListener {
	final PayLoginDialog dialog;

	GetVerifyCodeClickListener(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		if (dialog.phoneNumber.length() != dialog.phoneDigitViews.length) {
			dialog.loginButton.setClickable(false);
			// Resource lookups are wrapped in hookContext and restoreContext, and each branch
			// restores before it leaves.
			PluginResourceHelper.hookContext(dialog.context);
			dialog.phoneErrorView
					.setText(dialog.context
							.getResources()
							.getString(R.string.dialog_pay_login_input_phonenum));
			dialog.phoneErrorView.setVisibility(View.VISIBLE);
			dialog.smsCodeErrorView.setVisibility(View.INVISIBLE);
			PluginResourceHelper.restoreContext(dialog.context);
			dialog.numberLayout.setFocusable(true);
			dialog.numberLayout.setFocusableInTouchMode(true);
			dialog.numberLayout.requestFocus();
		} else {
			PayLoginDialog.updateSmsButton(dialog, false);
			if (dialog.loadingDialog == null) {
				// The loading dialog is created once and reused on later clicks.
				dialog.loadingDialog = new PayLoadDialog(dialog.context);
			}
			dialog.loadingDialog.show();
			// Besides filling the boxes, the number must be exactly 11 characters before the
			// request goes out.
			if (dialog.phoneNumber == null || dialog.phoneNumber.length() != 11) {
				PluginResourceHelper.hookContext(dialog.context);
				Toast.makeText(dialog.context,
						R.string.notice_input_phone, Toast.LENGTH_LONG).show();
				dialog.smsCodeErrorView.setVisibility(View.INVISIBLE);
				dialog.phoneErrorView.setVisibility(View.VISIBLE);
				dialog.phoneErrorView
						.setText(dialog.context
								.getResources()
								.getString(R.string.dialog_pay_login_input_phonenum));
				PluginResourceHelper.restoreContext(dialog.context);
				return;
			}
			PayController.getInstance().implicitAuth(dialog.phoneNumber,
					new LoginIdentityCallback(dialog));
		}
	}
}
