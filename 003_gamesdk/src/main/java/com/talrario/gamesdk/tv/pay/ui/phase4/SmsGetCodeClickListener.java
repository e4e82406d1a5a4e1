/*
 * Handles a click on the SMS code field by picking one message or the code tip: with no code
 * requested yet, while smsRequesting is set, or while smsLocked is set, it shows the matching
 * localized text under the code field and hides the phone error; otherwise it shows the SMS code
 * tip.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SmsGetCodeClickListener implements View.OnClickListener {
	final PayScanSmsDialog dialog;

	SmsGetCodeClickListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (!this.dialog.smsCodeRequested) {
			PluginResourceHelper.hookContext(this.dialog.appContext);
			this.dialog.smsCodeErrorText
					.setText(this.dialog.appContext.getResources().getString(
							R.string.tv_input_getvcode_first));
			PluginResourceHelper.restoreContext(this.dialog.appContext);
			this.dialog.smsCodeErrorText.setVisibility(View.VISIBLE);
			this.dialog.phoneErrorText.setVisibility(View.INVISIBLE);
		} else if (this.dialog.smsRequesting) {
			PluginResourceHelper.hookContext(this.dialog.appContext);
			this.dialog.smsCodeErrorText
					.setText(this.dialog.appContext.getResources().getString(
							R.string.p7_dialog_verify_locked));
			PluginResourceHelper.restoreContext(this.dialog.appContext);
			this.dialog.smsCodeErrorText.setVisibility(View.VISIBLE);
			this.dialog.phoneErrorText.setVisibility(View.INVISIBLE);
		} else if (this.dialog.smsLocked) {
			PluginResourceHelper.hookContext(this.dialog.appContext);
			// The over-limit text fills its single format argument with lockMinutes as a string,
			// so lockMinutes 5 puts "5" into the message.
			String overLimitText = String.format(
					this.dialog.appContext.getResources().getString(
							R.string.p7_dialog_verify_over), String
							.valueOf(this.dialog.lockMinutes));
			this.dialog.smsCodeErrorText.setText(overLimitText);
			PluginResourceHelper.restoreContext(this.dialog.appContext);
			this.dialog.smsCodeErrorText.setVisibility(View.VISIBLE);
			this.dialog.phoneErrorText.setVisibility(View.INVISIBLE);
		} else {
			this.dialog.showCodeTip("sms");
		}
	}
}
