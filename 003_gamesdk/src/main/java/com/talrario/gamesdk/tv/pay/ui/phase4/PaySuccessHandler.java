package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class PaySuccessHandler extends Handler {

	final PaySuccessDialog dialog;

	PaySuccessHandler(PaySuccessDialog dialog, Looper mainLooper) {
		super(mainLooper);
		this.dialog = dialog;
	}

	@Override
	public void dispatchMessage(Message message) {
		// Runs on the main looper. What 0 leaves through onBackPressed, and what 1 shows arg1
		// seconds via countdownText.
		switch (message.what) {
			case 0:
				dialog.onBackPressed();
				break;
			case 1:
				//显示返回倒计时
				String countdown = String.format(dialog.countdownText, String.valueOf(message.arg1));
				dialog.countdownView.setText(countdown);
				break;
			default:
				break;
		}
	}
}
