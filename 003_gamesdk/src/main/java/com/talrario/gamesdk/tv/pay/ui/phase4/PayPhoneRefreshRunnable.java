package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Runs the phone view refresh of the dialog.
 */
final class PayPhoneRefreshRunnable implements Runnable {
	PayPhoneRefreshRunnable(PayPhoneDialogP4 dialog) {
		this.dialog = dialog;
	}

	final PayPhoneDialogP4 dialog;

	@Override
	public final void run() {
		// Posted through dialog.handler; selecting tab1 removes it before it runs.
		this.dialog.refreshPhoneView();
	}
}
