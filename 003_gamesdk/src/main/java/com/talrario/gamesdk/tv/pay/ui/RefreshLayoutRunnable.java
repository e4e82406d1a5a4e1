/*
 * Runnable that only asks the panel to show its phone tip.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class RefreshLayoutRunnable implements Runnable {
	final PayLoginPanel owner;

	RefreshLayoutRunnable(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void run() {
		owner.showPhoneTip();
	}
}
