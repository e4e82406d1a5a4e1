package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

/**
 * 用户点击手机号码输入框时的响应事件
 */
final class PayPhonePinClickListener implements View.OnClickListener {
	final PayPhoneDialog dialog;
	
	PayPhonePinClickListener(PayPhoneDialog dialog){
		this.dialog=dialog;
	}

	/**
	 * Each click builds a new keypad and anchors it at the first phone cell. It is offset by
	 * digitWidth per entered digit; index 4 shifts it four cells right.
	 */
	@Override
	public final void onClick(View v) {
		// 点击手机号码时，出现数字键盘
			this.dialog.numberPopup =new NinePadDialog(this.dialog.context,
							new PayPhoneCursorListener(this));// 初始化数字键盘

			this.dialog.phoneDigitViews[0].getLocationOnScreen(this.dialog.cursorPosition);
			this.dialog.logDebug("location[0]:"+this.dialog.cursorPosition[0]+"location[1]:"+this.dialog.cursorPosition[1],true);
			this.dialog.numberPopup.positionWindow(this.dialog.cursorPosition[0]+ 
					this.dialog.digitWidth * this.dialog.phoneDigitCount, this.dialog.cursorPosition[1], true);
			this.dialog.numberPopup.show();
			// Index 11 means all eleven digits are entered. The last cell gets the focus
			// background and confirm gets the normal one.
			if(dialog.phoneDigitCount==11){
				dialog.phoneDigitViews[dialog.phoneDigitCount - 1]
						.setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
				dialog.confirmButton
						.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
			}
	}
}
