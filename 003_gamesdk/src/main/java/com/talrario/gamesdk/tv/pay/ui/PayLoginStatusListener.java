/*
 * Turns login status reports into dialog actions, chosen by the current tab. On tab 1, failures
 * show the failed view and success completes login. On tab 0, a step value is only stored in
 * loginStep. Status 0 re-polls by posting message 999 after 2 seconds while maxTimeout is above
 * zero, and it is handled as failure 2 once maxTimeout is zero.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.FailureCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.GameLog;

/**
 * Receives login status updates for {@link PayLoginDialog}.
 */
final class PayLoginStatusListener implements FailureCallback {
	final PayLoginDialog dialog;

	PayLoginStatusListener(final PayLoginDialog d) {
		dialog = d;
	}

	@Override
	public final void onFailure(final int code) {
		GameLog.log(this, "=======login failed=====", true, 2);

		if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
			dialog.loadingDialog.dismiss();
		}
		// On tab 0 a plain failure is recorded as step 3, the same value that status 3 stores.
		if (dialog.tabHost.getCurrentTab() == 1) {
			PayLoginDialog.showLoginFailed(dialog, code);
		} else if (dialog.tabHost.getCurrentTab() == 0) {
			dialog.loginStep = 3;
		}
	}

	@Override
	public final void onFailureWithMessage(final int status, final String phone) {
		GameLog.log(this, "==status==" + status + " mTimeCount="
				+ dialog.maxTimeout, BillingSDK.DEBUG, 2);
		switch (status) {
		case 0:
			if (dialog.maxTimeout == 0) {
				if (dialog.tabHost.getCurrentTab() == 1) {
					PayLoginDialog.showLoginFailed(dialog, 2);
				} else if (dialog.tabHost.getCurrentTab() == 0) {
					dialog.loginStep = 2;
				}
			} else if (dialog.maxTimeout > 0) {
				// poll the status again after a delay
				dialog.maxTimeout--;
				// Example: with maxTimeout 3 there are three re-polls 2000 ms apart, and the
				// fourth status 0 reaches the zero branch.
				final Message rMsg = dialog.handler.obtainMessage();
				rMsg.what = 999;
				dialog.handler.sendMessageDelayed(rMsg, 2000);
			}
			break;
		case 1:
			if (dialog.tabHost.getCurrentTab() == 1) {
				// Success runs the login callback and closes this dialog before dismissing the
				// loading and failed dialogs, then stores phone as the login user id.
				dialog.loginCallback.run();
				dialog.dismiss();
				if (dialog.loadingDialog != null
						&& dialog.loadingDialog.isShowing()) {
					dialog.loadingDialog.dismiss();
				}
				if (dialog.failedDialog != null && dialog.failedDialog.isShowing()) {
					dialog.failedDialog.dismiss();
				}
				PayBillingManager.getmPayCommonConstant().setLoginUserId(phone);

			} else if (dialog.tabHost.getCurrentTab() == 0) {
				dialog.loginStep = status;
			}
			break;
		case 2:
			if (dialog.tabHost.getCurrentTab() == 1) {
				PayLoginDialog.showLoginFailed(dialog, status);
			} else if (dialog.tabHost.getCurrentTab() == 0) {
				dialog.loginStep = status;
			}
			break;
		case 3:
			if (dialog.tabHost.getCurrentTab() == 1) {
				PayLoginDialog.showLoginFailed(dialog, status);
			} else if (dialog.tabHost.getCurrentTab() == 0) {
				dialog.loginStep = status;
			}
			break;
		case 4:
			if (dialog.tabHost.getCurrentTab() == 1) {
				PayLoginDialog.showLoginFailed(dialog, status);
			} else if (dialog.tabHost.getCurrentTab() == 0) {
				dialog.loginStep = status;
			}
			break;
		default:
			break;
		}
	}
}
