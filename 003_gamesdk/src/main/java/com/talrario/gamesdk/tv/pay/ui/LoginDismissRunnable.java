/*
 * Completion task given to PayLoginDialog; it holds the LoginClickListener that created it.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class LoginDismissRunnable implements Runnable {
	final LoginClickListener host;

	LoginDismissRunnable(LoginClickListener host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// 登录完成后无需额外处理
	}
}
