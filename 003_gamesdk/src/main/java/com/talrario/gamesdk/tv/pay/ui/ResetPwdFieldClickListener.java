/*
 * Each click on the reset dialog's SMS-code field builds a new NinePadDialog tied to
 * ResetPwdCursorListener, stores it in verifyCodeInput, selects the next empty cell and shows the
 * keypad anchored there.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;

/**
 * 重置支付密码中点击短信验证码输入框时的监听事件
 */
final class ResetPwdFieldClickListener implements View.OnClickListener {
	final PayResetPwdDialog dialog;
	
	ResetPwdFieldClickListener(PayResetPwdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// 点击短信验证码输入框时，出现数字键盘
		dialog.verifyCodeInput = new NinePadDialog(this.dialog.context2,
				new ResetPwdCursorListener(this));// 初始化键盘

		// Records the first cell's screen x and y in inputIndexes.
		this.dialog.smsCodeViews[0]
				.getLocationOnScreen(this.dialog.inputIndexes);

		for (int i = 0; i < this.dialog.smsCodeViews.length; i++) {// 所有控件非选中状态
			this.dialog.smsCodeViews[i].setSelected(false);
		}

		if (dialog.smsCodeLength >= 0
				&& this.dialog.smsCodeLength < this.dialog.smsCodeViews.length) {// 当前选中状态
			this.dialog.smsCodeViews[dialog.smsCodeLength].setSelected(true);
			dialog.verifyCodeInput
					.showAtAnchor(this.dialog.smsCodeViews[dialog.smsCodeLength]);// 在当前焦点下弹出键盘
		} else {
			// With every cell filled, nothing is selected and the keypad anchors at the last cell;
			// e.g. a length of 6 with six cells anchors at index 5.
			this.dialog.verifyCodeInput
					.showAtAnchor(dialog.smsCodeViews[dialog.smsCodeLength - 1]);
		}
	}
}
