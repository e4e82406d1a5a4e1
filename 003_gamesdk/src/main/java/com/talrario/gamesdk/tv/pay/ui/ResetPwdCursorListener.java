/*
 * Turns keypad events for the SMS-code cells of PayResetPwdDialog into handler messages with arg2
 * 0 (what 1 digit, 2 delete, 3 cancel). smsCodeLength changes right after each post, so
 * ResetPwdHandler sees the new length.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;

import com.talrario.gamesdk.tv.pay.ui.ninepad.CursorListener;

/**
 * 验证码输入按键的回调监听
 */
final class ResetPwdCursorListener implements CursorListener {
	final ResetPwdFieldClickListener host;

	ResetPwdCursorListener(ResetPwdFieldClickListener host) {
		this.host = host;
	}

	@Override
	public final void onCancel() {
		host.dialog.handler.sendMessage(host.dialog.handler.obtainMessage(
				3, 0, 0));
	}

	@Override
	public final void onDigitSelected(int digit) {
		// Presses beyond the last cell send nothing; e.g. with six cells the seventh digit is
		// dropped.
		if (host.dialog.smsCodeLength >= 0
				&& host.dialog.smsCodeLength < host.dialog.smsCodeViews.length) {
			host.dialog.handler.sendMessage(host.dialog.handler.obtainMessage(
					1, digit, 0));
			host.dialog.smsCodeLength++;
		}
	}

	@Override
	public final void onDelete(boolean clearAll) {
		if (host.dialog.smsCodeLength > 0
				&& host.dialog.smsCodeLength <= host.dialog.smsCodeViews.length) {
			Message msg = host.dialog.handler.obtainMessage(
					2, 0, 0);
			// obj lets ResetPwdHandler tell a full clear from a backspace; the length still drops
			// by one here, and the handler resets it to 0 on a clear.
			msg.obj = clearAll;//标示当前事件是清除还是退格操作
			host.dialog.handler.sendMessage(msg);
			host.dialog.smsCodeLength--;
		}
	}
}
