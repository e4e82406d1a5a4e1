/*
 * Delayed task that sets the shared debounce flag so key presses are accepted again.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

final class ClickResetTask implements Runnable {
	ClickResetTask(KeypadKeyListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		NumberKeypad.clickReady = true;
	}
	final KeypadKeyListener owner;
}
