/*
 * Reacts to the request for a bind verification code on PayScanSmsPicDialog. On start it blocks
 * the bind step, starts an implicit login for the bind number, begins a 60 countdown and moves
 * focus to the code row; on stop it disables confirm, re-enables and focuses the get-code button,
 * and shows an error text.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.ViewAnimations;

/**
 * 获取绑定验证码结果回调
 */
final class PayScanVerifyCallback implements StartStopCallback {

	final PayScanSmsPicDialog dialog;

	PayScanVerifyCallback(PayScanSmsPicDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		LoadingDialogManager.getInstance().dismiss();
		PayScanSmsPicDialog.markBindBlocked(dialog);
		// ImplicitLoginCallback is given this callback so that a successful login can store its
		// token in dialog.token.
		PayController.getInstance().implicitAuth(dialog.bindNumber, new ImplicitLoginCallback(this));
		PayScanSmsPicDialog.startCountdown(dialog, 60, 3);
		dialog.bindCodeLayout.setFocusable(true);
		dialog.bindCodeLayout.setFocusableInTouchMode(true);
		dialog.bindCodeLayout.requestFocus();
		dialog.showBindTip();
		GameLog.logDebug(dialog, "get bind verify number success",true);
	}

	@Override
	public void onStop() {
		GameLog.logDebug(dialog, "get bind verify number failed",true);
		LoadingDialogManager.getInstance().dismiss();
		dialog.bindConfirmButton.setEnabled(false);
		dialog.bindGetCodeButton.setEnabled(true);
		dialog.bindGetCodeButton.setFocusable(true);
		dialog.bindGetCodeButton.setFocusableInTouchMode(true);
		dialog.bindGetCodeButton.requestFocus();
		ViewAnimations.scaleUp(dialog.bindGetCodeButton);
		// The error string is looked up between hookContext and restoreContext, the same pairing
		// the bind callback uses.
		PluginResourceHelper.hookContext(dialog.context);
		dialog.codeErrorView.setVisibility(View.VISIBLE);
		dialog.codeErrorView.setText(dialog.context
				.getResources()
				.getString(R.string.tv_get_error_code)
		);
		PluginResourceHelper.restoreContext(dialog.context);
	}
}
