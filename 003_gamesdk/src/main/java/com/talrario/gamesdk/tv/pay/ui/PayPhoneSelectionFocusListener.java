/*
 * Focus listener that selects every SMS-code cell of PayPhoneDialog while the watched view has
 * focus and deselects all of them when focus leaves; codeDigitViews must be non-null.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

/**
 * 焦点变化时切换短信验证码输入框的选中状态
 */
final class PayPhoneSelectionFocusListener implements View.OnFocusChangeListener {
	final PayPhoneDialog dialog;
	
	PayPhoneSelectionFocusListener(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			for (int i = 0; i < this.dialog.codeDigitViews.length; i++) {
				this.dialog.codeDigitViews[i].setSelected(true);
			}
		} else {
			for (int i = 0; i <this.dialog.codeDigitViews.length; i++) {
				this.dialog.codeDigitViews[i].setSelected(false);
			}
		}
	}
}
