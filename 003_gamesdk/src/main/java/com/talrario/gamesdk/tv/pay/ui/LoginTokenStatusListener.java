/*
 * Reacts to login token status reports for the panel. Status 0 keeps polling: while
 * countdownSeconds is above zero it is decremented, and message 999 is scheduled on the panel's
 * handler 2000 ms later. At exactly zero, failure 2 is shown, but only if the QR login content is
 * visible. Status 1 stores the note as the login user id and passes it to the pay callback.
 * Statuses 2 to 4 show a login failure with that status.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;
import android.view.View;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.FailureCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class LoginTokenStatusListener implements FailureCallback {
	final PayLoginPanel owner;

	LoginTokenStatusListener(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void onFailure(final int i_wtf) {
		GameLog.logDebug(this, "=======login failed=====", true);
		owner.hideLoading();
		PayLoginPanel.showLoginFailure(owner, i_wtf);
	}

	@Override
	public final void onFailureWithMessage(final int status, final String static_note) {
		GameLog.logDebug(this, "status:" + status + ";mTimeCount:" + owner.countdownSeconds, true);
		switch (status) {
		case 0:
			// A negative count matches neither branch, so status 0 then does nothing.
			if (owner.countdownSeconds == 0) {
				if (owner.qrLoginContent.getVisibility() == View.VISIBLE) {
					PayLoginPanel.showLoginFailure(owner, 2);
					GameLog.logDebug(this, "LOGIN_TOKEN_STATUS_2", true);
				}
			} else if (owner.countdownSeconds > 0) {
				owner.countdownSeconds = owner.countdownSeconds - 1;

				// Poll the login token status again after a short delay
				final Message msg_sig = owner.handler.obtainMessage();
				msg_sig.what = 999;
				GameLog.logDebug(this, "SEARCH_LOGIN_TOKEN_STATUS", true);
				owner.handler.sendMessageDelayed(msg_sig, 2000);
			}
			break;
		// Only this branch hides the loading view; for 2 to 4, that is left to showLoginFailure.
		case 1:
			owner.hideLoading();
			PayBillingManager.getmPayCommonConstant().setLoginUserId(static_note);

			if (owner.listener != null) owner.listener.onPanelVisibilityChanged(View.VISIBLE);

			owner.payCallback.onTextResult(static_note);
			break;
		// Status values outside 0 to 4 fall through the switch with no effect.
		case 2:
		case 3:
		case 4:
			PayLoginPanel.showLoginFailure(owner, status);
			break;
		}
	}
}
