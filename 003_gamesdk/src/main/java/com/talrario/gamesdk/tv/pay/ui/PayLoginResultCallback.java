/*
 * Handles the result of a code login from the pay dialog. Success hides the waiting view and
 * stores the dialog's input text as the login user id. It then passes the returned user id to the
 * login callback and proceeds to payment.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.StatusCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayLoginResultCallback implements StatusCallback {
	PayLoginResultCallback(PayDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessage(final String userId) {
		owner.hideWaiting();
		PayBillingManager.getmPayCommonConstant().setLoginUserId(
				owner.inputText);
		owner.loginCallback.onLoggedIn(userId);
		owner.proceedPay();
	}

	@Override
	public final void onStatus(int code) {
		GameLog.log(this, "===login failed===" + code, BillingSDK.DEBUG, 2);

		// Failure clears the input, refocuses and reopens the keypad. Codes 0 and 601007 have their
		// own text; any other code shows the login failed text with the code.
		owner.hideWaiting();
		// Unlike the code request error path, get-code stays disabled here.
		owner.getCodeButton.setEnabled(false);
		owner.clearInput();
		owner.focusTarget.setFocusable(true);
		owner.focusTarget.setFocusableInTouchMode(true);
		owner.focusTarget.requestFocus();
		owner.showKeypad();

		owner.messageView.setVisibility(View.VISIBLE);
		// The context is hooked only around the string lookups and restored after the switch.
		PluginResourceHelper.hookContext(PayDialog.appContext);
		switch (code) {
		case 0:
			owner.messageView.setText(PayDialog.appContext.getResources().getString(
					R.string.dialog_pay_login_failed_network_error));
			break;
		case 601007:
			owner.messageView.setText(PayDialog.appContext.getResources().getString(
					R.string.dialog_pay_login_input_smscode_error));
			break;
		default:
			owner.messageView.setText(PayDialog.appContext.getResources().getString(
					R.string.dialog_pay_login_failed_info, code));
			break;
		}
		PluginResourceHelper.restoreContext(PayDialog.appContext);
	}

	final PayDialog owner;

}
