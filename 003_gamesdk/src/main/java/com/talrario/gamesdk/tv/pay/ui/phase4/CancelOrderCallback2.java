/*
 * Receives a cancel-order outcome and only logs it: onShow logs success and onHide logs failure,
 * each passing BillingSDK.DEBUG to logDebug.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.ShowHideCallback;

final class CancelOrderCallback2 implements ShowHideCallback {
	final PayScanSmsDialog dialog;

	CancelOrderCallback2(PayScanSmsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onShow() {
		this.dialog.logDebug("======Cancel order true=====",
				BillingSDK.DEBUG);
	}

	@Override
	public final void onHide() {
		this.dialog.logDebug("======Cancel order failed=====",
				BillingSDK.DEBUG);
	}
}
