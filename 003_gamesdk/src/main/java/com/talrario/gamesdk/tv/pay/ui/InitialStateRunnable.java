/*
 * Runnable that moves key focus in the panel's sms tip popup to index 0.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class InitialStateRunnable implements Runnable {
	final PayLoginPanel owner;

	InitialStateRunnable(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void run() {
		owner.smsTipPopup.focusKey(0);
	}
}
