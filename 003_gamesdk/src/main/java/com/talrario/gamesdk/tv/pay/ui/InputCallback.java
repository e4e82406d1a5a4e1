/*
 * Turns nine-pad events for the phone-number boxes into messages on the login dialog's handler,
 * each tagged arg2 3. It keeps phoneNumberLength in step: a digit raises it, a delete lowers it,
 * and a cancel posts what 3 so the handler goes back.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Handler;
import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

final class InputCallback implements CursorListener {

	final LoginInputClickListener inputClickListener;

	InputCallback(LoginInputClickListener listener) {
		this.inputClickListener = listener;
	}

	@Override
	public void onDigitSelected(int digit) {		
		// The count rises right after posting and before the handler runs, so the handler writes
		// into box phoneNumberLength - 1. For example, with 3 digits typed, the new digit lands in
		// box 3.
		if (inputClickListener.loginDialog.phonePad.isShowing() && inputClickListener.loginDialog.phoneNumberLength >= 0 && inputClickListener.loginDialog.phoneNumberLength < inputClickListener.loginDialog.phoneDigitViews.length) {
			Handler handler = inputClickListener.loginDialog.handler;
			Message message = inputClickListener.loginDialog.handler.obtainMessage(1, digit, 3);
			handler.sendMessage(message);
			inputClickListener.loginDialog.phoneNumberLength = 1 + inputClickListener.loginDialog.phoneNumberLength;
		}
		// When every box is filled, the digit is posted again only if box 10, the 11th, already
		// holds text.
		if (inputClickListener.loginDialog.phoneNumberLength == inputClickListener.loginDialog.phoneDigitViews.length) {
			String lastDigit = inputClickListener.loginDialog.phoneDigitViews[10].getText().toString();
			if (!lastDigit.equals("")) {
				Handler handler = inputClickListener.loginDialog.handler;
				Message message = inputClickListener.loginDialog.handler.obtainMessage(1, digit, 3);
				handler.sendMessage(message);
			}
		}
	}

	@Override
	public void onDelete(boolean clearAll) {
		// The count drops right after posting, so the handler blanks box phoneNumberLength, the
		// one just vacated. When obj carries clearAll, the handler blanks every box and sets the
		// count to 0.
		if (inputClickListener.loginDialog.phoneNumberLength > 0 && inputClickListener.loginDialog.phoneNumberLength <= inputClickListener.loginDialog.phoneDigitViews.length) {
			Handler handler = inputClickListener.loginDialog.handler;
			Message message = inputClickListener.loginDialog.handler.obtainMessage(2, 0, 3);
			message.obj = Boolean.valueOf(clearAll);
			handler.sendMessage(message);
			inputClickListener.loginDialog.phoneNumberLength = -1 + inputClickListener.loginDialog.phoneNumberLength;
		}
	}

	@Override
	public void onCancel() {
		Handler handler = inputClickListener.loginDialog.handler;
		Message message = inputClickListener.loginDialog.handler.obtainMessage(3, 0, 3);
		handler.sendMessage(message);
	}

};
