/*
 * Turns keypad events into messages on the panel's handler. Clear or back sends HIDE_TIP, a digit
 * sends MOVE_CURSOR with the digit in arg1, and the function key sends DEL_NUMBER. Every message
 * carries arg2 0.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class PayLoginHandlerCallback implements KeypadListener {
	final PayLoginPanel owner;

	PayLoginHandlerCallback(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void onClearOrBack() {
		final Handler h = owner.handler;
		h.sendMessage(h.obtainMessage(PayLoginPanel.HIDE_TIP, 0, 0));
	}

	@Override
	public final void onDigit(final int digit) {
		final Handler h = owner.handler;
		h.sendMessage(h.obtainMessage(PayLoginPanel.MOVE_CURSOR, digit, 0));
	}

	@Override
	public final void onFunctionKey(final boolean clear) {
		final Handler h = owner.handler;
		final Message msg = h.obtainMessage(PayLoginPanel.DEL_NUMBER, 0, 0);

		// The clear flag travels boxed in msg.obj.
		msg.obj = clear;
		h.sendMessage(msg);
	}
}
