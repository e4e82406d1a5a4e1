/*
 * Closes the scan dialog, first polling for the pay result unless suppressPolling is set.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class DismissDialogRunnable implements Runnable {
	final PayScanDialog dialog;

	DismissDialogRunnable(PayScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (!this.dialog.suppressPolling) {
			this.dialog.pollPayResult();
		}
		this.dialog.dismiss();
	}
}
