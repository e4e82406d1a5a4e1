package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.utils.SoundUtil;

import java.util.TimerTask;

/**
 * 平台充值播放Code语音任务
 */
final class SoundPlayTask extends TimerTask {
	final PayPhoneDialog dialog;
	
	SoundPlayTask(PayPhoneDialog dialog) {
		this.dialog=dialog;
	}
	
	/**
	 * Speaks payNo, set by PayInfoCallback, on the Timer thread.
	 */
	@Override
	public final void run() {
		SoundUtil.startPlay(dialog.payNo,dialog.getContext());
		
	}
}
