package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ControlCallback;

/**
 * Reports the reset outcome. onOpen shows a success result dialog built with
 * ResetResultDismissRunnable and the dialog's onResetSuccess. onClose shows a failure result
 * dialog built with ResetFocusRestoreRunnable and an EmptyRunnable.
 */
final class ResetResultCallback implements ControlCallback {
	
	final PayResetPwdDialog dialog;
	
	ResetResultCallback(PayResetPwdDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onOpen() {
		GameLog.log(this, "onResetSuccess", true, 2);
		new ResetPwdResultDialog(dialog.context, true,
				new ResetResultDismissRunnable(this), dialog.onResetSuccess)
				.show();
		// The loading dialog is closed after the result dialog is shown, in both outcomes.
		if (null != dialog.loadDialog && dialog.loadDialog.isShowing()) {
			dialog.loadDialog.dismiss();
		}
	}

	@Override
	public void onClose() {
		GameLog.log(this, "onResetPwdFailed", true, 2);
		new ResetPwdResultDialog(dialog.context, false,
				new ResetFocusRestoreRunnable(this), new EmptyRunnable(this))
				.show();
		if (dialog.loadDialog != null && dialog.loadDialog.isShowing()) {
			dialog.loadDialog.dismiss();
		}
	}
}
