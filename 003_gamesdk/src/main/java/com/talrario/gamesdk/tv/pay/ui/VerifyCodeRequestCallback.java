/*
 * Handles the code request result for the dialog of GetVerifyCodeClickListener. A failure hides
 * loading, makes submit unclickable, calls setSendCodeEnabled with true and shows a get-code error
 * in tipView. A success stores the returned object as smsCode and hands control to
 * onVerifyCodeReceived.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.ResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class VerifyCodeRequestCallback implements ResultCallback {
	final GetVerifyCodeClickListener parent;

	VerifyCodeRequestCallback(final GetVerifyCodeClickListener s) {
		parent = s;
	}

	@Override
	public final void onRequestFailed(final int code) {
		if (parent.dialog.loadingDialog != null
				&& parent.dialog.loadingDialog.isShowing()) {
			parent.dialog.loadingDialog.dismiss();
		}
		parent.dialog.submitButton.setClickable(false);
		PayLoginDialog.setSendCodeEnabled(parent.dialog, true);
		PluginResourceHelper.hookContext(parent.dialog.context);
		parent.dialog.tipView.setVisibility(View.VISIBLE);
		parent.dialog.tipView.setText(parent.dialog.context.getResources()
				.getString(R.string.tv_get_error_code));
		PluginResourceHelper.restoreContext(parent.dialog.context);
	}

	@Override
	public final void onRequestSucceeded(final Object obj) {
		// The object must be a String, since any other type makes this cast throw
		// ClassCastException.
		parent.dialog.smsCode = (String) obj;
		PayLoginDialog.onVerifyCodeReceived(parent.dialog);
	}
}
