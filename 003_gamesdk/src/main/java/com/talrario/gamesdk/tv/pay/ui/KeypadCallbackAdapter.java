/*
 * Turns keypad events into messages for the pay dialog's handler. Clear or back sends what 3. The
 * function key sends what 2. A digit sends what 1 with the digit in arg1. Each message carries
 * arg2 3.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

final class KeypadCallbackAdapter implements KeypadListener {
	KeypadCallbackAdapter(PayDialog payDialog) {
		owner = payDialog;
	}

	public final void onClearOrBack() {
		owner.handler.sendMessage(owner.handler
				.obtainMessage(3, 0,
						3));
	}

	public final void onFunctionKey(boolean isFromButton) {
		// The function key sends nothing while the input text is empty.
		if (owner.inputText.isEmpty()) {
			return;
		}
		Message message = owner.handler.obtainMessage(2,
				0, 3);
		// obj carries the boolean boxed as a Boolean.
		message.obj = isFromButton;
		owner.handler.sendMessage(message);
	}

	public final void onDigit(int digit) {
		// Digits arriving while the keypad is not showing are dropped.
		if (owner.keypad.isShowing()) {
			owner.handler.sendMessage(owner.handler.obtainMessage(
					1, digit, 3));
		}
	}

	final PayDialog owner;
}
