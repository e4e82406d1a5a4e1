package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

/**
 * 点击验证码的响应监听事件
 */
final class PayPhoneCursorClickListener implements View.OnClickListener {
	final PayPhoneDialog dialog;
	
	PayPhoneCursorClickListener(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	/**
	 * Selects the current cell, then builds a new keypad anchored at cell 0 plus cellWidth *
	 * smsCodeIndex.
	 */
	@Override
	public final void onClick(View v) {
		if (this.dialog.smsCodeViews != null) {
			for (int i = 0; i < this.dialog.smsCodeViews.length; i++) {
				this.dialog.smsCodeViews[i].setSelected(false);
			}
			if (this.dialog.smsCodeIndex >= 0&& this.dialog.smsCodeIndex < this.dialog.smsCodeViews.length) {
				this.dialog.smsCodeViews[this.dialog.smsCodeIndex].setSelected(true);
			}
		}
		
			this.dialog.smsKeypad =new NinePadDialog(this.dialog.payContext,
							new PayPhoneKeyListener(this));// 初始化数字键盘

			if(this.dialog.smsCodeViews!=null){
				this.dialog.smsCodeViews[0].getLocationOnScreen(this.dialog.anchorLocation);
			}
			this.dialog.logDebug("location[0]:"+this.dialog.anchorLocation[0]+"location[1]:"+this.dialog.anchorLocation[1], true);
			this.dialog.smsKeypad.positionWindow(
					this.dialog.anchorLocation[0]+ this.dialog.cellWidth * this.dialog.smsCodeIndex, this.dialog.anchorLocation[1], false);
			this.dialog.smsKeypad.showKeypad();
			// Index 6 means all six digits are in. The range check above skips it, so the last
			// cell is selected here.
			if (this.dialog.smsCodeIndex == 6) {
				this.dialog.smsCodeViews[5].setSelected(true);
			}
	}
}
