/*
 * Handles login reports for the pay dialog; onFailure hides the waiting view and shows the given
 * error. In onFailureWithMessage, status 1 stores the user id, notifies the optional result
 * listener with 0 and then the login callback. Statuses 2 to 4 show that error, and other statuses
 * are ignored.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;
import android.view.View;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ErrorCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PayLoginCallback implements ErrorCallback {
	PayLoginCallback(PayDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(int errorCode) {
		GameLog.log(this, "=======login failed=====", true, 2);
		owner.hideWaiting();
		PayDialog.showLoginError(owner, errorCode);
	}

	@Override
	public final void onFailureWithMessage(int status, String userId) {
		GameLog.log(this, "status:" + status + ";" + "mTimeCount:"
				+ owner.timeCount, true, 2);
		switch (status) {
		case 0:

			// At zero no further check is posted; the error shows only if the waiting view is
			// still visible.
			if (owner.timeCount == 0) {
				if (owner.waitView.getVisibility() == View.VISIBLE) {
					PayDialog.showLoginError(owner, 2);
					GameLog.log(this, "LOGIN_TOKEN_STATUS_2", true, 2);
				}
				break;
			}

			// Token not ready yet: poll again while retries remain
			if (owner.timeCount > 0) {
				// Each pending status posts message 999 after 2000 ms and uses one count. Starting
				// from 3, three such messages can be posted before the count reaches 0.
				owner.timeCount = owner.timeCount - 1;
				Message msg = owner.handler.obtainMessage();
				msg.what = 999;
				GameLog.log(this, "SEARCH_LOGIN_TOKEN_STATUS", true, 2);
				owner.handler.sendMessageDelayed(msg, 2000);
			}
			break;
		case 1:
			owner.hideWaiting();
			PayBillingManager.getmPayCommonConstant().setLoginUserId(userId);
			if (owner.resultListener != null) {
				owner.resultListener.onLoginResult(0);
			}
			owner.loginCallback.onLoggedIn(userId);

			break;
		case 2:
		case 3:
		case 4:
			PayDialog.showLoginError(owner, status);
			break;
		}

	}

	final PayDialog owner;

}
