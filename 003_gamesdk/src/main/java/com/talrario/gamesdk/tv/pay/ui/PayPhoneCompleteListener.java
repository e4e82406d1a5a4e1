/*
 * ResultCallback for the pay request: success calls onPayComplete on the held PayPhoneDialog
 * without reading the result object, and failure codes trigger no action.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.ResultCallback;

/**
 * 支付接口调用完成的回调接口
 */
final class PayPhoneCompleteListener implements ResultCallback {
	final PayPhoneDialog dialog;
	
	PayPhoneCompleteListener(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	@Override
	public final void onFailure(int code) {
		
	}

	@Override
	public final void onSuccess(Object ob) {
		this.dialog.onPayComplete();
	}
}
