package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Same as the slot-0 callback, but every message carries 1 in arg2. Clear or back is what 3, a
 * digit is what 1, and a function key is what 2.
 */
final class ResetPwdViewSlot1Callback implements KeypadListener {

	final PayResetPwdDialog dialog;

	ResetPwdViewSlot1Callback(PayResetPwdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClearOrBack() {
		dialog.uiHandler.sendMessage(dialog.uiHandler.obtainMessage(
				 3, 0, 1));
	}

	@Override
	public void onDigit(int digit) {
		// For example, pressing 4 sends what 1, arg1 4, arg2 1.
		dialog.uiHandler.sendMessage(dialog.uiHandler.obtainMessage(
				 1, digit, 1));
	}

	@Override
	public void onFunctionKey(boolean success) {
		Message m = dialog.uiHandler.obtainMessage(
				 2, 0, 1);
		// The success flag travels boxed in obj.
		m.obj = success;
		dialog.uiHandler.sendMessage(m);
	}
}
