/*
 * Opens a fresh number keypad over the SMS-code cells of PayPhoneDialog, reading and writing the
 * dialog's fields directly: each click replaces codePopup with a new NinePadDialog whose keys
 * reach PayPhoneKeyListener.
 */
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
	 * Selects the current cell, then builds a new keypad anchored at cell 0 plus digitWidth *
	 * codeDigitCount.
	 */
	@Override
	public final void onClick(View v) {
		if (this.dialog.codeDigitViews != null) {
			for (int i = 0; i < this.dialog.codeDigitViews.length; i++) {
				this.dialog.codeDigitViews[i].setSelected(false);
			}
			// codeDigitCount is the number of digits entered and so the index of the next empty
			// cell; once every cell is filled, nothing is selected here.
			if (this.dialog.codeDigitCount >= 0&& this.dialog.codeDigitCount < this.dialog.codeDigitViews.length) {
				this.dialog.codeDigitViews[this.dialog.codeDigitCount].setSelected(true);
			}
		}
		
			this.dialog.codePopup =new NinePadDialog(this.dialog.context,
							new PayPhoneKeyListener(this));// 初始化数字键盘

			if(this.dialog.codeDigitViews!=null){
				// Fills cursorPosition with the first cell's screen x and y, which PayPhoneHandler
				// reuses when it moves the keypad.
				this.dialog.codeDigitViews[0].getLocationOnScreen(this.dialog.cursorPosition);
			}
			this.dialog.logDebug("location[0]:"+this.dialog.cursorPosition[0]+"location[1]:"+this.dialog.cursorPosition[1], true);
			this.dialog.codePopup.positionWindow(
					this.dialog.cursorPosition[0]+ this.dialog.digitWidth * this.dialog.codeDigitCount, this.dialog.cursorPosition[1], false);
			this.dialog.codePopup.show();
			// At a count of 6, cell 5 is selected again after showing, so the last cell keeps a
			// highlight.
			if (this.dialog.codeDigitCount == 6) {
				this.dialog.codeDigitViews[5].setSelected(true);
			}
	}
}
