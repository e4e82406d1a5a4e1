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
	 * cellWidth per entered digit; index 4 shifts it four cells right.
	 */
	@Override
	public final void onClick(View v) {
		// 点击手机号码时，出现数字键盘
			this.dialog.phoneKeypad =new NinePadDialog(this.dialog.payContext,
							new PayPhoneCursorListener(this));// 初始化数字键盘

			this.dialog.phoneViews[0].getLocationOnScreen(this.dialog.anchorLocation);
			this.dialog.logDebug("location[0]:"+this.dialog.anchorLocation[0]+"location[1]:"+this.dialog.anchorLocation[1],true);
			this.dialog.phoneKeypad.positionWindow(this.dialog.anchorLocation[0]+ 
					this.dialog.cellWidth * this.dialog.phoneIndex, this.dialog.anchorLocation[1], true);
			this.dialog.phoneKeypad.showKeypad();
			// Index 11 means all eleven digits are entered. The last cell gets the focus
			// background and confirm gets the normal one.
			if(dialog.phoneIndex==11){
				dialog.phoneViews[dialog.phoneIndex - 1]
						.setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
				dialog.confirmButton
						.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
			}
	}
}
