/*
 * Ticks the bind-code countdown: each run posts bindCountdown to mainHandler in message 2485 with
 * arg2 set to 2, then decrements it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.gamesdk.common.GameLog;

import java.util.TimerTask;

/**
 * 验证码倒计时
 */
final class PayScanCountdownTask extends TimerTask {

	final PayScanSmsPicDialog dialog;

	PayScanCountdownTask(PayScanSmsPicDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {

		// Once the count is zero or less the timer is cancelled, yet this run still posts the
		// value and decrements.
		if (dialog.bindCountdown <= 0) {
			dialog.bindTimer.cancel();
		}
		GameLog.logError(dialog, "onPayNoResult: ",true);
		Message msg = new Message();
		msg.what = 2485;
		msg.arg1 = dialog.bindCountdown;
		msg.arg2 = 2;
		dialog.mainHandler.sendMessage(msg);
		dialog.bindCountdown--;
	}

}
