/*
 * Runs an SMS verification-code payment screen. The user confirms an 11-digit phone number, asks
 * for a code, types it on a number pad and confirms. The constructor fills in the product details
 * and pre-fills a stored phone number when one is available. It then requests the code settings
 * and binds listener and callback objects, each created with this dialog. Shared fields such as
 * phoneNumber, smsCode and the validity and lock flags decide, in checkInput and
 * updateConfirmButton, which button is enabled and where focus goes. show and dismiss bracket the
 * session with start and end report events and toggle the system-key flag of OPD_Agent.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NumberPadDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class PayVCodeDialog extends BaseDialog {
	private View.OnFocusChangeListener focusListener;
	/**
	 * getCodeButton starts with a countdown text built from 90, and its enabled state changes only
	 * through setGetCodeEnabled. confirmButton starts disabled because codeComplete is still false
	 * when the constructor reads it.
	 */
	Button getCodeButton /*获取短信按钮*/, confirmButton /*确定按钮*/;
	private Button backButton /*返回按钮*/, changeMethodButton /*切换短代支付按钮*/;
	/**
	 * phoneDigitViews holds 11 cells, one per phone digit. smsDigitViews holds six cells, of which
	 * only the first codeLength are in use.
	 */
	TextView[] phoneDigitViews, smsDigitViews;
	RelativeLayout phoneInputLayout /*手机号输入view*/, codeInputLayout /*验证码输入view*/;
	private AnimationDrawable phoneCursorAnim, codeCursorAnim /*cursor动画*/;
	private ImageView phoneCursor, codeCursor /*cursor*/;
	TextView smsErrorText /*短信验证码 错误提示*/, phoneErrorText /*电话号码错误提示*/;
	/**
	 * codeLength stays 0 until setCodeLength runs, and clearSmsInput, moveCursor and the watcher
	 * loop in bindListeners all bound their loops by it. countdown is set to 90 by startCountdown
	 * and to 0 by resetCodeInput.
	 */
	int codeLength /*验证码长度限制*/, countdown /*拿短信验证码时 提示可再次获取的倒计时*/;
	Context context;	
	/**
	 * lockRetries drops by one on each failed verification in onVerifyFailed, and the lock happens
	 * only when it reaches exactly 0; lockMinutes is inserted into the lock message.
	 */
	int lockRetries /*剩余可尝试次数*/;
	int lockMinutes;
	String phoneNumber, smsCode;
	Handler handler;
	NumberPadDialog phonePopup /*输入号码popup*/, codeInputPopup /*输入验证码popup*/;
	String propsId;
	private InstallListener loginCenter;
	/**
	 * codeComplete means smsCode length equals codeLength, phoneValid means exactly 11 characters,
	 * and phoneFormatValid means NetworkUtil2.isValidPhoneNumber accepted the number. lockedOut
	 * keeps the confirm button disabled.
	 */
	boolean codeComplete, lockedOut, phoneValid, phoneFormatValid, codeEntered;
	Timer countdownTimer /*重新获取验证码的倒计时*/;
	/**
	 * If any of these three is true, checkInput will not re-enable and focus the get-code button.
	 */
	boolean codeLocked, verifyLocked, submitPending;
	PayLoadDialog loadingDialog;

	public PayVCodeDialog(Context context, String propsId) {
		super(context, R.style.PayBaseDialog, R.layout.dialog_pay_vcode, 1);
		phoneNumber = "";
		smsCode = "";
		phoneDigitViews = new TextView[11];
		smsDigitViews = new TextView[6];
		codeLocked = false;
		verifyLocked = false;
		lockedOut = false;
		submitPending = false;
		focusListener = new VCodeFocusChangeListener(this);
		// Because handler is bound to the main looper, messages such as the 2485 sent by
		// resetCodeInput are handled on the UI thread, whichever thread sends them.
		handler = new PayVCodeHandler(this, Looper.getMainLooper());

		this.context = context;
		this.propsId = propsId;
		PluginResourceHelper.hookContext(this.context);

		TextView nameView = (TextView) getContentView().findViewById(R.id.tv_payment_name);
		TextView priceView = (TextView) getContentView().findViewById(R.id.tv_payment_price);
		TextView briefView = (TextView) getContentView().findViewById(R.id.tv_payment_brief);
		TextView telView = (TextView) getContentView().findViewById(R.id.tv_payment_tel);
		TextView corpView = (TextView) getContentView().findViewById(R.id.tv_payment_corporation);
		// Name, fee, brief, service phone and provider all come from the ChargePointInfo
		// registered for propsId; the fee is shown via plain String.valueOf.
		ChargePointInfo info = PayBillingManager.getmChargePointInfo(this.propsId);
		nameView.setText(info.getPropsName());
		priceView.setText(String.valueOf(info.getTotalFee()));
		briefView.setText(info.getPropsBrief());
		String scaleText = String.format(
					context.getResources().getString(R.string.p5_tv_pay_phone_number),
					info.getServiceTel()
				);
		telView.setText(scaleText);
		corpView.setText(info.getGameProvider());

		// The icon is read from the host's assets at the picture path, then rounded with the
		// corner dimension and sized to a payment_icon_size square. An IOException is only
		// printed, so the layout's own image stays.
		try {
			final Resources re = context.getResources();
			final int logoSize = re.getDimensionPixelSize(R.dimen.payment_icon_size);
			final int smallLogoSize = re.getDimensionPixelSize(R.dimen.charge_info_icon_corner);
			String picPath = info.getProPicPath();
			InputStream picStream = PluginResourceHelper.getHostResources().getAssets().open(picPath);
			Bitmap icon = BitmapFactory.decodeStream(picStream);
			picStream.close();
			ImageView imgView = (ImageView) findViewById(R.id.iv_payment);
			icon = BitmapUtil.getRoundedCornerBitmap(icon, smallLogoSize, logoSize, logoSize);
			imgView.setImageBitmap(icon);
		} catch (IOException e) {
			e.printStackTrace();
		}

		backButton = (Button) getContentView().findViewById(R.id.btn_back);
		getCodeButton = (Button) getContentView().findViewById(R.id.pay_getsms_code);
		// The initial button text uses 90, the same value startCountdown loads.
		String initText = String.format(context.getResources().getString(
					R.string.dialog_pay_login_get_smscode_btn_time),
					String.valueOf(90));
		getCodeButton.setText(initText);
		confirmButton = (Button) getContentView().findViewById(R.id.pay_confirm_btn);
		confirmButton.setEnabled(codeComplete);
		changeMethodButton = (Button) getContentView().findViewById(R.id.pay_changemethod_btn);
		changeMethodButton.setVisibility(View.GONE);

		phoneInputLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_number);
		phoneInputLayout.setFocusableInTouchMode(false);
		Resources res = context.getResources();
		phoneCursorAnim = (AnimationDrawable) res.getDrawable(R.drawable.input_cursor_list);
		phoneCursor = (ImageView) phoneInputLayout.findViewById(R.id.number_cursor);
		phoneCursor.setImageDrawable(phoneCursorAnim);

		phoneDigitViews[0] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv0);
		phoneDigitViews[1] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv1);
		phoneDigitViews[2] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv2);
		phoneDigitViews[3] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv3);
		phoneDigitViews[4] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv4);
		phoneDigitViews[5] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv5);
		phoneDigitViews[6] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv6);
		phoneDigitViews[7] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv7);
		phoneDigitViews[8] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv8);
		phoneDigitViews[9] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv9);
		phoneDigitViews[10] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv10);

		codeInputLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_layout_verifycode);

		codeCursor = (ImageView) codeInputLayout.findViewById(R.id.code_cursor);
		codeCursorAnim = (AnimationDrawable) res.getDrawable(R.drawable.input_cursor_list);
		codeCursor.setImageDrawable(codeCursorAnim);

		smsDigitViews[0] = (TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et0);
		smsDigitViews[1] = (TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et1);
		smsDigitViews[2] = (TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et2);
		smsDigitViews[3] = (TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et3);
		smsDigitViews[4] = (TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et4);
		smsDigitViews[5] = (TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et5);

		smsErrorText = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error);
		phoneErrorText = (TextView) getContentView().findViewById(R.id.tv_login_number_error);
		codeEntered = false;
		loadingDialog = new PayLoadDialog(context);

		TextView versionText = (TextView) getContentView().findViewById(R.id.tv_version);
		versionText.setText(context.getResources().getString(R.string.sdkversion));

		// A bound number read here is used without validation, and the fill loop below reads
		// exactly 11 characters, so it must be at least 11 long.
		String initPhone = UserDataStore.readBindNumberFromSdcard();
		// The bound number is preferred; the stored msisdn is used only if it passes
		// isValidPhoneNumber.
		if (initPhone == null) {
			String prefsMsisdn = TvHomeSDK.getsMsisdn();
			if (prefsMsisdn != null && NetworkUtil2.isValidPhoneNumber(prefsMsisdn)) {
				initPhone = prefsMsisdn;
			}
		}
		// With a number, all 11 cells are filled, both validity flags are set, and focus moves to
		// an enabled get-code button with the phone cursor hidden at index 11. Without one, focus
		// goes to the phone row with the cursor shown at cell 0.
		if (initPhone != null) {
			for (int i = 0; i < 11; i++) {
				phoneDigitViews[i].setText(initPhone.charAt(i) + "");
			}
			phoneNumber = initPhone;
			phoneValid = true;
			phoneFormatValid = true;
			getCodeButton.setFocusable(true);
			getCodeButton.setFocusableInTouchMode(true);
			getCodeButton.requestFocus();
			setGetCodeEnabled(true);
			moveCursor(3, 11, View.GONE);
		} else {
			phoneInputLayout.requestFocus();
			phoneInputLayout.performClick();
			moveCursor(3, 0, View.VISIBLE);
		}

		// The progress view stays visible until VCodeInfoCallback, which receives it, handles the
		// reply.
		View progressView = findViewById(R.id.p7_layout_content_progress);
		progressView.setVisibility(View.VISIBLE);
		PayRequestManager.getInstance().requestVCodeInfo(new VCodeInfoCallback(this, progressView));

		// Listeners are bound after the pre-fill above, so the text watchers never see those
		// pre-filled digits.
		bindListeners();

		IntentFilter filter = new IntentFilter();
		filter.addAction("action_cm_logout");
		filter.addAction("com.talrario.gamesdk.tv.pay.refresh.login");
		// Matches hookContext at the start of the constructor; every hookContext in this class is
		// paired with restoreContext around its resource lookups.
		PluginResourceHelper.restoreContext(context);
	}

	/**
	 * Asks for an SMS code for the current phoneNumber; the reply goes to PayVerifyCallback,
	 * created with this dialog.
	 */
	static void getSmsCode(PayVCodeDialog dialog) {
		PayRequestManager.getInstance().requestVCode(dialog.phoneNumber, new PayVerifyCallback(dialog));
	}

	/**
	 * Requests a third-party session of type 5 using smsCode and phoneNumber as they stand at call
	 * time; ThirdPartySessionCallback2 receives the result.
	 */
	static void verifySmsCode(PayVCodeDialog dialog) {
		PayCommonHandler.getInstance().getThridPartySession(5, dialog.smsCode, dialog.phoneNumber, null,
				new ThirdPartySessionCallback2(dialog));
	}

	/**
	 * Loads 90 and cancels any earlier Timer first, so only one countdown ticks. CountdownTask3
	 * then runs at once and every 1000 ms on the Timer's own background thread.
	 */
	static void startCountdown(PayVCodeDialog dialog) {
		dialog.countdown = 90;
		if (dialog.countdownTimer != null) {
			dialog.countdownTimer.cancel();
		}
		dialog.countdownTimer = new Timer();
		CountdownTask3 task = new CountdownTask3(dialog);
		dialog.countdownTimer.scheduleAtFixedRate(task, 0L, 1000L);
	}

	// 验证码错误，次数用完后锁定，否则提示剩余次数
	static void onVerifyFailed(PayVCodeDialog dialog) {
		// For example, with 3 retries a failure leaves 2 and shows the count text with 2; from 1
		// the count reaches 0 and the lock path runs.
		dialog.lockRetries--;
		if (dialog.lockRetries == 0) {
			// The lock path clears all six code cells and stops the countdown, then sends focus
			// and a new number pad back to the phone row.
			dialog.resetCodeInput();
			String lockText = String.format(dialog.context.getResources().getString(
					R.string.p7_diaolog_verify_lock_over), String.valueOf(dialog.lockMinutes));
			dialog.smsErrorText.setText(lockText);
			dialog.smsErrorText.setVisibility(View.VISIBLE);
			dialog.phoneErrorText.setVisibility(View.INVISIBLE);
			dialog.lockedOut = true;
			dialog.verifyLocked = true;
			dialog.phoneInputLayout.performClick();
			dialog.phoneInputLayout.requestFocus();
			dialog.showPhonePopup();
		} else {
			// Below zero retries left, the lock flags are cleared and the code pad reopens for
			// another try, with the remaining count shown.
			dialog.lockedOut = false;
			dialog.verifyLocked = false;
			dialog.codeInputLayout.setFocusable(true);
			dialog.codeInputLayout.setFocusableInTouchMode(true);
			dialog.codeInputLayout.requestFocus();
			dialog.showCodePopup();
			String countText = String.format(dialog.context.getResources().getString(
					R.string.p7_dialog_verify_count), String.valueOf(dialog.lockRetries));
			dialog.smsErrorText.setText(countText);
			dialog.smsErrorText.setVisibility(View.VISIBLE);
			dialog.phoneErrorText.setVisibility(View.INVISIBLE);
		}
	}

	static void resetPhoneValid(PayVCodeDialog dialog) {
		dialog.phoneValid = false;
	}

	/**
	 * etCodeNum 3 selects the phone row; any other value selects the code row. On the phone row,
	 * VISIBLE aligns the cursor's left edge to cell index and starts the blink, while any other
	 * visibility stops it.
	 */
	final void moveCursor(int etCodeNum, int index, int visibility) {
		boolean flag = true;
		if (etCodeNum == 3) {
			if (visibility == View.VISIBLE) {
				View currentView = phoneDigitViews[index];
				RelativeLayout.LayoutParams layout_description = (RelativeLayout.LayoutParams)phoneCursor.getLayoutParams(); 
				layout_description.addRule(RelativeLayout.ALIGN_LEFT,  
						currentView.getId());
				phoneCursor.setLayoutParams(layout_description);  
				phoneCursorAnim.start();
			} else {
				phoneCursorAnim.stop();
			}
			phoneCursor.setVisibility(visibility);
		} else {
			// For example, with codeLength 6 and index 2, cell 2 is selected, cells 1 and 3 are
			// deselected and the cursor is aligned to cell 2.
			if (visibility == View.VISIBLE && index < codeLength) {
				TextView currentView = smsDigitViews[index];
				currentView.setSelected(true);
				if (index > 0) {
					smsDigitViews[(index - 1)].setSelected(false);
				}
				if (index < codeLength - 1) {
					smsDigitViews[(index + 1)].setSelected(false);
				}
				RelativeLayout.LayoutParams layout_description = (RelativeLayout.LayoutParams) codeCursor
						.getLayoutParams();
				layout_description.addRule(RelativeLayout.ALIGN_LEFT,
						currentView.getId());
				codeCursor.setLayoutParams(layout_description);
				codeCursor.setVisibility(View.VISIBLE);
				codeCursorAnim.start();
			} else {
				codeCursor.setVisibility(View.GONE);
				codeCursorAnim.stop();
				// An index equal to codeLength means the last digit has been typed: the cursor
				// hides, and with VISIBLE the last cell (cell 5 for six digits) stays selected.
				if (index == codeLength) {
					smsDigitViews[(index - 1)].setSelected(visibility == View.VISIBLE ? flag : false);
				} else {
					smsDigitViews[index].setSelected(false);
				}
			}
		}
	}

	/**
	 * Once codeEntered is true, checkInput can report an incomplete code instead of offering the
	 * get-code button again.
	 */
	static void markCodeEntered(PayVCodeDialog dialog) {
		dialog.codeEntered = true;
	}

	static void enableGetCode(PayVCodeDialog dialog, boolean flag) {
		dialog.setGetCodeEnabled(flag);
	}

	private void reportEvent(String eventId) {
		// E0002_0 marks the start of the payment with duration 0; every other event reports whole
		// seconds since that mark, so 4,500 ms later gives 4.
		if ("E0002_0".equals(eventId)) {
			LogReportUtil.sPayStartTime = System.currentTimeMillis();
			TvHomeSDK.getReportInfo().setPayDuration("0");
		} else {
			long duration = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000;
			TvHomeSDK.getReportInfo().setPayDuration(duration + "");
		}
		// The shared report info object is overwritten field by field on each call, so any field
		// not set here keeps its value from earlier events.
		TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		TvHomeSDK.getReportInfo().setEventInvokeTime((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000 + "");
		TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(context));
		TvHomeSDK.getReportInfo().setEventType("2");
		TvHomeSDK.getReportInfo().setEventId(eventId);
		// Falls back to the stored phone number when none has been typed.
		TvHomeSDK.getReportInfo().setPhoneNumber(TextUtils.isEmpty(phoneNumber) ? UserDataStore.getPhoneNumber(context) : phoneNumber);
		TvHomeSDK.getReportInfo().setChargePolicy("");
		TvHomeSDK.getReportInfo().setServiceType("28");
		TvHomeSDK.getReportInfo().setChargeType("");
		TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
		TvHomeSDK.getReportInfo().setPayType("5");
		// Message 46 carries the result of cloneReportInfo to the billing send handler.
		Message msg = Message.obtain();
		msg.what = 46;
		msg.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
		logDebug("PayVCodeDialog reportEventLog eventID: " + eventId + ", logInfo: " + TvHomeSDK.getReportInfo().toString(),
				BillingSDK.DEBUG);
	}

	private void setGetCodeEnabled(boolean flag) {	
		getCodeButton.setEnabled(flag);
		return;
	}

	/**
	 * Makes the code row visible. A length of 4 hides the last two cells, and any other value
	 * shows all six.
	 */
	static void setCodeLength(PayVCodeDialog dialog, int length) {
		dialog.codeInputLayout.setVisibility(View.VISIBLE);
		dialog.codeLength = length;
		if (length == 4) {
			dialog.smsDigitViews[4].setVisibility(View.GONE);
			dialog.smsDigitViews[5].setVisibility(View.GONE);
		} else {
			dialog.smsDigitViews[4].setVisibility(View.VISIBLE);
			dialog.smsDigitViews[5].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each focus and click listener is created with this dialog. Text watchers go on all 11 phone
	 * cells but only on the first codeLength code cells as set at this moment.
	 */
	private void bindListeners() {
		setOnShowListener(new DialogShowListener2(this));
		for (int i = 0; i < 11; i++) {
			phoneDigitViews[i].addTextChangedListener(new VCodeErrorClearWatcher(this));
		}
		for (int i = 0; i < codeLength; i++) {
			smsDigitViews[i].addTextChangedListener(new VCodeHintWatcher(this));
		}
		phoneInputLayout.setOnFocusChangeListener(new PhoneFocusListener2(this));
		phoneInputLayout.setOnClickListener(new VCodeResendClickListener(this));

		codeInputLayout.setOnFocusChangeListener(new VCodeFocusListener(this));
		codeInputLayout.setOnClickListener(new VCodeSendClickListener(this));

		getCodeButton.setOnFocusChangeListener(focusListener);
		getCodeButton.setOnClickListener(new PayConfirmClickListener(this));
		confirmButton.setOnFocusChangeListener(focusListener);
		confirmButton.setOnClickListener(new ResendClickListener2(this));
		changeMethodButton.setOnFocusChangeListener(focusListener);
		changeMethodButton.setOnClickListener(new PayVCodeStartClickListener(this));
		backButton.setOnFocusChangeListener(focusListener);
		backButton.setOnClickListener(new BackClickListener(this));
	}

	// 校验手机号和验证码输入，并给出对应提示
	static void checkInput(PayVCodeDialog dialog, int type) {
		// phoneValid checks only the length of 11, while phoneFormatValid applies NetworkUtil2's
		// rule; the branches below test them separately.
		dialog.phoneValid = dialog.phoneNumber.length() == 11;
		dialog.phoneFormatValid = NetworkUtil2.isValidPhoneNumber(dialog.phoneNumber);
		// Only type 0 recomputes codeComplete; other types keep the value from the last type-0
		// call.
		if (type == 0) {
			dialog.codeComplete = dialog.smsCode.length() == dialog.codeLength;
		}
		// Both error texts are hidden first, and then the first matching branch below sets at most
		// one message.
		if (dialog.codeComplete && dialog.phoneValid && dialog.phoneFormatValid) {
			dialog.smsErrorText.setVisibility(View.INVISIBLE);
			dialog.phoneErrorText.setVisibility(View.INVISIBLE);
			dialog.updateConfirmButton();
		} else {
			dialog.smsErrorText.setVisibility(View.INVISIBLE);
			dialog.phoneErrorText.setVisibility(View.INVISIBLE);
			// For example, phoneNumber "1381234" has 7 characters, so phoneValid is false: the
			// number error shows, any typed code is cleared, confirm is disabled and focus returns
			// to the phone row.
			if (!dialog.phoneValid) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.phoneErrorText.setText(dialog.context.getResources().getString(R.string.tv_input_error_num));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearSmsInput();
				dialog.phoneErrorText.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.phoneInputLayout.requestFocus();
				dialog.phoneInputLayout.performClick();
			} else if (dialog.phoneValid && !dialog.phoneFormatValid) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.phoneErrorText.setText(dialog.context.getResources().getString(
						R.string.dialog_pay_login_input_phonenum));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearSmsInput();
				dialog.phoneErrorText.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.phoneInputLayout.requestFocus();
				dialog.phoneInputLayout.performClick();
			} else if (dialog.phoneValid && dialog.phoneFormatValid
					&& (!dialog.codeEntered || TextUtils.isEmpty(dialog.smsCode)) && !dialog.codeLocked
					&& !dialog.submitPending && !dialog.verifyLocked) {
				dialog.setGetCodeEnabled(true);
				dialog.getCodeButton.setFocusable(true);
				dialog.getCodeButton.setFocusableInTouchMode(true);
				dialog.getCodeButton.requestFocus();
			} else if (!dialog.codeComplete && !dialog.phoneValid && dialog.codeEntered) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.phoneErrorText.setText(dialog.context.getResources().getString(R.string.tv_input_error_all));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearSmsInput();
				dialog.phoneErrorText.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.phoneInputLayout.requestFocus();
				dialog.phoneInputLayout.performClick();
			} else if (dialog.phoneValid && dialog.codeEntered && !dialog.codeComplete) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.smsErrorText.setText(dialog.context.getResources().getString(R.string.tv_input_error_code));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearSmsInput();
				dialog.smsErrorText.setVisibility(View.VISIBLE);
				dialog.phoneErrorText.setVisibility(View.INVISIBLE);
				dialog.codeInputLayout.setFocusable(true);
				dialog.codeInputLayout.setFocusableInTouchMode(true);
				dialog.codeInputLayout.requestFocus();
				dialog.confirmButton.setEnabled(false);
				dialog.showCodePopup();
			}
		}
	}

	static void reportEventLog(PayVCodeDialog dialog, String eventId) {
		dialog.reportEvent(eventId);
	}

	/**
	 * Clears the code cells in use and smsCode, but leaves the countdown and its timer running.
	 */
	final void clearSmsInput() {
		for (int i = 0; i < codeLength; i++) {
			smsDigitViews[i].setText("");
			smsDigitViews[i].setSelected(false);
		}
		smsCode = "";
	}

	/**
	 * Reads payId from the common constant and starts a security charge of type 5 with the given
	 * token; PayResultCallback3 handles the outcome. imsi and deviceId are read only for the debug
	 * log.
	 */
	static void submitPay(PayVCodeDialog dialog, String token) {
		String payId = PayBillingManager.getmPayCommonConstant().getPayId();
		String imsi = PayBillingManager.getmPayCommonConstant().getImsi();
		String deviceId = PayBillingManager.getmPayCommonConstant().getDeviceId();
		Log.d("PayVCodeDialog", payId + "===" + imsi + "===" + deviceId);
		TvHomeSDK.getReportInfo().setPayType("5");
		PayCommonHandler tokenManager = PayCommonHandler.getInstance();
		String code = dialog.smsCode;
		tokenManager.securityCharge(5, payId, token, new PayResultCallback3(dialog));
	}

	/**
	 * The give-up dialog receives ShowDialogTask2 and DismissDialogTask2, both created with this
	 * dialog.
	 */
	final void showGiveUpDialog() {
		new PayGiveUpDialog(context, new ShowDialogTask2(this), new DismissDialogTask2(this), false).show();
	}

	/**
	 * Unlike clearSmsInput, this clears all six cells and stops the countdown, handing a count of
	 * 0 to handler on the main looper as message 2485.
	 */
	final void resetCodeInput() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdown = 0;
		Message message = handler.obtainMessage(2485);
		message.arg1 = countdown;
		handler.sendMessage(message);
		TextView[] digitViews = smsDigitViews;
		int j = digitViews.length;
		for (int i = 0; i < j; i++) {
			TextView digitView = digitViews[i];
			digitView.setText("");
			digitView.setSelected(false);
		}
		smsCode = "";
	}

	/**
	 * Both cases re-enable the get-code button and clear the code. Error 1952 selects the
	 * p7_dialog_verify_sms_over text, and any other code the tv_get_error_code text.
	 */
	static void onGetCodeError(PayVCodeDialog dialog, int errorCode) {
		if (1952 == errorCode) {
			dialog.setGetCodeEnabled(true);
			PluginResourceHelper.hookContext(dialog.context);
			dialog.clearSmsInput();
			dialog.smsErrorText.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_sms_over));
			PluginResourceHelper.restoreContext(dialog.context);
			dialog.smsErrorText.setVisibility(View.VISIBLE);
		} else {
			dialog.setGetCodeEnabled(true);
			PluginResourceHelper.hookContext(dialog.context);
			dialog.clearSmsInput();
			dialog.smsErrorText.setText(dialog.context.getResources().getString(R.string.tv_get_error_code));
			PluginResourceHelper.restoreContext(dialog.context);
			dialog.smsErrorText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * lockedOut wins over valid input and keeps the button disabled. Otherwise the button is
	 * enabled and takes focus, and the code error is hidden.
	 */
	final void updateConfirmButton() {
		if (lockedOut) {
			confirmButton.setEnabled(false);
			return;
		}
		confirmButton.setEnabled(true);
		confirmButton.setFocusable(true);
		confirmButton.setFocusableInTouchMode(true);
		confirmButton.requestFocus();
		smsErrorText.setVisibility(View.INVISIBLE);
	}

	/**
	 * A new pad is built only when none is open, so repeated calls never stack pads. The pad is
	 * shown anchored on the phone row.
	 */
	final void showPhonePopup() {
		if (phonePopup == null || !phonePopup.isShowing()) {
			phonePopup = new NumberPadDialog(context, new InputListener(this), "1");
			phonePopup.show(phoneInputLayout, phoneInputLayout);
		}
	}

	/**
	 * Shows the failure reason for errorCode; VCodeRetryCallback is created with this dialog and
	 * the same errorCode.
	 */
	static void showPayFailed(PayVCodeDialog dialog, int errorCode) {
		PluginResourceHelper.hookContext(dialog.context);
		new PayFailedDialog(dialog.context, dialog.propsId, new VCodeRetryCallback(dialog, errorCode)).showFailReason(errorCode);
		PluginResourceHelper.restoreContext(dialog.context);
	}

	/**
	 * Uses the same guard as showPhonePopup, with the phone row and the code row as anchors.
	 * ResetCodeRunnable is posted 50 ms later on a Handler bound to the calling thread's looper.
	 */
	final void showCodePopup() {
		if (codeInputPopup == null || !codeInputPopup.isShowing()) {
			codeInputPopup = new NumberPadDialog(context, new CodeKeypadListener(this), "0");
			codeInputPopup.show(phoneInputLayout, codeInputLayout);
			new Handler().postDelayed(new ResetCodeRunnable(this), 50L);
		}
	}

	/**
	 * Drops the timer reference without cancelling the Timer.
	 */
	static void clearCountdownTimer(PayVCodeDialog dialog) {
		dialog.countdownTimer = null;
	}

	static void clearVerifyLocked(PayVCodeDialog dialog) {
		dialog.verifyLocked = false;
	}

	/**
	 * Shows the dialog and, only for errorCode 201242, hides the code error text.
	 */
	public final void showDialog(int errorCode) {
		show();
		if (errorCode == 201242) {
			smsErrorText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The phone-payment dialog is shown before this one is dismissed, and that dismiss still
	 * reports E0002_3 for this screen.
	 */
	protected final void switchToPhoneDialog() {
		new PayPhoneDialogP4(context, propsId, PayBillingManager.isClientInstalled()).show();
		dismiss();
		return;
	}

	@Override
	public void dismiss() {
		PayCommonHandler.getInstance().clearChargeCallback();
		OPD_Agent.setIsSystemKeyEvent(false);
		if (loginCenter != null) {
			TvInstallCenter.unregisterInstallReceiver(context);
			TvInstallCenter.release(context);
		}
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer.purge();
		}
		super.dismiss();
		reportEvent("E0002_3");
	}

	@Override
	public void onBackPressed() {
		// Back closes an open pad first. On the phone pad, an 11-character number moves focus to
		// the get-code button. On the code pad, a partial code shows the code error, an empty one
		// changes nothing and a full one goes through updateConfirmButton. Only with no pad open
		// does Back offer the give-up dialog.
		if (phonePopup != null && phonePopup.isShowing()) {
			phonePopup.dismiss();
			if (phoneNumber.length() == 11) {
				getCodeButton.setFocusable(true);
				getCodeButton.setFocusableInTouchMode(true);
				getCodeButton.requestFocus();
				return;
			}
		} else if (codeInputPopup != null && codeInputPopup.isShowing()) {
			codeInputPopup.dismiss();
			if (smsCode.length() < codeLength) {
				if(smsCode.length() != 0 ){
					PluginResourceHelper.hookContext(context);
					confirmButton.setEnabled(false);
					smsErrorText.setText(context.getResources().getString(
							R.string.tv_input_error_code));
					PluginResourceHelper.restoreContext(context);
					smsErrorText.setVisibility(View.VISIBLE);
					phoneErrorText.setVisibility(View.INVISIBLE);
				}
			} else {
				updateConfirmButton();
			}
		} else {
			showGiveUpDialog();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void show() {
		// The start event, which resets the payment start time, is sent only when the dialog is
		// not already visible, so showing it again keeps the timing. The system-key flag set below
		// is cleared again in dismiss.
		if (!isShowing()) {
			reportEvent("E0002_0");
		}
		OPD_Agent.setIsSystemKeyEvent(true);
		TvHomeSDK.setIsPaying(true);
		super.show();
	}
}
