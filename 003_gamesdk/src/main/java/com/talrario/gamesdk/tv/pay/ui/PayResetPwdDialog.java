package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.user.UserSessionGuard;

import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;

/**
 * Reset flow for the trade password: a 6-digit SMS code, a new 6-digit password and the same
 * password again, each typed on its own NinePadDialog. Confirm only becomes clickable once all
 * three are full and both passwords match.
 */
public class PayResetPwdDialog extends BaseDialog {
	
	/* Cross-method use variables */
	Context context2;
	private String phone;
	String orderNo;
	PayLoadDialog mLoadDialog;
	Timer timer;
	
	/* 各输入阶段对应的数字键盘 */
	NinePadDialog codePad;
	NinePadDialog pwdPad;
	NinePadDialog pwdConfirmPad;
	
	/* 验证码 */
	String code = "";
	/* 用户密码 */
	private String pwd = "";
	/* 确认密码 */
	String pwdConfirm = "";
		
	
	/* 6位验证码&用户充值密码的显示与键入  */
	TextView[] codeViews = new TextView[6];//6位验证码
	TextView[] pwdViews = new TextView[6];//用户设置的6位数交易密码
	TextView[] pwdConfirmViews = new TextView[6];//再次输入的6位数交易密码
	
	/**
	 * The password strings are rebuilt from these digit arrays, while the code string is rebuilt
	 * from the codeViews text. Keep each array in step with its view row.
	 */
	int[] pwdDigits = new int[6];
	int[] pwdConfirmDigits = new int[6];

	/**
	 * Each length counts the filled slots and must stay within 0..6. checkInput reads indexes
	 * 0..length-1, and a value outside that range leaves the previous string unchanged.
	 */
	int pwdLength = 0;//交易密码长度，用于验证完整性
	int codeLength = 0;//验证码长度
	int pwdConfirmLength = 0;//确认密码长度
	int pendingInput = 0;

	int[] inputIndexes = new int[2];	
	
	private int presetSize = 50;
	
	/**
	 * One listener instance is shared by all three input rows.
	 */
	private View.OnKeyListener keyListener = new ResetPwdKeyListener(this);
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
		super(theContext, R.style.PayBaseDialog, R.layout.dialog_pay_reset_password, 1);
		
		context2 = theContext;
		this.phone = phone;
		this.orderNo = orderNo;
		// Resource and view lookups in this class are bracketed by UserSessionGuard.begin/end.
		// Keep the pairing when adding new lookups.
		UserSessionGuard.begin(context2);
		
		
		mLoadDialog = new PayLoadDialog(context2);
		
		smsFocusAnimation = (AnimationDrawable) context2.getResources().getDrawable(R.drawable.pay_vercode_enable_focus);
		smsButton = (Button) getContentView().findViewById(R.id.pay_item_get_smscode_btn);
		
		// 提示文字中第11到14个字符显示为绿色
		int color = context2.getResources().getColor(R.color.key_green);
		int[] colors = {color, color};
		int[] starts = {11};
		// The span count passed is starts.length, so starts and ends must keep the same length.
		int[] ends = {14};
		TextView smsHintText = (TextView) getContentView().findViewById(R.id.pay_item_get_smscode);
		smsHintText.setText(NetworkUtil2.highlightText(smsHintText.getText().toString(), colors, starts, ends, starts.length));
		
		confirmButton = (Button) getContentView().findViewById(R.id.btn_confirm);
		// Only checkInput makes this clickable again, and only when the code and both passwords
		// are 6 long and equal.
		confirmButton.setClickable(false);
		backButton = (Button) getContentView().findViewById(R.id.btn_back);
		errorText = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error);
		codeLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_verifycode);
		pwdLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_pwd);
		pwdConfirmLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_pwd_confirm);

		/*
		 * 获取验证码输入框组件
		 */
		codeViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv0);
		codeViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv01);
		codeViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv02);
		codeViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv03);
		codeViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv04);
		codeViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv05);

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
		pwdConfirmViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv10);
		pwdConfirmViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv11);
		pwdConfirmViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv12);
		pwdConfirmViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv13);
		pwdConfirmViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv14);
		pwdConfirmViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_pwd_tv15);

		// Focus has to be on the button before setSmsButtonEnabled(true). That method only
		// switches to the focus animation when the button is already focused.
		smsButton.setFocusable(true);
		smsButton.setFocusableInTouchMode(true);
		smsButton.requestFocus();
		smsButton.requestFocusFromTouch();

		this.setSmsButtonEnabled(true);
		
		PayPhoneDialog.bindPhone(this, context2, phone);
		
		codeLayout.setOnClickListener(new VerifyCodeClickListener(this));
		codeLayout.setOnFocusChangeListener(new VerifyCodeFocusListener(this));
		codeLayout.setOnKeyListener(keyListener);
		pwdLayout.setOnClickListener(new PwdClickListener(this));
		pwdLayout.setOnFocusChangeListener(new PwdFocusListener(this));
		pwdLayout.setOnKeyListener(keyListener);
		pwdConfirmLayout.setOnClickListener(new PwdConfirmClickListener(this));
		pwdConfirmLayout.setOnFocusChangeListener(new PwdConfirmFocusListener(this));
		pwdConfirmLayout.setOnKeyListener(keyListener);
		smsButton.setOnFocusChangeListener(new SmsButtonFocusListener(this));
		smsButton.setOnClickListener(new SmsButtonClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));

		UserSessionGuard.end(context2);
	}
	
	/**
	 * 清空所有输入框
	 */
	static void clearInputs(PayResetPwdDialog dialog) {
		for (TextView view : dialog.codeViews) {
			view.setText("");
			view.setSelected(false);
		}
		dialog.codeLength = 0;
		for (TextView view : dialog.pwdViews) {
			view.setText("");
			view.setSelected(false);
		}
		dialog.pwdLength = 0;
		for (TextView view : dialog.pwdConfirmViews) {
			view.setText("");
			view.setSelected(false);
		}
		dialog.pwdConfirmLength = 0;
	}
	
	/**
	 * 拼接指定阶段（0验证码，1密码，2确认密码）已输入的内容，并更新提示文字和确认按钮
	 */
	private void checkInput(int type) {
		if (type == 0 && codeViews != null && codeLength >= 0 && codeLength <= codeViews.length) {
			code = "";
			for (int index = 0; index < codeLength; index++) {
				code += codeViews[index].getText().toString();
			}
		} else if (type == 1 && pwdViews != null && pwdLength >= 0 && pwdLength <= pwdViews.length) {
			pwd = "";
			for (int index = 0; index < pwdLength; index++) {
				pwd += pwdDigits[index];
			}
		} else if (type == 2 && pwdConfirmViews != null && pwdConfirmLength >= 0 && pwdConfirmLength <= pwdConfirmViews.length) {
			pwdConfirm = "";
			for (int index = 0; index < pwdConfirmLength; index++) {
				pwdConfirm += pwdConfirmDigits[index];
			}
		}
		// The code is checked before the passwords, so an incomplete code hides any password
		// message.
		if (code.length() == codeViews.length) {
			if (pwd.length() == pwdViews.length && pwdConfirm.length() == pwdConfirmViews.length) {
				// Both strings hold only digits, so ignoring case makes no difference to this
				// comparison.
				if (pwd.equalsIgnoreCase(pwdConfirm)) {
					errorText.setVisibility(View.INVISIBLE);
					confirmButton.setClickable(true);
				} else {
					UserSessionGuard.begin(context2);
					errorText.setText(context2.getResources().getString(R.string.tv_input_new_pwd_diff));
					errorText.setVisibility(View.VISIBLE);
					UserSessionGuard.end(context2);
					confirmButton.setClickable(false);
				}
			} else if (pwd.length() == pwdViews.length && pwdConfirm.length() == 0) {
				UserSessionGuard.begin(context2);
				errorText.setText(context2.getResources().getString(R.string.tv_input_new_pwd_confirm));
				errorText.setVisibility(View.VISIBLE);
				UserSessionGuard.end(context2);
				confirmButton.setClickable(false);
			} else if (pwd.length() == 0 && pwdConfirm.length() == 0) {
				UserSessionGuard.begin(context2);
				errorText.setText(context2.getResources().getString(R.string.tv_input_new_pwd_input));
				errorText.setVisibility(View.VISIBLE);
				UserSessionGuard.end(context2);
				confirmButton.setClickable(false);
			} else {
				UserSessionGuard.begin(context2);
				errorText.setText(context2.getResources().getString(R.string.tv_input_new_pwd_error));
				errorText.setVisibility(View.VISIBLE);
				UserSessionGuard.end(context2);
				confirmButton.setClickable(false);
			}
		} else if (code.length() == 0) {
			errorText.setVisibility(View.VISIBLE);
			UserSessionGuard.begin(context2);
			errorText.setText(context2.getResources().getString(R.string.dialog_pay_login_input_smscode));
			UserSessionGuard.end(context2);
		} else {
			errorText.setVisibility(View.VISIBLE);
			UserSessionGuard.begin(context2);
			errorText.setText(context2.getResources().getString(R.string.tv_input_error_code));
			UserSessionGuard.end(context2);
		}
	}
	
	/**
	 * 将按键交给当前显示的数字键盘
	 */
	static void dispatchKey(PayResetPwdDialog dialog, int key) {
		if (dialog.pwdPad != null && dialog.pwdPad.isActive()) {
			dialog.pwdPad.onKeyInput(key);
		} else if (dialog.codePad != null && dialog.codePad.isActive()) {
			dialog.codePad.onKeyInput(key);
		} else if (dialog.pwdConfirmPad != null && dialog.pwdConfirmPad.isActive()) {
			dialog.pwdConfirmPad.onKeyInput(key);
		}
	}
	
	/**
	 * The outcome is delivered to ResetPwdRequestCallback, which holds this dialog.
	 */
	static void requestReset(PayResetPwdDialog dialog, String first, String second) {
		PayRequestManager.getInstance().submitReset(first, second, new ResetPwdRequestCallback(dialog));
	}
	
	static void updateSmsButton(PayResetPwdDialog dialog, boolean enable) {
		dialog.setSmsButtonEnabled(enable);
	}
	
	/**
	 * 设置短信按钮是否可用，获得焦点时切换背景
	 */
	private void setSmsButtonEnabled(boolean enable) {
		smsButton.setEnabled(enable);
		if (smsButton.isFocused()) {
			if (enable) {
				smsButton.setBackgroundDrawable(smsFocusAnimation);
				smsFocusAnimation.start();
			} else {
				smsFocusAnimation.stop();
				UserSessionGuard.begin(context2);
				smsButton.setBackgroundResource(R.drawable.pay_vercode_button);
				UserSessionGuard.end(context2);
			}
		}
	}		
	
	/**
	 * 关闭所有输入用的数字键盘
	 */
	private void stopAllInputs() {
		if (pwdPad != null) {
			pwdPad.close();
		}
		if (pwdConfirmPad != null) {
			pwdConfirmPad.close();
		}
		if (codePad != null) {
			codePad.close();
		}
	}
	
	static void refreshInputState(PayResetPwdDialog dialog, int type) {
		dialog.checkInput(type);
	}
	
	/**
	 * 重新开始每秒一次的倒计时
	 */
	static void startCountdown(PayResetPwdDialog dialog) {
		if (dialog.timer != null) {
			dialog.timer.cancel();
		}
		dialog.timer = new Timer();
		SmsCountdownTask task = new SmsCountdownTask(dialog);
		dialog.timer.scheduleAtFixedRate(task, 0L, 1000L);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		stopAllInputs();
	}
	
	@Override
	public void hide() {
		super.hide();
		stopAllInputs();
	}

	@Override
	public void onBackPressed() {
		if (codePad != null && codePad.isActive()) {
			codePad.close();
			if (codeLength == codeViews.length) {
				pwdLayout.setFocusable(true);
				pwdLayout.setFocusableInTouchMode(true);
				pwdLayout.requestFocus();
				pwdLayout.requestFocusFromTouch();
			}
			checkInput(0);
		} else if (pwdPad != null && pwdPad.isActive()) {
			pwdPad.close();
			if (pwdLength == pwdViews.length) {
				pwdConfirmLayout.setFocusable(true);
				pwdConfirmLayout.setFocusableInTouchMode(true);
				pwdConfirmLayout.requestFocus();
				pwdConfirmLayout.requestFocusFromTouch();
			}
			checkInput(1);
		} else if (pwdConfirmPad != null && pwdConfirmPad.isActive()) {
			pwdConfirmPad.close();
			if (pwdConfirmLength == pwdConfirmViews.length) {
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
