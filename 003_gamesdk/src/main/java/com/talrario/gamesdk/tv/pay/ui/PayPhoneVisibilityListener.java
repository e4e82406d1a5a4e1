/*
 * ConfirmCancelCallback for PayPhoneDialog: confirm shows it, then makes confirmButton focusable
 * before requesting focus, since a non-focusable view cannot take focus; cancel dismisses it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

/**
 * 平台充值界面显示与关闭的响应接口
 */
final class PayPhoneVisibilityListener implements ConfirmCancelCallback {
	final PayPhoneDialog dialog;
	
	PayPhoneVisibilityListener(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	@Override
	public final void onConfirm() {
		this.dialog.show();
		this.dialog.confirmButton.setFocusable(true);
		this.dialog.confirmButton.requestFocus();
	}

	@Override
	public final void onCancel() {
		this.dialog.dismiss();
	}
}
