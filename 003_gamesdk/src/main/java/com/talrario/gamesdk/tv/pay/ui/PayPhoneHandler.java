/*
 * Applies keypad and countdown messages to PayPhoneDialog on the looper it is given: 2485 shows
 * the SMS button countdown from arg1, 1 writes a digit, 2 empties a cell and 3 goes back. For 1
 * and 2, arg2 picks the field, 0 for the SMS-code cells and 3 for the phone cells, and the keypad
 * is moved to follow the current count.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 处理平台充值中的消息事件
 */
final class PayPhoneHandler extends Handler {
	final PayPhoneDialog dialog;
	
	PayPhoneHandler(PayPhoneDialog dialog,Looper looper){
		super(looper);
		this.dialog=dialog;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		// super runs first, so posted Runnables and handleMessage still work; a posted Runnable's
		// message has what 0 and falls to default.
		super.dispatchMessage(msg);
		

		dialog.logDebug("=======msg.what=====" + msg.what + "\n=======msg.arg1====="
				+ msg.arg1 + "\n=======msg.arg2====="
				+ msg.arg2,true);
		
		switch (msg.what) {
		case 2485:
			PluginResourceHelper.hookContext(dialog.context);
			Resources resources=dialog.context.getResources();
			String sendBtnTxt=String.format(resources
					.getString(R.string.dialog_pay_login_get_smscode_btn_time),
					String.valueOf(msg.arg1));// 设置计时中的文本信息
			dialog.getSmsCodeButton.setText(sendBtnTxt);
			// At zero or below the countdown ends: the button is clickable again with its plain
			// label, the timer is cancelled and cleared, and confirmButton becomes focusable.
			if (msg.arg1 <= 0) {
				dialog.getSmsCodeButton.setClickable(true);
				dialog.getSmsCodeButton.setText(R.string.dialog_pay_login_get_smscode_btn);
				if (dialog.countdownTimer != null) {
					dialog.countdownTimer.cancel();
					PayPhoneDialog.clearCountdownTimer(dialog);
				}
				dialog.confirmButton.setFocusable(true);
			}
			PluginResourceHelper.restoreContext(dialog.context);
			break;
			
		case 2://处理退格按钮事件
			//根据传入的视图标示判断响应哪一个功能
			if(msg.arg2==0){
				//如果是短信验证码tab时
				dialog.codeDigitViews[dialog.codeDigitCount].setText("");
				if (dialog.codeDigitViews != null) {
					for (int i = 0; i < dialog.codeDigitViews.length; i++) {
						dialog.codeDigitViews[i].setSelected(false);
					}
					if (dialog.codeDigitCount >= 0
							&& dialog.codeDigitCount < dialog.codeDigitViews.length) {
						dialog.codeDigitViews[dialog.codeDigitCount]
								.setSelected(true);
					}
				}
				// The keypad x is cursorPosition[0] + codeDigitCount * digitWidth. For example, count 3
				// with digitWidth 60 gives an offset of 180.
				dialog.codePopup
						.positionWindow(dialog.cursorPosition[0] + dialog.codeDigitCount
								* dialog.digitWidth, dialog.cursorPosition[1],
								false);
				break;
			}else if(msg.arg2==3){
				//如果是输入手机号码的tab时
				dialog.phoneDigitViews[dialog.phoneDigitCount].setText("");
				// PayPhoneCursorListener lowers phoneDigitCount right after posting, so the count
				// already points at the last filled cell; e.g. from 5 digits, cell 4 is emptied
				// and the keypad moves four cells right.
				dialog.numberPopup.positionWindow(dialog.cursorPosition[0]
						+ dialog.phoneDigitCount * dialog.digitWidth,
						dialog.cursorPosition[1], true);

				break;
			}

			break;
		case 1://处理输入数据事件
			//根据传入的视图标示判断响应哪一个功能
			if (msg.arg2 == 0) {// ---输入短信验证码时--
				if (dialog.codePopup != null
						&& dialog.codePopup.isShowing()) {
					// The count was raised before this message is handled, so the digit goes into
					// cell count - 1; e.g. the third digit fills cell 2.
					dialog.codeDigitViews[dialog.codeDigitCount - 1]
							.setText(String.valueOf(msg.arg1));
					dialog.highlightDigits();

					if (dialog.codeDigitViews!= null) {
						for (int i = 0; i < dialog.codeDigitViews.length; i++) {
							dialog.codeDigitViews[i].setSelected(false);
						}
						if (dialog.codeDigitCount >= 0
								&& dialog.codeDigitCount < dialog.codeDigitViews.length) {
							dialog.codeDigitViews[dialog.codeDigitCount]
									.setSelected(true);
						}
						// With every code cell filled, the keypad hides and checkInput runs for
						// the phone field (3) and then for the code field (0).
						if (dialog.codeDigitCount == dialog.codeDigitViews.length) {
							dialog.codePopup.hide();
							PayPhoneDialog.checkInput(dialog, 3);
							PayPhoneDialog.checkInput(dialog, msg.arg2);
						}
					}
					dialog.codePopup.positionWindow(dialog.cursorPosition[0]
							+ dialog.codeDigitCount
							* dialog.digitWidth, dialog.cursorPosition[1], false);
					
					break;
				}
			}else if(msg.arg2==3){
				//--输入手机号码时--
				if (dialog.numberPopup != null
						&& dialog.numberPopup.isShowing()) {
					dialog.phoneDigitViews[dialog.phoneDigitCount - 1]
							.setText(String.valueOf(msg.arg1));

					// A full phone number hides the keypad and checks the phone field; the window
					// is still repositioned afterwards.
					if (dialog.phoneDigitCount == dialog.phoneDigitViews.length) {
						dialog.numberPopup.hide();
						PayPhoneDialog.checkInput(dialog, msg.arg2);
					}
					dialog.numberPopup.positionWindow(dialog.cursorPosition[0]+ dialog.phoneDigitCount* dialog.digitWidth, dialog.cursorPosition[1], true);
					break;
				}
			}

			break;			
		case 3:
			dialog.onBackPressed();
			break;
		default:
			break;
		}
		
		// Digit, delete and back messages all end with highlightDigits, so a code digit triggers
		// it twice.
		if(msg.what == 1
				|| msg.what == 2
				|| msg.what == 3){
			dialog.highlightDigits();
		}
	}
}
