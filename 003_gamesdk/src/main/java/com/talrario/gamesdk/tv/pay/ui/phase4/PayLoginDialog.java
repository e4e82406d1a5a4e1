/*
 * Runs a login step inside the TV pay flow: the user keys an 11-digit phone number and a 6-digit
 * SMS code on NumberPadDialog popups, asks PayController to send the code, then has it checked and
 * bound to the account. The static methods take the dialog as a parameter and read or change its
 * package-visible fields (phoneNumber, verifyCode, the flags and the timer), and the listener,
 * watcher and callback objects built in the constructor are each given this dialog. checkInput
 * decides from those fields which control gets focus next and which error text shows. Resource
 * lookups are wrapped in PluginResourceHelper.hookContext and restoreContext calls. On success a
 * login broadcast is sent, the DialogListener receives the account, and dismiss stops the
 * countdown timer and closes both popups.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.DialogListener;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NumberPadDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;

public class PayLoginDialog extends BaseDialog {
	Context context;
	protected String account;
	DialogListener payCallback;
	private InstallListener centerSession;
	private Button backButton;
	Button confirmButton;
	RelativeLayout layoutVerify, layoutLogin;
	private ImageView codeCursor, numberCursor;
	private AnimationDrawable codeCursorAnim, numberCursorAnim;
	TextView codeErrorText, numberErrorText;
	/**
	 * One slot per phone digit; updateCursor indexes this array by the current phone length, so
	 * that length must stay within 0 to 10 whenever the phone cursor is shown.
	 */
	TextView[] numberTVs = new TextView[11];
	/**
	 * One slot per SMS code digit; loops and cursor logic use only the first codeLength entries.
	 */
	TextView[] codeTVs = new TextView[6];
	/**
	 * Digits typed so far; both start empty, so the cursor first sits on slot 0.
	 */
	String phoneNumber = "", verifyCode = "";
	/**
	 * These flags are written by checkInput and the static setters, and checkInput uses them to
	 * pick its branch.
	 */
	boolean phoneFormatOk;
    boolean phoneLengthOk;
    /**
     * Set to 6 in the constructor; it bounds every loop over codeTVs and is the length a complete
     * code must have.
     */
    int codeLength;
    boolean codeLengthOk;
    boolean codeEntered;
    Timer downTimer;
    /**
     * Seconds left on the resend countdown; startCountDown resets it to 60 and showVerifyError
     * re-enables the send button only once it is 0 or less.
     */
    int downSecond;
    
    /**
     * Once true, checkInput no longer steers focus to the send-code button.
     */
    boolean codeSent = false;
    Button getSmsCodeButton;
    
	/**
	 * Passed to the BaseDialog constructor and used as the inputState for updateCursor, where any
	 * other value selects the SMS code slots.
	 */
	public static final int PHONENUMBER_INPUT = 3;
	
	NumberPadDialog phonePopup;
	NumberPadDialog verifyCodePopup;

	/**
	 * One shared instance serves the send-code, confirm and back buttons.
	 */
	private View.OnFocusChangeListener focusListener = new PayLoginFocusListener(this);

	/**
	 * Bound to the main looper, so messages it receives are handled on the UI thread whatever
	 * thread posts them.
	 */
	Handler handler = new PayLoginDialogHandler(this, Looper.getMainLooper());

	public PayLoginDialog(Context ctx, DialogListener callback) {
		super(ctx, R.style.PayBaseInsideDialog, R.layout.dialog_login,
				PHONENUMBER_INPUT);
		context = ctx;
		payCallback = callback;
		
		// Paired with restoreContext at the end of the constructor, so every layout, string and
		// drawable lookup in between goes through the hooked context.
		PluginResourceHelper.hookContext(context);

		backButton = (Button) getContentView()
				.findViewById(R.id.dialog_login_back_btn);
		confirmButton = (Button) getContentView().findViewById(
				R.id.dialog_login_confirm_btn);
		// codeLengthOk is still false here, so the confirm button starts disabled.
		confirmButton.setEnabled(codeLengthOk);
		
		getSmsCodeButton = (Button) getContentView().findViewById(
				R.id.pay_getsms_code);
		// The send button label is filled with 60, the same number of seconds startCountDown
		// counts down from.
		String getSmsBtnStr = String.format(context.getResources().getString(
		        R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(60));
		getSmsCodeButton.setText(getSmsBtnStr);
		
		
		layoutLogin = (RelativeLayout) getContentView().findViewById(R.id.pay_number);
		layoutLogin.setFocusableInTouchMode(false);
		numberCursorAnim = (AnimationDrawable) context.getResources().getDrawable(
				R.drawable.input_cursor_list);
		numberCursor = (ImageView) layoutLogin.findViewById(R.id.number_cursor);
		numberCursor.setImageDrawable(numberCursorAnim);
		numberTVs[0] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv0);
		numberTVs[1] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv1);
		numberTVs[2] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv2);
		numberTVs[3] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv3);
		numberTVs[4] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv4);
		numberTVs[5] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv5);
		numberTVs[6] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv6);
		numberTVs[7] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv7);
		numberTVs[8] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv8);
		numberTVs[9] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv9);
		numberTVs[10] = (TextView) layoutLogin
				.findViewById(R.id.pay_item_input_phnum_tv10);
		
		layoutVerify = (RelativeLayout) getContentView().findViewById(
				R.id.pay_layout_verifycode);
		codeCursor = (ImageView) layoutVerify.findViewById(R.id.code_cursor);
		codeCursorAnim = (AnimationDrawable) context.getResources()
				.getDrawable(R.drawable.input_cursor_list);
		codeCursor.setImageDrawable(codeCursorAnim);
		codeTVs[0] = (TextView) layoutVerify
				.findViewById(R.id.pay_item_input_smscode_et0);
		codeTVs[1] = (TextView) layoutVerify
				.findViewById(R.id.pay_item_input_smscode_et1);
		codeTVs[2] = (TextView) layoutVerify
				.findViewById(R.id.pay_item_input_smscode_et2);
		codeTVs[3] = (TextView) layoutVerify
				.findViewById(R.id.pay_item_input_smscode_et3);
		codeTVs[4] = (TextView) layoutVerify
				.findViewById(R.id.pay_item_input_smscode_et4);
		codeTVs[5] = (TextView) layoutVerify
				.findViewById(R.id.pay_item_input_smscode_et5);
		codeErrorText = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error);
		numberErrorText = (TextView) getContentView().findViewById(R.id.tv_login_number_error);
		
		
		codeEntered = false;
		
        layoutVerify.setVisibility(View.VISIBLE);
        // codeLength must be set before the watcher loop below, which registers one watcher per
        // code slot up to codeLength; with the field's default of 0 no code slot would get a
        // watcher.
        codeLength = 6;
        codeTVs[4].setVisibility(View.VISIBLE);
        codeTVs[5].setVisibility(View.VISIBLE);

		setOnShowListener(new PayLoginDialogShowListener(this));

		// Every phone slot gets its own PayLoginDialogErrorWatcher holding this dialog.
		for (int i = 0; i < numberTVs.length; i++) {
			numberTVs[i].addTextChangedListener(new PayLoginDialogErrorWatcher(this));
		}
		for (int i = 0; i < codeLength; i++) {
			codeTVs[i].addTextChangedListener(new PayLoginDialogTipWatcher(this));
		}

		// Focus and click on the phone row and the code row are handled by separate listener
		// objects, each given this dialog.
		layoutLogin.setOnFocusChangeListener(new PayLoginDialogPhoneFocusListener(this));
		layoutLogin.setOnClickListener(new PayLoginDialogSubmitClickListener(this));

		layoutVerify
				.setOnFocusChangeListener(new PayLoginDialogCodeFocusListener(this));
		layoutVerify.setOnClickListener(new PayLoginDialogGetCodeClickListener(this));
		
		getSmsCodeButton.setOnFocusChangeListener(focusListener);
		getSmsCodeButton.setOnClickListener(new PayLoginSubmitClick(this));
		
		confirmButton.setOnFocusChangeListener(focusListener);
		confirmButton.setOnClickListener(new PayLoginResendClick(this));
		
		backButton.setOnFocusChangeListener(focusListener);
		backButton.setOnClickListener(new PayLoginCancelClick(this));


		// The phone row takes focus first, and the cursor is placed on slot 0 because phoneNumber
		// is still empty.
		layoutLogin.requestFocus();
		updateCursor(PHONENUMBER_INPUT, phoneNumber.length(), View.VISIBLE);

		IntentFilter filter = new IntentFilter();
		filter.addAction("action_cm_logout");
		filter.addAction("com.talrario.gamesdk.tv.pay.refresh.login");

		PluginResourceHelper.restoreContext(context);
	}

	static void markCodeSent(PayLoginDialog dialog) {
		dialog.codeSent = true;
	}

	/**
	 * 开始60秒倒计时
	 */
	static void startCountDown(PayLoginDialog dialog) {
		// The old timer is cancelled before a new one is made, so only one LoginCountdownTask
		// ticks at a time; it runs at once and then every 1000 ms on the Timer's own thread, not
		// the UI thread.
		dialog.downSecond = 60;
		if (dialog.downTimer != null) {
			dialog.downTimer.cancel();
		}
		dialog.downTimer = new Timer();
		LoginCountdownTask task = new LoginCountdownTask(dialog);
		dialog.downTimer.scheduleAtFixedRate(task, 0L, 1000L);
	}

	/**
	 * Sends the login broadcast (extra bundleKey = 1) and calls the listener with the account,
	 * both while the context is hooked, then refreshes campaigns with the session user id and
	 * phone, and finally dismisses, which also stops the timer and closes the popups.
	 */
	static void onLoginSuccess(PayLoginDialog dialog) {
		PluginResourceHelper.hookContext(dialog.context);
		Intent intent = new Intent("com.talrario.gamesdk.tv.login");
		intent.putExtra("bundleKey", 1);
		dialog.context.sendBroadcast(intent);
		if (dialog.payCallback != null) {
			dialog.payCallback.onConfrim(dialog.account, dialog.context);
		}
		PluginResourceHelper.restoreContext(dialog.context);
		GameLog.log(dialog, "onRelogin success ", true);
		CampaignManager.getInstance().refresh(dialog.context,
				UserSession.getInstance().getUserId(), UserSession.getInstance().getPhoneNumber());
		dialog.dismiss();
	}

	static void showVerifyError(PayLoginDialog dialog) {
		// The code row is made focusable before requestFocus, and the code pad is reopened so the
		// user can type again at once.
		dialog.layoutVerify.setFocusable(true);
		dialog.layoutVerify.setFocusableInTouchMode(true);
		dialog.layoutVerify.requestFocus();
		dialog.showCodePopup();
		dialog.codeErrorText.setText(dialog.context.getResources().getString(
				R.string.p7_dialog_verify_error));
		dialog.codeErrorText.setVisibility(View.VISIBLE);
		dialog.numberErrorText.setVisibility(View.INVISIBLE);
		// A resend is offered only after the countdown has reached zero; while seconds remain, the
		// send button keeps whatever state it had.
		if (dialog.downSecond <= 0) {
			dialog.getSmsCodeButton.setEnabled(true);
		}
	}

	static void clearPhoneLengthOk(PayLoginDialog dialog) {
		dialog.phoneLengthOk = false;
	}

	/**
	 * 清空验证码
	 */
	final void clearCode() {
		// Clears text and selection for each of the codeLength slots and empties verifyCode, so
		// the next digit lands in slot 0 again.
		for (int i = 0; i < codeLength; i++) {
			codeTVs[i].setText("");
			codeTVs[i].setSelected(false);
		}
		verifyCode = "";
	}

	/**
	 * 根据当前的输入长度和cursorVisibility更新光标
	 */
	final void updateCursor(int inputState, int inputLength, int cursorVisibility) {
		// For phone input, the cursor is aligned to the left of slot inputLength; addRule on the
		// existing params replaces the previous ALIGN_LEFT anchor, so the cursor moves rather than
		// gaining a second rule.
		if (inputState == PHONENUMBER_INPUT) {
			if (cursorVisibility == View.VISIBLE) {
				TextView currentTV = numberTVs[inputLength];
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) numberCursor
						.getLayoutParams();
				params.addRule(RelativeLayout.ALIGN_LEFT, currentTV.getId());
				numberCursor.setLayoutParams(params);

				numberCursorAnim.start();
			} else {
				numberCursorAnim.stop();
			}
			numberCursor.setVisibility(cursorVisibility);
		} else {
			// For code input the current slot is selected and both neighbours are deselected, so
			// exactly the slot under the cursor looks active as digits are added or removed.
			if (cursorVisibility == View.VISIBLE && inputLength < codeLength) {
				TextView currentTV = codeTVs[inputLength];
				currentTV.setSelected(true);
				if (inputLength > 0) {
					codeTVs[inputLength - 1].setSelected(false);
				}
				if (inputLength < codeLength - 1) {
					codeTVs[inputLength + 1].setSelected(false);
				}

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) codeCursor
						.getLayoutParams();
				params.addRule(RelativeLayout.ALIGN_LEFT, currentTV.getId());
				codeCursor.setLayoutParams(params);
				codeCursor.setVisibility(View.VISIBLE);
				codeCursorAnim.start();

			} else {
				// Cursor hidden or code full: with a full code (inputLength 6 of 6) slot 5 stays
				// selected only while cursorVisibility is VISIBLE; otherwise the slot at
				// inputLength is deselected.
				codeCursor.setVisibility(View.GONE);
				codeCursorAnim.stop();
				if (inputLength == codeLength) {
					codeTVs[inputLength - 1]
							.setSelected(cursorVisibility != View.VISIBLE ? false
									: true);
				} else {
					codeTVs[inputLength].setSelected(false);
				}
			}
		}
	}

	static void markCodeEntered(PayLoginDialog dialog) {
		dialog.codeEntered = true;
	}

	/**
	 * 校验手机号和验证码，并据此切换焦点或提示错误
	 */
	static void checkInput(PayLoginDialog dialog, int mode) {
		// Only mode 0 recomputes codeLengthOk from verifyCode; other modes reuse the last value,
		// while the phone flags are recomputed on every call.
		dialog.phoneLengthOk = dialog.phoneNumber.length() == 11;
		dialog.phoneFormatOk = NetworkUtil2.isValidPhoneNumber(dialog.phoneNumber);
		if (mode == 0) {
			dialog.codeLengthOk = dialog.verifyCode.length() == dialog.codeLength;
		}
		// Valid phone and full code send focus to the confirm button; otherwise both error texts
		// are first hidden and the first matching branch below shows one again, and if none
		// matches they stay hidden.
		if (dialog.codeLengthOk && dialog.phoneLengthOk && dialog.phoneFormatOk) {
			dialog.codeErrorText.setVisibility(View.INVISIBLE);
			dialog.numberErrorText.setVisibility(View.INVISIBLE);
			dialog.focusConfirm();
		} else {
			dialog.codeErrorText.setVisibility(View.INVISIBLE);
			dialog.numberErrorText.setVisibility(View.INVISIBLE);
			// A wrong phone length or a phone that fails isValidPhoneNumber clears the code,
			// disables confirm and clicks the phone row so entry restarts there.
			if (!dialog.phoneLengthOk) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.numberErrorText.setText(dialog.context.getResources().getString(
						R.string.tv_input_error_num));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearCode();
				dialog.numberErrorText.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.layoutLogin.requestFocus();
				dialog.layoutLogin.performClick();
			} else if (dialog.phoneLengthOk && !dialog.phoneFormatOk) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.numberErrorText.setText(dialog.context.getResources().getString(
						R.string.dialog_pay_login_input_phonenum));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearCode();
				dialog.numberErrorText.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.layoutLogin.requestFocus();
				dialog.layoutLogin.performClick();
			} else if (dialog.phoneLengthOk && dialog.phoneFormatOk
					&& (!dialog.codeEntered || TextUtils.isEmpty(dialog.verifyCode)) && !dialog.codeSent) {
				dialog.setSendCodeEnabled(true);
				dialog.getSmsCodeButton.setFocusable(true);
				dialog.getSmsCodeButton.setFocusableInTouchMode(true);
				dialog.getSmsCodeButton.requestFocus();
			} else if (!dialog.codeLengthOk && !dialog.phoneLengthOk && dialog.codeEntered) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.numberErrorText.setText(dialog.context.getResources().getString(
						R.string.tv_input_error_all));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearCode();
				dialog.numberErrorText.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.layoutLogin.requestFocus();
				dialog.layoutLogin.performClick();
			} else if (dialog.phoneLengthOk && dialog.codeEntered && !dialog.codeLengthOk) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.codeErrorText.setText(dialog.context.getResources().getString(
						R.string.tv_input_error_code));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearCode();
				dialog.codeErrorText.setVisibility(View.VISIBLE);
				dialog.numberErrorText.setVisibility(View.INVISIBLE);
				dialog.layoutVerify.setFocusable(true);
				dialog.layoutVerify.setFocusableInTouchMode(true);
				dialog.layoutVerify.requestFocus();
				dialog.confirmButton.setEnabled(false);
				dialog.showCodePopup();
			}
		}
	}

	/**
	 * Static entry point to the private setter for callers that only hold the dialog.
	 */
	static void enableSendCode(PayLoginDialog dialog, boolean isEnabled) {
		dialog.setSendCodeEnabled(isEnabled);
	}

	private void setSendCodeEnabled(boolean isEnabled) {
		getSmsCodeButton.setEnabled(isEnabled);
	}

	/**
	 * Enables the confirm button and makes it focusable before requestFocus, so focus can land on
	 * it even if it was disabled.
	 */
	final void focusConfirm() {
		confirmButton.setEnabled(true);
		confirmButton.setFocusable(true);
		confirmButton.setFocusableInTouchMode(true);
		confirmButton.requestFocus();
		codeErrorText.setVisibility(View.INVISIBLE);
	}

	/**
	 * 上报计费事件日志
	 */
	static void reportEventLog(PayLoginDialog dialog, String eventId) {
		// Event E0002_0 records the pay start time and reports a duration of 0; any other event
		// reports whole seconds since that start, e.g. 12.5 s later gives 12 by integer division.
		if ("E0002_0".equals(eventId)) {
			LogReportUtil.sPayStartTime = System.currentTimeMillis();
			TvHomeSDK.getReportInfo().setPayDuration("0");
		} else {
			long duration = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000L;
			TvHomeSDK.getReportInfo().setPayDuration(String.valueOf(duration));
		}
		TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		// Event invoke time is whole seconds since TvHomeSDK.getsTime().
		TvHomeSDK.getReportInfo().setEventInvokeTime(
				String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L));
		TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
		TvHomeSDK.getReportInfo().setEventType("2");
		TvHomeSDK.getReportInfo().setEventId(eventId);
		TvHomeSDK.getReportInfo().setPhoneNumber(UserSession.getInstance().getPhoneNumber());
		TvHomeSDK.getReportInfo().setChargePolicy("");
		TvHomeSDK.getReportInfo().setServiceType("28");
		TvHomeSDK.getReportInfo().setChargeType("");
		TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
		TvHomeSDK.getReportInfo().setPayType("5");
		// The filled report info is handed to the billing handler as message 46, using the object
		// returned by cloneReportInfo.
		Message message = Message.obtain();
		message.what = 46;
		message.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(message);
		dialog.logDebug("PayVCodeDialog reportEventLog eventID: " + eventId + ", logInfo: "
				+ TvHomeSDK.getReportInfo().toString(), BillingSDK.DEBUG);
	}

	final void showCodePopup() {
		// A new code pad is built only when none exists or the last one is no longer showing, so
		// repeated calls do not stack pads.
		if (verifyCodePopup == null || !verifyCodePopup.isShowing()) {
			verifyCodePopup = new NumberPadDialog(context,
			        new LoginSimpleCodeCallback(this), "0");
			verifyCodePopup.show(layoutLogin, layoutVerify);

			// new Handler() binds to the calling thread's Looper, so this method must run on a
			// thread that has one, such as the UI thread.
			new Handler().postDelayed(new PayLoginDialogTask(this), 50);

		}
	}

	static void clearTimer(PayLoginDialog dialog) {
		// Drops the reference without cancelling it, so the next startCountDown has no earlier
		// timer to cancel.
		dialog.downTimer = null;
	}

	static void showPhonePopup(PayLoginDialog dialog) {
		// Same guard as showCodePopup, for the phone pad, anchored to the phone row.
		if (dialog.phonePopup == null || !dialog.phonePopup.isShowing()) {
			dialog.phonePopup = new NumberPadDialog(dialog.context,
					new LoginCodeCallback(dialog), "1");
			dialog.phonePopup.show(dialog.layoutLogin, dialog.layoutLogin);
		}
	}

	static void requestSmsCode(PayLoginDialog dialog) {
		// Only starts the request; its result goes to PayLoginCallback.
		PayController.getInstance().getLoginVerifyCode(dialog.phoneNumber,
				new PayLoginCallback(dialog));
	}

	static void checkVerifyCode(PayLoginDialog dialog) {
		// The code is logged as asterisks; only the phone number and account appear.
		GameLog.log("PayDialogLogin", "======" + dialog.phoneNumber + "======" + "******"
				+ "======" + dialog.account, true);
		// A true return means the check was started and its outcome goes to LoginBindCallback;
		// false is handled at once by closing the loading indicator, clearing the code and showing
		// the generic verify error on a reopened code pad.
		if (!PayController.getInstance().checkLoginVerifyCode(dialog.phoneNumber,
				dialog.verifyCode, dialog.account, new LoginBindCallback(dialog))) {
			LoadingDialogManager.getInstance().dismiss();
			dialog.logDebug("PayDialogLogin=====getCheckLoginVerifyCode Failed=====", true);
			dialog.clearCode();
			PluginResourceHelper.hookContext(dialog.context);
			dialog.layoutVerify.setFocusable(true);
			dialog.layoutVerify.setFocusableInTouchMode(true);
			dialog.layoutVerify.requestFocus();
			dialog.showCodePopup();
			dialog.codeErrorText.setText(dialog.context.getResources().getString(
					R.string.p7_dialog_verify_other_error));
			dialog.codeErrorText.setVisibility(View.VISIBLE);
			dialog.numberErrorText.setVisibility(View.INVISIBLE);
			PluginResourceHelper.restoreContext(dialog.context);
		}
	}

	@Override
	public void dismiss() {
		if (centerSession != null) {
			TvInstallCenter.getInstance(context);
			TvInstallCenter.unregisterInstallReceiver(context);
		}
		// Cancelling and purging the timer stops countdown ticks from reaching the dialog after it
		// closes.
		if (downTimer != null) {
			downTimer.cancel();
			downTimer.purge();
		}
		if (phonePopup != null) {
			phonePopup.dismiss();
		}
		if (verifyCodePopup != null) {
			verifyCodePopup.dismiss();
		}
		super.dismiss();
	}

	@Override
	public void onBackPressed() {
		// Back closes whichever pad is open, the phone pad first; with no pad open nothing
		// happens, since super.onBackPressed is not called and the dialog stays up.
		if (phonePopup != null && phonePopup.isShowing()) {
			phonePopup.dismiss();
			// A complete 11-digit phone moves focus on to the send-code button.
			if (phoneNumber.length() == 11) {
				getSmsCodeButton.setFocusable(true);
				getSmsCodeButton.setFocusableInTouchMode(true);
				getSmsCodeButton.requestFocus();
			}
		} else if (verifyCodePopup != null && verifyCodePopup.isShowing()) {
			verifyCodePopup.dismiss();
			// When the code pad closes: an empty code changes nothing, a partial code disables
			// confirm and shows the code error, and a full code focuses confirm.
			if (verifyCode.length() < codeLength) {
				if (verifyCode.length() == 0) {
				} else {
				    PluginResourceHelper.hookContext(context);
					confirmButton.setEnabled(false);
					codeErrorText.setText(context.getResources().getString(
							R.string.tv_input_error_code));
					PluginResourceHelper.restoreContext(context);
					codeErrorText.setVisibility(View.VISIBLE);
					numberErrorText.setVisibility(View.INVISIBLE);
				}
			} else {
				focusConfirm();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void show() {
		super.show();
	}

}
