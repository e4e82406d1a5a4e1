package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.PayDialogCallback;

/**
 * 平台充值界面显示与关闭的响应接口
 */
final class PayPhoneVisibilityListener implements PayDialogCallback {
	final PayPhoneDialog dialog;
	
	PayPhoneVisibilityListener(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	/**
	 * Focusable is set before requestFocus, since a non-focusable view does not take focus.
	 */
	@Override
	public final void onReturn() {
		this.dialog.show();
		this.dialog.confirmButton.setFocusable(true);
		this.dialog.confirmButton.requestFocus();
	}

	@Override
	public final void onClose() {
		this.dialog.dismiss();
	}
}
