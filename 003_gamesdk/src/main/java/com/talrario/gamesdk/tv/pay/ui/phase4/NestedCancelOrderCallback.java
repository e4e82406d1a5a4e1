/*
 * Handles the cancel-order outcome for PayCallback: on success and failure alike it restarts the
 * owning dialog's scan thread, then logs the outcome passing true to logDebug.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ShowHideCallback;

final class NestedCancelOrderCallback implements ShowHideCallback {
	final PayCallback payCallback;

	NestedCancelOrderCallback(PayCallback payCallback) {
		this.payCallback = payCallback;
	}

	@Override
	public final void onShow() {
		this.payCallback.dialog.startScanThread();
		this.payCallback.dialog.logDebug("======Cancel order true=====",
				true);
	}

	@Override
	public final void onHide() {
		this.payCallback.dialog.startScanThread();
		this.payCallback.dialog.logDebug("======Cancel order failed=====",
				true);
	}
}
