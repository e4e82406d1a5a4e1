/*
 * Wraps the verification code dialog's show call in a Runnable.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class PayVCodeShowRunnable implements Runnable {
	final PayVCodeDialog dialog;
	
	PayVCodeShowRunnable(PayVCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		this.dialog.show();
	}
}
