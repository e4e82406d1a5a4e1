/*
 * Drives the pay dialog through the verification step. Start shows and then hides the pay start
 * state and clears the waiting view. It then focuses the target and opens the keypad. Stop
 * re-enables get-code and confirm and shows the error-code text.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayVerifyCallback implements StartStopCallback {
	PayVerifyCallback(PayDialog payDialog) {
		owner = payDialog;
	}

	public final void onStart() {
		PayDialog.showPayStart(owner);
		owner.hideWaiting();
		PayDialog.hidePayStart(owner);
		// Focusable in touch mode is also needed, or requestFocus fails while the device is in
		// touch mode.
		owner.focusTarget.setFocusable(true);
		owner.focusTarget.setFocusableInTouchMode(true);
		owner.focusTarget.requestFocus();

		owner.showKeypad();
	}

	public final void onStop() {
		owner.hideWaiting();
		owner.getCodeButton.setEnabled(true);
		owner.confirmButton.setEnabled(true);

		PluginResourceHelper.hookContext(PayDialog.appContext);
		owner.messageView.setVisibility(View.VISIBLE);
		owner.messageView.setText(PayDialog.appContext.getResources().getString(
				R.string.tv_get_error_code));

		PluginResourceHelper.restoreContext(PayDialog.appContext);
	}

	final PayDialog owner;
}
