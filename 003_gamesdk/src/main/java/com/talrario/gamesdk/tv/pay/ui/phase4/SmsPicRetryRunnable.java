package com.talrario.gamesdk.tv.pay.ui.phase4;

final class SmsPicRetryRunnable implements Runnable {
	final PayScanSmsPicDialog dialog;

	SmsPicRetryRunnable(PayScanSmsPicDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void run() {

		// When run, shows bindTipPopup through showTip(0).
		dialog.bindTipPopup.focusKey(0);
	}
}
