/*
 * Runnable whose run shows the wrapped PayScanSmsDialog, so that showing the dialog can be posted
 * or delayed.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ShowDialogRunnable2 implements Runnable {
	final PayScanSmsDialog dialog;

	ShowDialogRunnable2(PayScanSmsDialog payScanSmsDialog) {
		dialog = payScanSmsDialog;
	}

	@Override
	public final void run() {
		dialog.show();
	}
}
