/*
 * Applies a verification-code length to PayVCodeDialog and hides the info view in both outcomes.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.util.Log;
import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.RetryCallback;

final class VCodeInfoCallback implements RetryCallback {

	final PayVCodeDialog dialog;
	private final View infoView;

	VCodeInfoCallback(PayVCodeDialog dialog, View infoView) {
		this.dialog = dialog;
		this.infoView = infoView;
	}

	@Override
	public void onRetry() {
		// onRetry falls back to a length of 4, while onRetryFailed uses the code it receives as
		// the length, for example 6 sets codeLength to 6.
		this.dialog.codeLength = 4;
		PayVCodeDialog.setCodeLength(this.dialog, this.dialog.codeLength);
		this.infoView.setVisibility(View.GONE);
	}

	@Override
	public void onRetryFailed(int code) {
		this.dialog.codeLength = code;
		PayVCodeDialog.setCodeLength(this.dialog, this.dialog.codeLength);
		this.infoView.setVisibility(View.GONE);
		Log.d("PayVCodeDialog", "getVcodeInfo onGetSuccess" + this.dialog.codeLength);
	}
}
