/*
 * Keypad listener that sends the same handler messages as the sms code keypad, but marked with
 * arg2 3. Digits are sent only while the phone tip popup is showing, and the function key only
 * when phoneNumber is non-empty. Clear or back is always sent.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class PayLoginViewCallback implements KeypadListener {
	final PayLoginPanel owner;

	PayLoginViewCallback(PayLoginPanel panel) {
		owner = panel;
	}

	@Override
	public final void onClearOrBack() {
		final Handler h = owner.handler;
		h.sendMessage(h.obtainMessage(PayLoginPanel.HIDE_TIP, 0, 3));
	}

	@Override
	public final void onDigit(final int digit) {
		if (owner.phoneTipPopup.isShowing()) {
			final Handler h = owner.handler;
			h.sendMessage(h.obtainMessage(PayLoginPanel.MOVE_CURSOR, digit, 3));
		}
	}

	@Override
	public final void onFunctionKey(final boolean clear) {
		if (!owner.phoneNumber.isEmpty()) {
			final Handler h = owner.handler;
			final Message msg = h.obtainMessage(PayLoginPanel.DEL_NUMBER, 0, 3);

			msg.obj = clear;
			h.sendMessage(msg);
		}
	}
}
