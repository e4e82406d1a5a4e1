/*
 * Requests an SMS verification code for the entered phone number. If the number passes both checks
 * it hides the error text, shows a shared loader and calls getVerifyCode, and
 * SendCodeResultCallback handles the reply. Otherwise it shows an error message and returns focus
 * to the number field.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SendCodeClickListener implements View.OnClickListener {
	final PayPhoneDialog dialog;

	SendCodeClickListener(PayPhoneDialog payPhoneDialog) {
		dialog = payPhoneDialog;
	}

	/**
	 * checkInput(dialog, 3) runs before phoneFormatOk and phoneLengthOk are read.
	 */
	@Override
	public final void onClick(View v) {

		PayPhoneDialog.checkInput(dialog, 3);

		if (dialog.phoneFormatOk && dialog.phoneLengthOk) {
			// INVISIBLE rather than GONE keeps the error text's space in the layout, so the dialog
			// does not shift.
			dialog.errorText.setVisibility(View.INVISIBLE);
			if (dialog.loadingDialog == null) {
				dialog.loadingDialog = new PayLoadDialog(dialog.context);
			}
			dialog.loadingDialog.show();
			// The callback holds this listener rather than the dialog and reaches the dialog
			// through its dialog field.
			PayRequestManager.getInstance().getVerifyCode(
					dialog.phoneNumber, new SendCodeResultCallback(this));
		} else {
			// An empty number and an invalid number get different messages, but both move focus
			// back to phoneNumberLayout.
			if (!dialog.phoneLengthOk) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.errorText.setText(""
						+ dialog.context.getResources().getString(
								R.string.dialog_pay_login_input_phonenum));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.errorText.setVisibility(View.VISIBLE);
				dialog.phoneNumberLayout.setFocusable(true);
				dialog.phoneNumberLayout.requestFocus();
			} else {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.errorText.setText(""
						+ dialog.context.getResources().getString(
								R.string.tv_input_error_num));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.errorText.setVisibility(View.VISIBLE);
				dialog.phoneNumberLayout.setFocusable(true);
				dialog.phoneNumberLayout.requestFocus();
			}
		}
	}
}
