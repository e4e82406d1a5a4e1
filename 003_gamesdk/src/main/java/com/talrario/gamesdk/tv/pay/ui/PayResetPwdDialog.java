/*
 * Runs the dialog that resets a six-digit payment password: the user gets an SMS code, then enters
 * the code, a new password and the same password again, each through a number-pad dialog. The
 * constructor binds three rows of six digit views and wires per-row click and focus listeners plus
 * one shared key listener. dispatchKey forwards remote digits to whichever pad is showing.
 * checkInput rebuilds the entered strings and decides the hint text and whether confirm is
 * clickable, and requestReset passes two strings to PayController. A java.util.Timer drives the
 * SMS countdown and is cancelled on dismiss.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;

public class PayResetPwdDialog extends BaseDialog {
	
	/* Cross-method use variables */
	Context context2;
	String phone;
	String orderNo;
	// Run after a back click (closeAction) and after a successful reset is confirmed
	// (retryAction); the three-argument form has neither.
	private static final Runnable NOTHING = new Runnable() {
		public void run() {
		}
	};
	Runnable closeAction;
	Runnable retryAction;
	boolean smsSent;
	PayLoadDialog loadingDialog;
	/**
	 * Replaced by each startCountdown call and cancelled in dismiss; hide leaves it running.
	 */
	Timer timer;
	
	/* 各输入阶段对应的数字键盘 */
	NinePadDialog verifyCodeInput;
	NinePadDialog pwdInput;
	NinePadDialog confirmPwdInput;
	
	/* 验证码 */
	String smsCode = "";
	/* 用户密码 */
	private String pwd = "";
	/* 确认密码 */
	String confirmPwd = "";
		
	
	/* 6位验证码&用户充值密码的显示与键入  */
	TextView[] smsCodeViews = new TextView[6];//6位验证码
	TextView[] pwdViews = new TextView[6];//用户设置的6位数交易密码
	TextView[] confirmPwdViews = new TextView[6];//再次输入的6位数交易密码
	
	/**
	 * The password strings are rebuilt from these digit arrays, while the code string is rebuilt
	 * from the smsCodeViews text. Keep each array in step with its view row.
	 */
	int[] pwdDigits = new int[6];
	int[] confirmPwdDigits = new int[6];

	/**
	 * Each counter is the number of filled cells in its row, from 0 to 6. checkInput reads only
	 * that many cells, and onBackPressed moves focus on once a counter reaches 6.
	 */
	int pwdLength = 0;//交易密码长度，用于验证完整性
	int smsCodeLength = 0;//验证码长度
	int confirmPwdLength = 0;//确认密码长度
	int countdownSeconds = 0;

	int[] inputIndexes = new int[2];	
	
	private int presetSize = 50;
	
	/**
	 * A single listener instance is shared by all three input rows.
	 */
	private View.OnKeyListener keyListener = new PayResetPwdKeyListener(this);
	Handler handler = new ResetPwdHandler(this);
	
	AnimationDrawable smsFocusAnimation;
	Button smsButton;
	Button confirmButton;
	private Button backButton;

	/* 处理密码错误类型提示文字 */
	TextView errorText;
	
	LinearLayout codeLayout;
	LinearLayout pwdLayout;
	LinearLayout pwdConfirmLayout;

	
	public PayResetPwdDialog(Context theContext, String phone,String orderNo) {
		this(theContext, orderNo, phone, NOTHING, NOTHING);
	}

	public PayResetPwdDialog(Context theContext, String orderNo, String phone, Runnable closeAction, Runnable retryAction) {
		super(theContext, R.style.PayBaseDialog, R.layout.dialog_pay_reset_password, 1);
		
		// Kept for the resource lookups that follow, each wrapped in hookContext/restoreContext.
		context2 = theContext;
		this.phone = phone;
		this.orderNo = orderNo;
		this.closeAction = closeAction;
		this.retryAction = retryAction;
		// Resource and view lookups in this class are bracketed by PluginResourceHelper.hookContext/restoreContext.
		// Keep the pairing when adding new lookups.
		PluginResourceHelper.hookContext(context2);
		
		
		loadingDialog = new PayLoadDialog(context2);
		
		smsFocusAnimation = (AnimationDrawable) context2.getResources().getDrawable(R.drawable.pay_vercode_enable_focus);
		smsButton = (Button) getContentView().findViewById(R.id.pay_item_get_smscode_btn);
		
		// 提示文字中第11到14个字符显示为绿色
		int color = context2.getResources().getColor(R.color.key_green);
		int[] colors = {color, color};
		int[] starts = {11};
		int[] ends = {14};
		TextView smsHintText = (TextView) getContentView().findViewById(R.id.pay_item_get_smscode);
		// highlightText gets one span, from index 11 to 14 of the hint's current text; the count
		// passed is starts.length, which is 1.
		smsHintText.setText(NetworkUtil2.highlightText(smsHintText.getText().toString(), colors, starts, ends, starts.length));
		
		confirmButton = (Button) getContentView().findViewById(R.id.btn_confirm);
		backButton = (Button) getContentView().findViewById(R.id.btn_back);
		errorText = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error);
		codeLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_verifycode);
		pwdLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_pwd);
		pwdConfirmLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_pwd_confirm);

		/*
		 * 获取验证码输入框组件
		 */
		smsCodeViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv0);
		smsCodeViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv01);
		smsCodeViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv02);
		smsCodeViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv03);
		smsCodeViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv04);
		smsCodeViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv05);

		/*
		 * 获取pwd输入框组件并进行处理
		 */
		pwdViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv0);
		pwdViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv1);
		pwdViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv2);
		pwdViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv3);
		pwdViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv4);
		pwdViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv5);

		/*
		 * 获取确认密码输入框组件
		 */
		confirmPwdViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv10);
		confirmPwdViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv11);
		confirmPwdViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv12);
		confirmPwdViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv13);
		confirmPwdViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv14);
		confirmPwdViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv15);

		// Focus goes to the SMS button first because setSmsButtonEnabled swaps the background only
		// while the button is focused.
		smsButton.setFocusable(true);
		smsButton.setFocusableInTouchMode(true);
		smsButton.requestFocus();
		smsButton.requestFocusFromTouch();

		this.setSmsButtonEnabled(true);
		
		PayPhoneDialog.updateLoginState(this, context2, phone);
		
		// Each row gets its own click and focus listener but shares keyListener.
		codeLayout.setOnClickListener(new ResetPwdFieldClickListener(this));
		codeLayout.setOnFocusChangeListener(new ResetPwdFocusListener(this));
		codeLayout.setOnKeyListener(keyListener);
		pwdLayout.setOnClickListener(new ResetPwdPadClickListener(this));
		pwdLayout.setOnFocusChangeListener(new ResetPwdSecondFocusListener(this));
		pwdLayout.setOnKeyListener(keyListener);
		pwdConfirmLayout.setOnClickListener(new ResetPwdSecondPadClickListener(this));
		pwdConfirmLayout.setOnFocusChangeListener(new PwdBoxFocusListener(this));
		pwdConfirmLayout.setOnKeyListener(keyListener);
		smsButton.setOnFocusChangeListener(new SmsButtonFocusListener(this));
		smsButton.setOnClickListener(new SmsButtonClickListener(this));
		confirmButton.setOnClickListener(new PayResetPwdConfirmClickListener(this));
		// Set after the listener, which makes the button clickable: only checkInput makes it
		// clickable again, and only when the code and both passwords are 6 long and equal.
		confirmButton.setClickable(false);
		backButton.setOnClickListener(new DismissClickListener(this));

		// Every lookup in the constructor runs before this restore.
		PluginResourceHelper.restoreContext(context2);
	}
	
	/**
	 * 清空所有输入框
	 */
	static void clearInputs(PayResetPwdDialog dialog) {
		// Clears the views, their selection marks and the length counters, but leaves pwdDigits,
		// confirmPwdDigits and the built strings. A string becomes empty only when checkInput
		// later runs for that row while its length is 0.
		for (TextView view : dialog.smsCodeViews) {
			view.setText("");
			view.setSelected(false);
		}
		dialog.smsCodeLength = 0;
		for (TextView view : dialog.pwdViews) {
			view.setText("");
			view.setSelected(false);
		}
		dialog.pwdLength = 0;
		for (TextView view : dialog.confirmPwdViews) {
			view.setText("");
			view.setSelected(false);
		}
		dialog.confirmPwdLength = 0;
	}
	
	/**
	 * 拼接指定阶段（0验证码，1密码，2确认密码）已输入的内容，并更新提示文字和确认按钮
	 */
	private void checkInput(int type) {
		// Only the row named by type is rebuilt, so the other two strings keep their last built
		// value. Any other type rebuilds nothing but still runs the checks below.
		if (type == 0 && smsCodeViews != null && smsCodeLength >= 0 && smsCodeLength <= smsCodeViews.length) {
			smsCode = "";
			for (int index = 0; index < smsCodeLength; index++) {
				smsCode += smsCodeViews[index].getText().toString();
			}
		} else if (type == 1 && pwdViews != null && pwdLength >= 0 && pwdLength <= pwdViews.length) {
			pwd = "";
			for (int index = 0; index < pwdLength; index++) {
				pwd += pwdDigits[index];
			}
		} else if (type == 2 && confirmPwdViews != null && confirmPwdLength >= 0 && confirmPwdLength <= confirmPwdViews.length) {
			confirmPwd = "";
			for (int index = 0; index < confirmPwdLength; index++) {
				confirmPwd += confirmPwdDigits[index];
			}
		}
		// The code must be complete before the passwords are judged. Example: with a 6-digit code,
		// pwd "123456" and confirm "" shows the confirm prompt. Confirm "123" falls to the error
		// text, and confirm "123456" hides the text and makes confirm clickable.
		if (smsCode.length() == smsCodeViews.length) {
			if (pwd.length() == pwdViews.length && confirmPwd.length() == confirmPwdViews.length) {
				// The strings hold only digits, so ignoring case still compares them exactly.
				if (pwd.equalsIgnoreCase(confirmPwd)) {
					errorText.setVisibility(View.INVISIBLE);
					confirmButton.setClickable(true);
				} else {
					PluginResourceHelper.hookContext(context2);
					errorText.setText(context2.getResources().getString(R.string.tv_input_new_pwd_diff));
					errorText.setVisibility(View.VISIBLE);
					PluginResourceHelper.restoreContext(context2);
					confirmButton.setClickable(false);
				}
			} else if (pwd.length() == pwdViews.length && confirmPwd.length() == 0) {
				PluginResourceHelper.hookContext(context2);
				errorText.setText(context2.getResources().getString(R.string.tv_input_new_pwd_confirm));
				errorText.setVisibility(View.VISIBLE);
				PluginResourceHelper.restoreContext(context2);
				confirmButton.setClickable(false);
			} else if (pwd.length() == 0 && confirmPwd.length() == 0) {
				PluginResourceHelper.hookContext(context2);
				errorText.setText(context2.getResources().getString(R.string.tv_input_new_pwd_input));
				errorText.setVisibility(View.VISIBLE);
				PluginResourceHelper.restoreContext(context2);
				confirmButton.setClickable(false);
			} else {
				PluginResourceHelper.hookContext(context2);
				errorText.setText(context2.getResources().getString(R.string.tv_input_new_pwd_error));
				errorText.setVisibility(View.VISIBLE);
				PluginResourceHelper.restoreContext(context2);
				confirmButton.setClickable(false);
			}
		} else if (smsCode.length() == 0) {
			errorText.setVisibility(View.VISIBLE);
			PluginResourceHelper.hookContext(context2);
			errorText.setText(context2.getResources().getString(R.string.dialog_pay_login_input_smscode));
			PluginResourceHelper.restoreContext(context2);
			confirmButton.setClickable(false);
		} else {
			errorText.setVisibility(View.VISIBLE);
			PluginResourceHelper.hookContext(context2);
			errorText.setText(context2.getResources().getString(R.string.tv_input_error_code));
			PluginResourceHelper.restoreContext(context2);
			confirmButton.setClickable(false);
		}
	}
	
	/**
	 * 将按键交给当前显示的数字键盘
	 */
	static void dispatchKey(PayResetPwdDialog dialog, int key) {
		// Only one pad receives the key, checked in the order password, code, confirm. With none
		// showing, the key is dropped.
		if (dialog.pwdInput != null && dialog.pwdInput.isShowing()) {
			dialog.pwdInput.handleDigit(key);
		} else if (dialog.verifyCodeInput != null && dialog.verifyCodeInput.isShowing()) {
			dialog.verifyCodeInput.handleDigit(key);
		} else if (dialog.confirmPwdInput != null && dialog.confirmPwdInput.isShowing()) {
			dialog.confirmPwdInput.handleDigit(key);
		}
	}
	
	/**
	 * The outcome is delivered to ResetPwdResultListener, which holds this dialog.
	 */
	static void requestReset(PayResetPwdDialog dialog, String first, String second) {
		// No length or match check happens here, and PayController receives the two strings as
		// given.
		PayController.getInstance().resetPassword(first, second, new ResetPwdResultListener(dialog));
	}
	
	static void updateSmsButton(PayResetPwdDialog dialog, boolean enable) {
		dialog.setSmsButtonEnabled(enable);
	}
	
	/**
	 * 设置短信按钮是否可用，获得焦点时切换背景
	 */
	void setSmsButtonEnabled(boolean enable) {
		smsButton.setEnabled(enable);
		// When the button is not focused, only the enabled state changes and the background is
		// left as is.
		if (smsButton.isFocused()) {
			if (enable) {
				smsButton.setBackgroundDrawable(smsFocusAnimation);
				smsFocusAnimation.start();
			} else {
				smsFocusAnimation.stop();
				PluginResourceHelper.hookContext(context2);
				smsButton.setBackgroundResource(R.drawable.pay_vercode_button);
				PluginResourceHelper.restoreContext(context2);
			}
		}
	}		
	
	/**
	 * 关闭所有输入用的数字键盘
	 */
	void stopAllInputs() {
		if (pwdInput != null) {
			pwdInput.hide();
		}
		if (confirmPwdInput != null) {
			confirmPwdInput.hide();
		}
		if (verifyCodeInput != null) {
			verifyCodeInput.hide();
		}
	}
	
	static void refreshInputState(PayResetPwdDialog dialog, int type) {
		dialog.checkInput(type);
	}
	
	/**
	 * 重新开始每秒一次的倒计时
	 */
	static void startCountdown(PayResetPwdDialog dialog) {
		// A cancelled Timer cannot schedule again, so a new one is made. Cancelling the old one
		// first keeps a single countdown ticking. The task runs at once and then every 1000 ms on
		// the timer's own thread.
		if (dialog.timer != null) {
			dialog.timer.cancel();
		}
		dialog.timer = new Timer();
		SmsCountdownTask task = new SmsCountdownTask(dialog);
		dialog.timer.scheduleAtFixedRate(task, 0L, 1000L);
	}
	
	// Counts down from the given seconds on the SMS button.
	final void startCountdown(int seconds) {
		// Set before scheduling, because the task's first tick runs with no delay.
		countdownSeconds = seconds;
		startCountdown(this);
	}

	@Override
	public void dismiss() {
		// Cancelling the timer stops further ticks once the dialog is gone; hide leaves the
		// countdown running.
		super.dismiss();
		stopAllInputs();
		if (timer != null) {
			timer.cancel();
		}
	}
	
	@Override
	public void hide() {
		super.hide();
		stopAllInputs();
	}

	@Override
	public void onBackPressed() {
		// Back first closes whichever pad is open. If that pad's row is full, focus moves to the
		// next step: code row to password row, password row to confirm row, confirm row to the
		// confirm button. checkInput then refreshes the hint for that row. Only when no pad is
		// open does back reach the superclass.
		if (verifyCodeInput != null && verifyCodeInput.isShowing()) {
			verifyCodeInput.hide();
			if (smsCodeLength == smsCodeViews.length) {
				pwdLayout.setFocusable(true);
				pwdLayout.setFocusableInTouchMode(true);
				pwdLayout.requestFocus();
				pwdLayout.requestFocusFromTouch();
			}
			checkInput(0);
		} else if (pwdInput != null && pwdInput.isShowing()) {
			pwdInput.hide();
			if (pwdLength == pwdViews.length) {
				pwdConfirmLayout.setFocusable(true);
				pwdConfirmLayout.setFocusableInTouchMode(true);
				pwdConfirmLayout.requestFocus();
				pwdConfirmLayout.requestFocusFromTouch();
			}
			checkInput(1);
		} else if (confirmPwdInput != null && confirmPwdInput.isShowing()) {
			confirmPwdInput.hide();
			if (confirmPwdLength == confirmPwdViews.length) {
				confirmButton.setFocusable(true);
				confirmButton.setFocusableInTouchMode(true);
				confirmButton.requestFocus();
				confirmButton.requestFocusFromTouch();
			}
			checkInput(2);
		} else {
			super.onBackPressed();
		}
	}
}
