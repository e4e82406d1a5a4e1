package com.talrario.gamesdk.tv.pay.ui;

/**
 * 平台充值恢复焦点的任务
 */
final class PayPhoneResumeRunnable implements Runnable {
	final PayPhoneDialog dialog;

	PayPhoneResumeRunnable(PayPhoneDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Lets requestPayInfo be posted as a task to a handler.
	 */
	@Override
	public final void run() {
		this.dialog.requestPayInfo();
	}
}
