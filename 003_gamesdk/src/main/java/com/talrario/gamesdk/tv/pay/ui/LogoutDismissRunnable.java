/*
 * Task holding a LogoutClickListener and a Dialog; running it dismisses that Dialog and does
 * nothing else.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.app.Dialog;

/**
 * 注销后关闭所在的对话框
 */
final class LogoutDismissRunnable implements Runnable {
	final LogoutClickListener host;
	private final Dialog dialog;

	LogoutDismissRunnable(LogoutClickListener host, Dialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		this.dialog.dismiss();
	}
}
