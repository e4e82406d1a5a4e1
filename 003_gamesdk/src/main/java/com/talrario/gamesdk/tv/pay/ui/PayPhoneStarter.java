package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.PayCommonHandler;

/**
 * 查询支付结果的任务
 */
final class PayPhoneStarter implements Runnable {
	final PayPhoneDialog dialog;
	
	PayPhoneStarter(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	/**
	 * The result arrives at PayResultCallback, which holds the dialog.
	 */
	@Override
	public final void run() {
		PayCommonHandler.getInstance().queryPayResult(new PayResultCallback(dialog));
	}
}
