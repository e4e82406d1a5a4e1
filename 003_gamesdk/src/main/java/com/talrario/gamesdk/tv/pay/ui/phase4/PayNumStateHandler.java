package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.KeypadListener;

/**
 * Uses the same what codes as BindNumStateHandler but with arg2 0. Unlike that class, onResult
 * always posts its message.
 */
final class PayNumStateHandler implements KeypadListener {
	final PayBindNumDialog dialog;

	PayNumStateHandler(PayBindNumDialog payBindNumDialog) {
		dialog = payBindNumDialog;
	}

	@Override
	public void onClearOrBack() {
		Message msg = dialog.uiHandler.obtainMessage(3, 0, 0);
		dialog.uiHandler.sendMessage(msg);
	}

	@Override
	public void onFunctionKey(boolean result) {
		Message msg = dialog.uiHandler.obtainMessage(2, 0, 0);
		msg.obj = Boolean.valueOf(result);
		dialog.uiHandler.sendMessage(msg);
	}

	@Override
	public void onDigit(int errorCode) {
		Message msg = dialog.uiHandler.obtainMessage(1, errorCode, 0);
		dialog.uiHandler.sendMessage(msg);
	}
}
