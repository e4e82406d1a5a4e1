/*
 * Runnable holding a PayScanSmsPicDialog, so that a focus change on its bindTipPopup can be posted
 * to run later.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class SmsPicRetryRunnable implements Runnable {
	final PayScanSmsPicDialog dialog;

	SmsPicRetryRunnable(PayScanSmsPicDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {

		// When run, focuses key 0 of bindTipPopup.
		dialog.bindTipPopup.focusKey(0);
	}
}
