package com.talrario.gamesdk.tv.pay.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

/**
 * 处理平台充值中的消息事件
 */
final class PayPhoneHandler extends Handler {
	final PayPhoneDialog dialog;
	
	/**
	 * Messages run on the given looper's thread.
	 */
	PayPhoneHandler(PayPhoneDialog dialog,Looper looper){
		super(looper);
		this.dialog=dialog;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		// The base dispatch runs any callback or handleMessage before the switch below.
		super.dispatchMessage(msg);
		

		dialog.logDebug("=======msg.what=====" + msg.what + "\n=======msg.arg1====="
				+ msg.arg1 + "\n=======msg.arg2====="
				+ msg.arg2,true);
		
		switch (msg.what) {
		// Countdown tick: at zero the button becomes clickable again, the timer is cancelled and
		// reset, and confirm becomes focusable.
		case 2485:
			UserSessionGuard.enter(dialog.payContext);
			Resources resources=dialog.payContext.getResources();
			String sendBtnTxt=String.format(resources
					.getString(R.string.dialog_pay_login_get_smscode_btn_time),
					String.valueOf(msg.arg1));// 设置计时中的文本信息
			dialog.sendCodeButton.setText(sendBtnTxt);
			if (msg.arg1 <= 0) {
				dialog.sendCodeButton.setClickable(true);
				dialog.sendCodeButton.setText(R.string.dialog_pay_login_get_smscode_btn);
				if (dialog.timer != null) {
					dialog.timer.cancel();
					dialog.resetSmsTimer();
				}
				dialog.confirmButton.setFocusable(true);
			}
			UserSessionGuard.exit(dialog.payContext);
			break;
			
		case 2://处理退格按钮事件
			//根据传入的视图标示判断响应哪一个功能
			if(msg.arg2==0){
				//如果是短信验证码tab时
				dialog.smsCodeViews[dialog.smsCodeIndex].setText("");
				if (dialog.smsCodeViews != null) {
					for (int i = 0; i < dialog.smsCodeViews.length; i++) {
						dialog.smsCodeViews[i].setSelected(false);
					}
					if (dialog.smsCodeIndex >= 0
							&& dialog.smsCodeIndex < dialog.smsCodeViews.length) {
						dialog.smsCodeViews[dialog.smsCodeIndex]
								.setSelected(true);
					}
				}
				// The keypad x is anchorLocation[0] + index * cellWidth. For example, index 3 with
				// cellWidth 60 gives an offset of 180.
				dialog.smsKeypad
						.positionWindow(dialog.anchorLocation[0] + dialog.smsCodeIndex
								* dialog.cellWidth, dialog.anchorLocation[1],
								false);
				break;
			}else if(msg.arg2==3){
				//如果是输入手机号码的tab时
				dialog.phoneViews[dialog.phoneIndex].setText("");
				dialog.phoneKeypad.positionWindow(dialog.anchorLocation[0]
						+ dialog.phoneIndex * dialog.cellWidth,
						dialog.anchorLocation[1], true);

				break;
			}

			break;
		case 1://处理输入数据事件
			//根据传入的视图标示判断响应哪一个功能
			if (msg.arg2 == 0) {// ---输入短信验证码时--
				// Digits are applied only while the keypad is showing. The index was advanced
				// before posting, so the digit goes to index-1.
				if (dialog.smsKeypad != null
						&& dialog.smsKeypad.isKeypadShowing()) {
					dialog.smsCodeViews[dialog.smsCodeIndex - 1]
							.setText(String.valueOf(msg.arg1));
					dialog.refreshInputViews();

					if (dialog.smsCodeViews!= null) {
						for (int i = 0; i < dialog.smsCodeViews.length; i++) {
							dialog.smsCodeViews[i].setSelected(false);
						}
						if (dialog.smsCodeIndex >= 0
								&& dialog.smsCodeIndex < dialog.smsCodeViews.length) {
							dialog.smsCodeViews[dialog.smsCodeIndex]
									.setSelected(true);
						}
						// All SMS cells filled: the keypad hides and the phone state (3) is
						// advanced, then the SMS state (arg2).
						if (dialog.smsCodeIndex == dialog.smsCodeViews.length) {
							dialog.smsKeypad.hideKeypad();
							dialog.advanceInputState(3);
							dialog.advanceInputState(msg.arg2);
						}
					}
					dialog.smsKeypad.positionWindow(dialog.anchorLocation[0]
							+ dialog.smsCodeIndex
							* dialog.cellWidth, dialog.anchorLocation[1], false);
					
					break;
				}
			}else if(msg.arg2==3){
				//--输入手机号码时--
				if (dialog.phoneKeypad != null
						&& dialog.phoneKeypad.isKeypadShowing()) {
					dialog.phoneViews[dialog.phoneIndex - 1]
							.setText(String.valueOf(msg.arg1));

					// Phone number complete when the index reaches the cell count.
					if (dialog.phoneIndex == dialog.phoneViews.length) {
						dialog.phoneKeypad.hideKeypad();
						dialog.advanceInputState(msg.arg2);
					}
					dialog.phoneKeypad.positionWindow(dialog.anchorLocation[0]+ dialog.phoneIndex* dialog.cellWidth, dialog.anchorLocation[1], true);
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
		
		// Focus is refreshed after every input, delete or back message.
		if(msg.what == 1
				|| msg.what == 2
				|| msg.what == 3){
			dialog.refreshFocus();
		}
	}
}
