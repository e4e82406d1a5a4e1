package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

/**
 * 焦点变化时刷新或清除平台充值的焦点状态
 */
final class PayPhoneFocusListener implements View.OnFocusChangeListener {
	final PayPhoneDialog dialog;
	
	PayPhoneFocusListener(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	/**
	 * highlightEnabled is updated before highlightDigits or clearDigitHighlight runs, so they see
	 * the new state.
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.dialog.highlightEnabled = true;
			this.dialog.highlightDigits();
		} else {
			this.dialog.highlightEnabled = false;
			this.dialog.clearDigitHighlight();
		}
	}
}
