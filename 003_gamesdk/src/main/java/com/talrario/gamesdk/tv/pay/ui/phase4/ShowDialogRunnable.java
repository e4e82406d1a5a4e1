/*
 * Runnable that shows the scan dialog when run; it has no other effect.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ShowDialogRunnable implements Runnable {
	final PayScanDialog dialog;

	ShowDialogRunnable(PayScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		this.dialog.show();
	}
}
