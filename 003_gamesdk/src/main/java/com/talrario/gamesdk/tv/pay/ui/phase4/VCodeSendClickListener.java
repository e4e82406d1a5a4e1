package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class VCodeSendClickListener implements View.OnClickListener {

	final PayVCodeDialog dialog;

	VCodeSendClickListener(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// The checks run in order: no code requested yet, locked, then over the limit. Each one
		// shows its tip, hides the error and returns. The code pad opens only when all three pass.
		if (!dialog.codeEntered) {
			PluginResourceHelper.hookContext(dialog.context);
			dialog.smsErrorText.setText(dialog.context.getResources().getString(R.string.tv_input_getvcode_first));
			PluginResourceHelper.restoreContext(dialog.context);

			dialog.smsErrorText.setVisibility(View.VISIBLE);
			dialog.phoneErrorText.setVisibility(View.INVISIBLE);
			return;
		}

		// 接口锁定
		if (dialog.verifyLocked) {
			PluginResourceHelper.hookContext(dialog.context);
			dialog.smsErrorText.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_locked));
			PluginResourceHelper.restoreContext(dialog.context);

			dialog.smsErrorText.setVisibility(View.VISIBLE);
			dialog.phoneErrorText.setVisibility(View.INVISIBLE);
			return;
		}

		// 超次
		if (dialog.codeLocked) {
			PluginResourceHelper.hookContext(dialog.context);
			// lockRetries is passed as a String to fill the placeholder in the over-limit text.
			dialog.smsErrorText.setText(String.format(dialog.context.getResources().getString(R.string.p7_dialog_verify_over), String.valueOf(dialog.lockRetries)));
			PluginResourceHelper.restoreContext(dialog.context);

			dialog.smsErrorText.setVisibility(View.VISIBLE);
			dialog.phoneErrorText.setVisibility(View.INVISIBLE);
			return;
		}

		dialog.showCodePopup();
	}
}
