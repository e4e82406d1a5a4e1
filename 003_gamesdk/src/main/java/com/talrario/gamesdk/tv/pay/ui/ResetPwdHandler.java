/*
 * Applies messages to the three digit fields of PayResetPwdDialog, chosen by arg2: 0 is the SMS
 * code, 1 the new password and 2 its confirmation. what 2485 updates the SMS button countdown; 1
 * enters a digit; 2 deletes one or, when obj is true, clears the field; 3 goes back.
 * ResetPwdCursorListener changes the SMS length before a message is handled, while the password
 * lengths are changed here, so their index math differs. Finishing a field moves focus onward and
 * calls refreshInputState.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 处理重置支付密码中的消息事件
 */
final class ResetPwdHandler extends Handler {
	final PayResetPwdDialog dialog;

	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
	 * created on a thread that has one.
	 */
	ResetPwdHandler(PayResetPwdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		Resources resources;
		switch (msg.what) {
		case 2485:
			// The countdown text is formatted from a resource read between hookContext and
			// restoreContext, with arg1 as the remaining count.
			PluginResourceHelper.hookContext(this.dialog.context2);
			resources = this.dialog.context2.getResources();
			String sendBtnTxt = String.format(resources
					.getString(R.string.dialog_pay_login_get_smscode_btn_time),
					String.valueOf(msg.arg1));// 设置计时中的文本信息
			this.dialog.smsButton.setText(sendBtnTxt);
			// At zero or below, the SMS button is re-enabled and relabelled and the timer is
			// cancelled, so timer must be set while the countdown runs.
			if (msg.arg1 <= 0) {
				this.dialog.setSmsButtonEnabled(true);
				this.dialog.smsButton
						.setText(resources
								.getString(R.string.dialog_pay_login_get_smscode_btn));
				this.dialog.timer.cancel();
			}
			PluginResourceHelper.restoreContext(this.dialog.context2);
			break;
		case 2://处理退格按钮事件
			//根据传入的视图标示判断响应哪一个功能
			if(msg.arg2==0){
				//如果是短信验证码tab时
				if((Boolean)msg.obj){
					for (TextView tv : dialog.smsCodeViews) {
						tv.setText("");
						tv.setSelected(false);
					}
					dialog.smsCodeViews[0].setSelected(true);
					dialog.smsCodeLength=0;
				}else{
					//修改当前选中的文本控件内容
					dialog.smsCodeViews[dialog.smsCodeLength].setText("");
					if (dialog.smsCodeViews != null) {
						for (int i = 0; i < dialog.smsCodeViews.length; i++) {
							dialog.smsCodeViews[i].setSelected(false);
						}
						if (dialog.smsCodeLength >= 0
								&& dialog.smsCodeLength < dialog.smsCodeViews.length) {
							dialog.smsCodeViews[dialog.smsCodeLength]
									.setSelected(true);
						}
					}
				}
				//更新位置信息
				dialog.verifyCodeInput
						.updateAnchorPosition(dialog.smsCodeViews[dialog.smsCodeLength]);
				if(dialog.smsCodeLength==0){
					dialog.verifyCodeInput.focusDigit(5);
				}
				return;
			}
			
			//如果是输入支付密码的tab时
			if (msg.arg2 == 1) {
				if((Boolean)(msg.obj)){
					for (TextView tv : dialog.pwdViews) {
						tv.setText("");
						tv.setSelected(false);
					}
					dialog.pwdViews[0].setSelected(true);
					dialog.pwdLength=0;
				}else{
					// The password lengths are lowered here instead, before the cell is emptied;
					// e.g. from 3 digits the length becomes 2 and cell 2 is cleared.
					dialog.pwdLength--;
					dialog.pwdViews[dialog.pwdLength].setText("");
					if (dialog.pwdViews != null) {
						for (int i = 0; i < dialog.pwdViews.length; i++) {
							dialog.pwdViews[i].setSelected(false);
						}
						if (dialog.pwdLength >= 0
								&& dialog.pwdLength < dialog.pwdViews.length) {
							dialog.pwdViews[dialog.pwdLength]
									.setSelected(true);
						}
					}
				}

				// The keypad re-anchors at the cell at the new length, which is cell 0 after a
				// clear, where focusDigit(5) is also called.
				dialog.pwdInput
						.updateAnchorPosition(dialog.pwdViews[dialog.pwdLength]);
				if(dialog.pwdLength==0){
					dialog.pwdInput.focusDigit(5);
				}
				return;
			}
			
			//如果是确认支付密码的tab时
			if (msg.arg2 == 2) {
				if((Boolean)msg.obj){
					for (TextView tv : dialog.confirmPwdViews) {
						tv.setText("");
						tv.setSelected(false);
					}
					dialog.confirmPwdViews[0].setSelected(true);
					dialog.confirmPwdLength=0;
				}else{
					// Same order as the password field: lower the length first, then empty the
					// cell it now indexes.
					dialog.confirmPwdLength--;
					dialog.confirmPwdViews[dialog.confirmPwdLength].setText("");
					if (dialog.confirmPwdViews != null) {
						for (int i = 0; i < dialog.confirmPwdViews.length; i++) {
							dialog.confirmPwdViews[i].setSelected(false);
						}
						if (dialog.confirmPwdLength >= 0
								&& dialog.confirmPwdLength < dialog.confirmPwdViews.length) {
							dialog.confirmPwdViews[dialog.confirmPwdLength]
									.setSelected(true);
						}
					}
					
				}
				
				dialog.confirmPwdInput
						.updateAnchorPosition(dialog.confirmPwdViews[dialog.confirmPwdLength]);
				if(dialog.confirmPwdLength==0){
					dialog.confirmPwdInput.focusDigit(5);
				}
				return;
			}
			break;
		case 1://处理输入数据事件
			//根据传入的视图标示判断响应哪一个功能
			if (msg.arg2 == 0) {// ---输入短信验证码时--
				// The cursor listener already raised smsCodeLength, so the digit goes into cell
				// length - 1; e.g. the first digit fills cell 0.
				dialog.smsCodeViews[dialog.smsCodeLength - 1].setText(String
						.valueOf(msg.arg1));
				for (int i = 0; i < dialog.smsCodeViews.length; i++) {
					dialog.smsCodeViews[i].setSelected(false);
				}
				// A complete code makes the password layout focusable before moving focus there,
				// hides the SMS keypad and refreshes state for field 0.
				if (dialog.smsCodeLength == dialog.smsCodeViews.length) {
					// 验证码输入完毕
					dialog.pwdLayout.setFocusable(true);
					dialog.pwdLayout.setFocusableInTouchMode(true);
					dialog.pwdLayout.requestFocus();
					dialog.pwdLayout.requestFocusFromTouch();
					dialog.verifyCodeInput.hide();
					PayResetPwdDialog.refreshInputState(dialog, msg.arg2);
				}else{
					dialog.smsCodeViews[dialog.smsCodeLength]
							.setSelected(true);
					dialog.verifyCodeInput
							.updateAnchorPosition(dialog.smsCodeViews[dialog.smsCodeLength]);
				}
			}else if(msg.arg2==1){
				//--输入支付密码时--
				dialog.pwdViews[dialog.pwdLength].setText("*");
				// The cell shows only '*' while the digit itself is kept in pwdDigits at the same
				// index; the length is raised after both writes.
				dialog.pwdDigits[dialog.pwdLength] = msg.arg1;
				dialog.pwdLength++;
				for (int i = 0; i < dialog.pwdViews.length; i++) {
					dialog.pwdViews[i].setSelected(false);
				}
				// This is checked after the increment, so reaching the cell count hides the keypad
				// and passes focus to the confirmation layout.
				if(dialog.pwdLength>=0&&dialog.pwdLength<dialog.pwdViews.length){
					dialog.pwdViews[dialog.pwdLength].setSelected(true);
					dialog.pwdInput.updateAnchorPosition(dialog.pwdViews[dialog.pwdLength]);
				}else if(dialog.pwdLength==dialog.pwdViews.length){
					//支付密码输入完毕后
					dialog.pwdConfirmLayout.setFocusable(true);
					dialog.pwdConfirmLayout.setFocusableInTouchMode(true);
					dialog.pwdConfirmLayout.requestFocus();
					dialog.pwdConfirmLayout.requestFocusFromTouch();
					dialog.pwdInput.hide();
					PayResetPwdDialog.refreshInputState(dialog, msg.arg2);
				}
			}else if(msg.arg2==2){
				//--确认支付密码时--
				dialog.confirmPwdViews[dialog.confirmPwdLength].setText("*");
				// Confirmation digits are masked and stored in confirmPwdDigits the same way.
				dialog.confirmPwdDigits[dialog.confirmPwdLength] = msg.arg1;
				dialog.confirmPwdLength++;
				for (int i = 0; i < dialog.confirmPwdViews.length; i++) {
					dialog.confirmPwdViews[i].setSelected(false);
				}
				if(dialog.confirmPwdLength>=0&&dialog.confirmPwdLength<dialog.confirmPwdViews.length){
					dialog.confirmPwdViews[dialog.confirmPwdLength].setSelected(true);
					dialog.confirmPwdInput.updateAnchorPosition(dialog.confirmPwdViews[dialog.confirmPwdLength]);
				}else if(dialog.confirmPwdLength==dialog.confirmPwdViews.length){
					
					//输入完成后响应事件
					dialog.confirmButton.setFocusable(true);
					dialog.confirmButton.setFocusableInTouchMode(true);
					dialog.confirmButton.requestFocus();
					dialog.confirmButton.requestFocusFromTouch();
					dialog.confirmPwdInput.hide();
					PayResetPwdDialog.refreshInputState(dialog, msg.arg2);
				}
			}

			break;
			
		case 3:
			// what 3 is sent by ResetPwdCursorListener.onCancel and is handled like pressing back.
			dialog.onBackPressed();
			break;
		default:
			break;
		}
	}
}
