/*
 * Receives the pay code request result for the pay dialog. Success stores the code and has the
 * dialog show it. Error hides the waiting view, re-enables the buttons and shows an error text.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayCodeCallback implements ObjectCallback {
	PayCodeCallback(PayDialog payDialog) {
		owner = payDialog;
	}

	/**
	 * On error, get-code and confirm are enabled again. The error text is the same one
	 * PayVerifyCallback.onStop shows.
	 */
	@Override
	public final void onError(int code) {
		owner.hideWaiting();
		owner.getCodeButton.setEnabled(true);
		owner.confirmButton.setEnabled(true);

		// The plugin context is hooked only for the string lookup and restored right after.
		PluginResourceHelper.hookContext(PayDialog.appContext);
		owner.messageView.setVisibility(View.VISIBLE);
		owner.messageView.setText(PayDialog.appContext.getResources().getString(
				R.string.tv_get_error_code));

		PluginResourceHelper.restoreContext(PayDialog.appContext);
	}

	@Override
	public final void onSuccess(Object codeObject) {
		// The result must be a String, or this cast throws ClassCastException.
		owner.payCode = (String) codeObject;
		PayDialog.showPayCode(owner);
	}

	final PayDialog owner;
}
