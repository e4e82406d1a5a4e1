/*
 * Receives the result of the get-code request started by PayVCodeSubmitClickListener and updates
 * the verification dialog. On success it runs the dialog's success and finished hooks and then
 * moves focus from the phone number to the code box. On failure it re-enables the get-code button
 * and shows the error text. In both cases it first closes the loading dialog if it exists and is
 * showing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.PayVCodeResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayVCodeSubmitCallback implements PayVCodeResultCallback {
	final PayVCodeSubmitClickListener parent;
	
	PayVCodeSubmitCallback(PayVCodeSubmitClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onSuccess() {
		this.parent.dialog.onVerifySuccess();
		if (this.parent.dialog.loadingDialog != null && this.parent.dialog.loadingDialog.isShowing()) {
			this.parent.dialog.loadingDialog.dismiss();
		}
		this.parent.dialog.onVerifyFinished();
		// Focus moves from the phone number layout to the code box, and every code digit is
		// selected so the box shows as active.
		this.parent.dialog.phoneNumberLayout.setFocusable(false);
		this.parent.dialog.verifyCodeLayout.setFocusable(true);
		this.parent.dialog.verifyCodeLayout.setFocusableInTouchMode(true);
		this.parent.dialog.verifyCodeLayout.requestFocus();
		this.parent.dialog.verifyCodeLayout.requestFocusFromTouch();
		for (int i = 0; i < this.parent.dialog.smsCodeViews.length; i++) {
			this.parent.dialog.smsCodeViews[i].setSelected(true);
		}
	}
	
	@Override
	public final void onFailed(int errorCode) {
		if (this.parent.dialog.loadingDialog != null && this.parent.dialog.loadingDialog.isShowing()) {
			this.parent.dialog.loadingDialog.dismiss();
		}
		// Re-enabling the get-code button lets the user ask for a new code after a failure.
		this.parent.dialog.setGetCodeButtonState(true);
		PluginResourceHelper.hookContext(this.parent.dialog.context);
		this.parent.dialog.smsCodeErrorView.setText(this.parent.dialog.context.getResources().
				getString(R.string.tv_get_error_code));
		PluginResourceHelper.restoreContext(this.parent.dialog.context);
		this.parent.dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
		this.parent.dialog.verifyCodeLayout.setFocusable(true);
		this.parent.dialog.verifyCodeLayout.requestFocus();
	}

}
