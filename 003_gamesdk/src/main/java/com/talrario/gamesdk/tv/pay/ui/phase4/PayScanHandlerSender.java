/*
 * Turns keypad events into messages on the dialog's mainHandler, so the input is handled by that
 * handler: what 1 carries the digit in arg1, what 2 carries the clear flag boxed in obj, and what
 * 3 signals clear or back.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * 小键盘输入监听器
 */
final class PayScanHandlerSender implements KeypadListener {

	final PayScanSmsPicDialog dialog;

	PayScanHandlerSender(PayScanSmsPicDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClearOrBack() {
		dialog.mainHandler.sendMessage(dialog.mainHandler.obtainMessage(3, 0, 0));
	}

	@Override
	public void onDigit(int digit) {
		dialog.mainHandler.sendMessage(dialog.mainHandler.obtainMessage(1, digit, 0));
	}

	@Override
	public void onFunctionKey(boolean clear) {
		Message msg = dialog.mainHandler.obtainMessage(2, 0, 0);
		msg.obj = clear;
		dialog.mainHandler.sendMessage(msg);
	}
}
