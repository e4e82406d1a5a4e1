/*
 * Wraps the verification code dialog's dismiss call in a Runnable.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class PayVCodeDismissRunnable implements Runnable {
	final PayVCodeDialog dialog;
	
	PayVCodeDismissRunnable(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		this.dialog.dismiss();
	}
}
