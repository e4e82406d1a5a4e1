/*
 * Handles the result of requesting an sms verification code on PayScanSmsDialog; each callback
 * dismisses the shared loading dialog. onStep is the error path: it clears the lock and passes
 * errCode to showGetCodeError. onRange is the success path: it records the retry count and lock
 * minutes, starts the timer, shows a code input of codeLength digits with focus on it, and saves
 * the typed phone number. onUpdate is the locked path: it sets the lock and request flags, shows
 * the lock time under the phone field and sends focus back there.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.callback.ProgressCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class VerifyResultListener implements ProgressCallback {
	final PayScanSmsDialog dialog;

	VerifyResultListener(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onStep(int errCode) {
		LoadingDialogManager.getInstance().dismiss();
		dialog.smsCodeLocked = false;
		GameLog.logDebug(dialog,"get verify failed : " + errCode, BillingSDK.DEBUG);
		dialog.showGetCodeError(errCode);
	}

	@Override
	public final void onRange(int codeLength, int retryCount, int lockMinutes) {
		dialog.smsCodeRequested = true;
		dialog.smsCodeLocked = false;
		dialog.smsRetryCount = retryCount;
		dialog.lockMinutes = lockMinutes;
		LoadingDialogManager.getInstance().dismiss();
		dialog.startTimer(1);
		dialog.showCodeInput(codeLength, "sms");
		dialog.smsCodeLayout.setFocusable(true);
		dialog.smsCodeLayout.setFocusableInTouchMode(true);
		dialog.smsCodeLayout.requestFocus();
		dialog.showCodeTip("sms"); 
		
		Context context = dialog.appContext;
		String number = dialog.phoneNumber;
		// The number saved is the value of phoneNumber at the moment this callback runs.
		UserDataStore.saveVerifyCodeNumberToSdcard(number);
		
	}

	@Override
	public final void onUpdate(int lockMinutes) {
		dialog.smsCodeLocked = true;
		dialog.smsRequesting = true;
		dialog.setGetCodeEnabled(true, "sms");
		dialog.smsCodeRequested = true;

		LoadingDialogManager.getInstance().dismiss();
		PluginResourceHelper.hookContext(dialog.appContext);
		String msg = String.format(dialog.appContext.getResources().getString(R.string.p7_dialog_lock_time), String.valueOf(lockMinutes));
		dialog.phoneErrorText.setText(msg);

		PluginResourceHelper.restoreContext(dialog.appContext);
		dialog.phoneErrorText.setVisibility(View.VISIBLE);
		dialog.smsCodeErrorText.setVisibility(View.INVISIBLE);
		
		// The sms code entry is reset before the click and requestFocus below send focus back to
		// the phone field.
		dialog.resetCodeState("sms");
		
		dialog.smsPhoneLayout.performClick();
		dialog.smsPhoneLayout.requestFocus();
		
		dialog.showSmsTip("sms");
		
	}
}
