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
		// shows its tip, hides the error and returns. requestVCode runs only when all three pass.
		if (!dialog.codeRequested) {
			PluginResourceHelper.hookContext(dialog.context);
			dialog.tipView.setText(dialog.context.getResources().getString(R.string.tv_input_getvcode_first));
			PluginResourceHelper.restoreContext(dialog.context);

			dialog.tipView.setVisibility(View.VISIBLE);
			dialog.errorView.setVisibility(View.INVISIBLE);
			return;
		}

		// 接口锁定
		if (dialog.verifyLocked) {
			PluginResourceHelper.hookContext(dialog.context);
			dialog.tipView.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_locked));
			PluginResourceHelper.restoreContext(dialog.context);

			dialog.tipView.setVisibility(View.VISIBLE);
			dialog.errorView.setVisibility(View.INVISIBLE);
			return;
		}

		// 超次
		if (dialog.verifyOver) {
			PluginResourceHelper.hookContext(dialog.context);
			// remainingTimes is passed as a String to fill the placeholder in the over-limit text.
			dialog.tipView.setText(String.format(dialog.context.getResources().getString(R.string.p7_dialog_verify_over), String.valueOf(dialog.remainingTimes)));
			PluginResourceHelper.restoreContext(dialog.context);

			dialog.tipView.setVisibility(View.VISIBLE);
			dialog.errorView.setVisibility(View.INVISIBLE);
			return;
		}

		dialog.requestVCode();
	}
}
