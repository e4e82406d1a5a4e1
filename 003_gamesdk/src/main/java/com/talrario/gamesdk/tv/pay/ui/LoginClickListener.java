/*
 * Chooses between two follow-up dialogs by asking PayBillingManager whether the client is
 * installed, then dismisses the dialog it was built with.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

/**
 * 点击后弹出登录界面，客户端未安装时弹出初始化界面
 */
final class LoginClickListener implements View.OnClickListener {
	private final Context context;
	private final String account;
	private final Dialog dialog;

	LoginClickListener(Context context, String account, Dialog dialog) {
		this.context = context;
		this.account = account;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (PayBillingManager.isClientInstalled()) {
			// The login dialog gets a LoginDismissRunnable bound to this listener as its
			// completion task.
			PayLoginDialog loginDialog = new PayLoginDialog(
					context,
					this.account, new LoginDismissRunnable(this));
			loginDialog.show();
		} else {
			PayInitDialog initDialog = new PayInitDialog(
					context,
					this.account, PayBillingManager.isClientInstalled());
			initDialog.show();
			// clickLoginPay runs only after show has been called on the init dialog.
			initDialog.clickLoginPay();
		}
		// Dismissal comes last in both branches, after the new dialog is shown.
		dialog.dismiss();
	}
}
