package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.PayManager;

/**
 * 查询支付结果的任务
 */
final class PayPhoneStarter implements Runnable {
	final PayPhoneDialog dialog;
	
	PayPhoneStarter(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	/**
	 * The result arrives at PayOrderCallback, which reaches the dialog through this starter.
	 */
	@Override
	public final void run() {
		PayManager.getInstance().queryPayResult(new PayOrderCallback(this));
	}
}
