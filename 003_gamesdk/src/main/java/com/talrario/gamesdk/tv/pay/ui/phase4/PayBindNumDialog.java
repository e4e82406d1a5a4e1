/*
 * Runs the phone-binding step of the TV pay flow as a dialog. It shows the charge point's name,
 * price, brief, service phone, provider and icon, then takes an 11-digit phone number and a
 * 6-digit SMS code through on-screen number pads with a drawn blinking cursor. The input state
 * lives in package fields that the listener and handler classes share with the dialog; they call
 * the static helpers here, passing the dialog as an argument. After each edit, checkInput either
 * shows an error, moves focus to the SMS button, or enables confirm. requestSmsCode and
 * submitVerifyCode hand the number and code to PayController and get their results through
 * callbacks, while dismiss stops the 60-second timer and closes both pads.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NumberPadDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;

/**
 * 电视版支付流程-第四阶段-绑定手机号 <br>
 * 
 */
public class PayBindNumDialog extends BaseDialog {

	/**
	 * Used for resources and to build child dialogs; resource lookups on it are bracketed by
	 * PluginResourceHelper.hookContext and restoreContext.
	 */
	Context context;

	private InstallListener centerManager;

	private Button cancelBtn;

	Button confirmButton;

	Button getSmsCodeBtn;

	/**
	 * Sent to checkLoginVerifyCode together with the phone number and the typed code.
	 */
	protected String sessionId;

	/**
	 * True when verifyCode has exactly codeLength digits. Only checkInput with mode 0 recomputes
	 * it, and it starts false so the confirm button starts disabled.
	 */
	boolean codeComplete;

	/**
	 * Digits typed so far; its length is the cursor index for the phone cells and is checked
	 * against 11.
	 */
	String phoneNumber = "";

	/**
	 * Typed SMS code digits; clearCodeInput resets it to empty along with the cells.
	 */
	String verifyCode = "";

	/**
	 * phoneValid comes from NetworkUtil2.isValidPhoneNumber and phoneLengthValid from an exact
	 * length of 11; they are kept apart so checkInput can show a different error for each.
	 */
	boolean phoneValid;
	boolean phoneLengthValid;
	/**
	 * One TextView per digit cell, filled for indices 0 to 10 in the constructor.
	 */
	TextView[] phoneNumberTVs = new TextView[11];
	TextView[] smsCodeTVs = new TextView[6];
	/**
	 * Once set, checkInput no longer pulls focus to the SMS button.
	 */
	boolean smsCodeRequested = false;
	/**
	 * While true, checkInput also leaves the SMS button alone; showVerifyError and clearVerifying
	 * reset it.
	 */
	boolean verifying = false;
	private View.OnFocusChangeListener focusListener = new PayBindNumFocusListener(this);
	/**
	 * Bound to the main looper, so whatever it handles runs on the UI thread even when posted from
	 * the Timer thread.
	 */
	Handler uiHandler = new PayBindNumDialogHandler(this, Looper.getMainLooper());
	int codeLength;
	/**
	 * Set through markCodeEdited; together with codeComplete it decides whether checkInput reports
	 * a short code.
	 */
	boolean codeEdited;
	/**
	 * Each pad is rebuilt whenever it is null or not showing; onBackPressed and dismiss check
	 * both.
	 */
	NumberPadDialog numberKeyboard;
	NumberPadDialog codeKeyboard;
	TextView numberErrorView;
	TextView smsCodeErrorView;
	/**
	 * Reset to 60 by startCountdown, matching the 60 shown on the SMS button at construction.
	 */
	int countdownSeconds;
	/**
	 * Null, or the only running timer; clearCountdownTimer drops the reference without cancelling
	 * it.
	 */
	Timer countdownTimer;
	String chargePointId;
	RelativeLayout phoneInputLayout;
	private AnimationDrawable phoneCursorAnim;
	private ImageView phoneCursorView;
	RelativeLayout codeInputLayout;
	private ImageView codeCursorView;
	private AnimationDrawable codeCursorAnim;

	public PayBindNumDialog(Context context, String chargePointId) {
		super(context, R.style.PayBaseDialog, R.layout.dialog_pay_bind_phone_number, 1);

		this.context = context;
		this.chargePointId = chargePointId;

		// All resource and view setup below happens between this hook and the restoreContext at
		// the end of the constructor.
		PluginResourceHelper.hookContext(this.context);
		// 初始化控件
		TextView tvPaymentName = (TextView) getContentView().findViewById(R.id.tv_payment_name);
		TextView tvPaymentPrice = (TextView) getContentView().findViewById(R.id.tv_payment_price);
		TextView tvPaymentBrief = (TextView) getContentView().findViewById(R.id.tv_payment_brief);
		TextView tvPaymentTel = (TextView) getContentView().findViewById(R.id.tv_payment_tel);
		TextView tvPartnerName = (TextView) getContentView().findViewById(R.id.tv_payment_corporation);
		// The charge point id passed in selects what the header shows; the image path also comes
		// from this info.
		ChargePointInfo chargePointInfo = PayBillingManager.getmChargePointInfo(this.chargePointId);
		tvPaymentName.setText(chargePointInfo.getPropsName());
		tvPaymentPrice.setText(String.valueOf(chargePointInfo.getTotalFee()));
		tvPaymentBrief.setText(chargePointInfo.getPropsBrief());
		tvPaymentTel.setText(String.format(context.getResources().getString(R.string.p5_tv_pay_phone_number),
				chargePointInfo.getServiceTel()));
		tvPartnerName.setText(chargePointInfo.getGameProvider());

		try {
			int imgCornerDimen = this.context.getResources().getDimensionPixelSize(R.dimen.payment_icon_size);
			int imgCornerRadius = this.context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
			String imgPath = chargePointInfo.getProPicPath();
			// The icon is read from the host resources' assets, not from this context's assets.
			InputStream imgStream = PluginResourceHelper.getHostResources().getAssets().open(imgPath);
			Bitmap bitmap;
			try {
				// The finally block closes the stream even if decoding throws; an IOException only
				// skips the icon and leaves the rest of the dialog usable.
				bitmap = BitmapFactory.decodeStream(imgStream);
			} finally {
				imgStream.close();
			}
			((ImageView)findViewById(R.id.iv_payment)).setImageBitmap(BitmapUtil.getRoundedCornerBitmap(bitmap, imgCornerRadius, imgCornerDimen, imgCornerDimen));
		} catch (IOException e) {
			e.printStackTrace();
		}

		cancelBtn = (Button) getContentView().findViewById(R.id.btn_back_pay);
		cancelBtn.setNextFocusDownId(R.id.pay_number);

		getSmsCodeBtn = (Button) getContentView().findViewById(R.id.pay_getsms_code);
		// The 60 here is the same count startCountdown uses for the resend wait.
		String buttonText = String.format(context.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(60));
		getSmsCodeBtn.setText(buttonText);

		confirmButton = (Button) getContentView().findViewById(R.id.dialog_bindnum_confirm_btn);
		// codeComplete is still false here, so confirm starts disabled until checkInput or the
		// back key enables it.
		confirmButton.setEnabled(codeComplete);

		TextView bindPrompt = (TextView) getContentView().findViewById(R.id.tv_bind_prompt);
		bindPrompt.setVisibility(View.VISIBLE);

		phoneInputLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_number);
		// Not focusable in touch mode, so the phone field is driven by D-pad focus and clicks
		// rather than touch.
		phoneInputLayout.setFocusableInTouchMode(false);
		phoneCursorAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.input_cursor_list);
		phoneCursorView = (ImageView) phoneInputLayout.findViewById(R.id.number_cursor);
		phoneCursorView.setImageDrawable(phoneCursorAnim);
		phoneNumberTVs[0] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv0);
		phoneNumberTVs[1] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv1);
		phoneNumberTVs[2] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv2);
		phoneNumberTVs[3] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv3);
		phoneNumberTVs[4] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv4);
		phoneNumberTVs[5] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv5);
		phoneNumberTVs[6] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv6);
		phoneNumberTVs[7] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv7);
		phoneNumberTVs[8] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv8);
		phoneNumberTVs[9] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv9);
		phoneNumberTVs[10] = (TextView) phoneInputLayout.findViewById(R.id.pay_item_input_phnum_tv10);

		codeInputLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_layout_verifycode);
		codeCursorView = (ImageView) codeInputLayout.findViewById(R.id.code_cursor);
		codeCursorAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.input_cursor_list);
		codeCursorView.setImageDrawable(codeCursorAnim);
		smsCodeTVs[0] = ((TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et0));
		smsCodeTVs[1] = ((TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et1));
		smsCodeTVs[2] = ((TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et2));
		smsCodeTVs[3] = ((TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et3));
		smsCodeTVs[4] = ((TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et4));
		smsCodeTVs[5] = ((TextView) codeInputLayout.findViewById(R.id.pay_item_input_smscode_et5));

		smsCodeErrorView = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error);
		numberErrorView = (TextView) getContentView().findViewById(R.id.tv_login_number_error);

		codeEdited = false;
		TextView uiVersion = (TextView) getContentView().findViewById(R.id.tv_version);
		uiVersion.setText(context.getResources().getString(R.string.sdkversion));

		// Six digits; the loops, the cursor bounds and the codeComplete check all use this value.
		codeLength = 6;

		codeInputLayout.setVisibility(View.VISIBLE);
		// Cells 4 and 5 are shown explicitly so all six cells match codeLength.
		smsCodeTVs[4].setVisibility(View.VISIBLE);
		smsCodeTVs[5].setVisibility(View.VISIBLE);

		setOnShowListener(new DialogShowListener(this));

		// Each of the 11 phone cells and each code cell gets its own watcher instance.
		for (int i = 0; i < 11; i++) {
			phoneNumberTVs[i].addTextChangedListener(new HideHintWatcher(this));
		}
		for (int i = 0; i < codeLength; i++) {
			smsCodeTVs[i].addTextChangedListener(new HideTipWatcher(this));
		}
		phoneInputLayout.setOnFocusChangeListener(new PhoneFocusListener(this));
		phoneInputLayout.setOnClickListener(new SubmitClickListener(this));
		codeInputLayout.setOnFocusChangeListener(new CodeFocusListener(this));
		codeInputLayout.setOnClickListener(new SendCodeClickListener(this));
		getSmsCodeBtn.setOnFocusChangeListener(focusListener);
		getSmsCodeBtn.setOnClickListener(new PayBindNumSubmitListener(this));
		confirmButton.setOnFocusChangeListener(focusListener);
		confirmButton.setOnClickListener(new PayBindNumResendListener(this));
		cancelBtn.setOnFocusChangeListener(focusListener);
		cancelBtn.setOnClickListener(new PayBindNumCancelListener(this));

		// The phone field gets the first focus, and the cursor is placed on cell 0 because
		// phoneNumber is still empty.
		phoneInputLayout.requestFocus();
		updateCursor(3, phoneNumber.length(), View.VISIBLE);

		IntentFilter filter = new IntentFilter();
		filter.addAction("action_cm_logout");
		filter.addAction("com.talrario.gamesdk.tv.pay.refresh.login");
		PluginResourceHelper.restoreContext(this.context);
	}

	static void markSmsCodeRequested(PayBindNumDialog dialog) {
		dialog.smsCodeRequested = true;
	}

	static void startCountdown(PayBindNumDialog dialog) {
		// Starting again cancels any earlier timer, so only one countdown runs. The task first
		// fires at once and then every 1000 ms on the Timer's own thread.
		dialog.countdownSeconds = 60;
		if (dialog.countdownTimer != null) {
			dialog.countdownTimer.cancel();
		}
		dialog.countdownTimer = new Timer();
		CountdownTask countdownTask = new CountdownTask(dialog);
		dialog.countdownTimer.scheduleAtFixedRate(countdownTask, 0L, 1000L);
	}

	static void switchToScanPay(PayBindNumDialog dialog) {
		// The scan dialog is shown before this one is dismissed, and dismiss also cancels the
		// timer and closes both pads.
		PluginResourceHelper.hookContext(dialog.context);
		new PayScanDialog(dialog.context, dialog.chargePointId).show();
		dialog.dismiss();
		PluginResourceHelper.restoreContext(dialog.context);
	}

	/**
	 * Used when a started verify check fails: clears verifying, returns focus and the pad to the
	 * code field, and shows only the code error.
	 */
	static void showVerifyError(PayBindNumDialog dialog) {
		dialog.verifying = false;
		dialog.codeInputLayout.setFocusable(true);
		dialog.codeInputLayout.setFocusableInTouchMode(true);
		dialog.codeInputLayout.requestFocus();
		dialog.showCodeKeyboard();
		dialog.smsCodeErrorView.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_error));
		dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
		dialog.numberErrorView.setVisibility(View.INVISIBLE);
	}

	static void resetPhoneLengthValid(PayBindNumDialog dialog) {
		dialog.phoneLengthValid = false;
	}

	static void markCodeEdited(PayBindNumDialog dialog) {
		dialog.codeEdited = true;
	}

	/**
	 * With mode 0, codeComplete is recomputed from verifyCode; any other mode keeps its last
	 * value. The branches run in order and the first match wins. For example, phone "13800" has
	 * length 5, so phoneLengthValid is false and the first branch shows the number error, clears
	 * the code and reopens the phone field. An 11-digit valid number with an untouched code, no
	 * SMS requested and no verify running moves focus to the SMS button instead.
	 */
	static void checkInput(PayBindNumDialog dialog, int mode) {
		dialog.phoneLengthValid = dialog.phoneNumber.length() == 11;
		dialog.phoneValid = NetworkUtil2.isValidPhoneNumber(dialog.phoneNumber);
		if (mode == 0) {
			dialog.codeComplete = dialog.verifyCode.length() == dialog.codeLength;
		}
		// All three checks pass, so both errors are hidden and confirm takes focus.
		if (dialog.codeComplete && dialog.phoneLengthValid && dialog.phoneValid) {
			dialog.smsCodeErrorView.setVisibility(View.INVISIBLE);
			dialog.numberErrorView.setVisibility(View.INVISIBLE);
			dialog.enableConfirm();
		} else {
			dialog.smsCodeErrorView.setVisibility(View.INVISIBLE);
			dialog.numberErrorView.setVisibility(View.INVISIBLE);
			if (!dialog.phoneLengthValid) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.numberErrorView.setText(dialog.context.getResources().getString(R.string.tv_input_error_num));
				PluginResourceHelper.restoreContext(dialog.context);
				// The code is cleared whenever the number is wrong, so a code is never kept for a
				// different number.
				dialog.clearCodeInput();
				dialog.numberErrorView.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.phoneInputLayout.requestFocus();
				// The click on the phone layout reopens its input, and focus is requested first so
				// it lands there.
				dialog.phoneInputLayout.performClick();
			} else if (dialog.phoneLengthValid && !dialog.phoneValid) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.numberErrorView.setText(dialog.context.getResources()
						.getString(R.string.dialog_pay_login_input_phonenum));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearCodeInput();
				dialog.numberErrorView.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.phoneInputLayout.requestFocus();
				dialog.phoneInputLayout.performClick();
			} else if (dialog.phoneLengthValid && dialog.phoneValid
					&& (!dialog.codeEdited || TextUtils.isEmpty(dialog.verifyCode))
					&& !dialog.smsCodeRequested && !dialog.verifying) {
				dialog.setSmsButtonEnabled(true);
				dialog.getSmsCodeBtn.setFocusable(true);
				dialog.getSmsCodeBtn.setFocusableInTouchMode(true);
				dialog.getSmsCodeBtn.requestFocus();
			} else if (!dialog.codeComplete && !dialog.phoneLengthValid && dialog.codeEdited) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.numberErrorView.setText(dialog.context.getResources().getString(R.string.tv_input_error_all));
				PluginResourceHelper.restoreContext(dialog.context);
				dialog.clearCodeInput();
				dialog.numberErrorView.setVisibility(View.VISIBLE);
				dialog.confirmButton.setEnabled(false);
				dialog.phoneInputLayout.requestFocus();
				dialog.phoneInputLayout.performClick();
			} else if (dialog.phoneLengthValid && dialog.codeEdited && !dialog.codeComplete) {
				PluginResourceHelper.hookContext(dialog.context);
				dialog.smsCodeErrorView.setText(dialog.context.getResources().getString(R.string.tv_input_error_code));
				PluginResourceHelper.restoreContext(dialog.context);
				// A partial code is cleared before the pad reopens, so the user starts the code
				// again from cell 0.
				dialog.clearCodeInput();
				dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
				dialog.numberErrorView.setVisibility(View.INVISIBLE);
				dialog.codeInputLayout.setFocusable(true);
				dialog.codeInputLayout.setFocusableInTouchMode(true);
				dialog.codeInputLayout.requestFocus();
				dialog.confirmButton.setEnabled(false);
				dialog.showCodeKeyboard();
			}
		}
	}

	static void enableSmsButton(PayBindNumDialog dialog, boolean enabled) {
		dialog.setSmsButtonEnabled(enabled);
	}

	static void reportEventLog(PayBindNumDialog dialog, String eventId) {
		// The event id "E0002_0" restarts the pay clock and reports a duration of 0. Other ids
		// report whole seconds since then: a start at 10000 ms and a current time of 13500 ms
		// gives (3500)/1000 = 3.
		if ("E0002_0".equals(eventId)) {
			LogReportUtil.sPayStartTime = System.currentTimeMillis();
			TvHomeSDK.getReportInfo().setPayDuration("0");
		} else {
			long durationSeconds = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000L;
			TvHomeSDK.getReportInfo().setPayDuration(new StringBuilder(String.valueOf(durationSeconds)).toString());
		}
		TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		TvHomeSDK.getReportInfo()
				.setEventInvokeTime(new StringBuilder(String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime())
						/ 1000L)).toString());
		TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
		TvHomeSDK.getReportInfo().setEventType("2");
		TvHomeSDK.getReportInfo().setEventId(eventId);
		TvHomeSDK.getReportInfo().setPhoneNumber(UserSession.getInstance().getPhoneNumber());
		TvHomeSDK.getReportInfo().setChargePolicy("");
		TvHomeSDK.getReportInfo().setServiceType("28");
		TvHomeSDK.getReportInfo().setChargeType("");
		TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
		TvHomeSDK.getReportInfo().setPayType("5");
		Message message = Message.obtain();
		message.what = 46;
		// All fields are set on the shared report info first; the message then carries the result
		// of cloneReportInfo to the billing handler.
		message.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(message);
		dialog.logDebug("PayVCodeDialog reportEventLog eventID: " + eventId + ", logInfo: " + TvHomeSDK.getReportInfo().toString(),
				BillingSDK.DEBUG);
	}

	static void clearCountdownTimer(PayBindNumDialog dialog) {
		// Only drops the reference; cancelling is left to startCountdown or dismiss.
		dialog.countdownTimer = null;
	}

	static void showNumberKeyboard(PayBindNumDialog dialog) {
		// A new pad is built only when none is showing, so repeated clicks do not stack pads.
		if (dialog.numberKeyboard == null
				|| !dialog.numberKeyboard.isShowing()) {
			dialog.numberKeyboard = new NumberPadDialog(dialog.context,
					new BindNumStateHandler(dialog), "1");

			dialog.numberKeyboard.show(dialog.phoneInputLayout,
					dialog.phoneInputLayout);
		}
	}

	static void clearVerifying(PayBindNumDialog dialog) {
		dialog.verifying = false;
	}

	static void requestSmsCode(PayBindNumDialog dialog) {
		// The SMS request result comes back through PayBindNumVerifyCallback, not through a return
		// value here.
		PayController.getInstance().getLoginVerifyCode(dialog.phoneNumber, new PayBindNumVerifyCallback(dialog));
	}

	/**
	 * A false return means the check was not started, so the verify state is reset and the generic
	 * error is shown here. A started check reports through BindNumResultListener.
	 */
	static void submitVerifyCode(PayBindNumDialog dialog) {
		if (!PayController.getInstance().checkLoginVerifyCode(dialog.phoneNumber, dialog.verifyCode, dialog.sessionId,
				new BindNumResultListener(dialog))) {
			// The loading dialog is closed here because no result callback will come to close it.
			LoadingDialogManager.getInstance().dismiss();
			dialog.logDebug("PayThirdPartyBindDialog=====getCheckLoginVerifyCode Failed=====", true);
			dialog.clearCodeInput();
			PluginResourceHelper.hookContext(dialog.context);
			dialog.codeInputLayout.setFocusable(true);
			dialog.codeInputLayout.setFocusableInTouchMode(true);
			dialog.codeInputLayout.requestFocus();
			dialog.showCodeKeyboard();
			dialog.smsCodeErrorView.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_other_error));
			dialog.smsCodeErrorView.setVisibility(View.VISIBLE);
			dialog.numberErrorView.setVisibility(View.INVISIBLE);
			PluginResourceHelper.restoreContext(dialog.context);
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

	@Override
	public void dismiss() {
		// Install-center cleanup runs only when centerManager is set.
		if (centerManager != null) {
			TvInstallCenter.unregisterInstallReceiver(context);
			TvInstallCenter.release(context);
		}
		if (countdownTimer != null) {
			countdownTimer.cancel();
			// cancel stops later runs, and purge drops the cancelled tasks from the timer's queue.
			countdownTimer.purge();
		}
		// Both pads are closed before the dialog itself so they do not outlive it.
		if (numberKeyboard != null) {
			numberKeyboard.dismiss();
		}
		if (codeKeyboard != null) {
			codeKeyboard.dismiss();
		}
		super.dismiss();
	}

	@Override
	public void onBackPressed() {
		// Back first closes whichever pad is open; only when neither pad is showing does it offer
		// the give-up dialog.
		if (numberKeyboard == null || !numberKeyboard.isShowing()) {
			if (codeKeyboard == null || !codeKeyboard.isShowing()) {

				new PayGiveUpDialog(context, new ShowDialogTask(this), new DismissDialogTask(this), false).show();

			} else {
				codeKeyboard.dismiss();
				// An empty code after closing shows nothing. One to five digits disable confirm
				// and show the code error, and six digits enable confirm.
				if (verifyCode.length() < codeLength) {
					if (verifyCode.length() != 0) {
						PluginResourceHelper.hookContext(context);

						confirmButton.setEnabled(false);
						smsCodeErrorView.setText(context.getResources().getString(R.string.tv_input_error_code));
						PluginResourceHelper.restoreContext(context);

						smsCodeErrorView.setVisibility(View.VISIBLE);
						numberErrorView.setVisibility(View.INVISIBLE);
					}
				} else {
					enableConfirm();
				}
			}
		} else {
			numberKeyboard.dismiss();
			// Focus moves to the SMS button only when the number has all 11 digits; otherwise it
			// stays where it was.
			if (phoneNumber.length() == 11) {
				getSmsCodeBtn.setFocusable(true);
				getSmsCodeBtn.setFocusableInTouchMode(true);
				getSmsCodeBtn.requestFocus();
			}
		}
	}

	void setSmsButtonEnabled(boolean enabled) {
		getSmsCodeBtn.setEnabled(enabled);
	}

	/**
	 * Moves the input cursor. A field of 3 means the phone number input, any
	 * other value the verify code input.
	 */
	final void updateCursor(int field, int index, int visibility) {
		// Phone cells: the index must be 0 to 10 when visibility is VISIBLE, because
		// phoneNumberTVs has 11 entries and is indexed directly. Any other visibility only stops
		// the animation and applies it to the cursor view.
		if (field == 3) {
			if (visibility == View.VISIBLE) {
				TextView targetView = phoneNumberTVs[index];
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) phoneCursorView.getLayoutParams();
				// ALIGN_LEFT places the cursor over the target cell's left edge; the rule is
				// replaced on the same layout params each time.
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, targetView.getId());
				phoneCursorView.setLayoutParams(layoutParams);
				phoneCursorAnim.start();
			} else {
				phoneCursorAnim.stop();
			}
			phoneCursorView.setVisibility(visibility);
		} else {
			// Only the target cell and its two neighbours change their selected state, which keeps
			// a single highlighted cell as the index moves by one.
			if (visibility == View.VISIBLE && index < codeLength) {
				TextView targetView = smsCodeTVs[index];
				targetView.setSelected(true);
				if (index > 0) {
					smsCodeTVs[index - 1].setSelected(false);
				}
				if (index < codeLength - 1) {
					smsCodeTVs[index + 1].setSelected(false);
				}

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) codeCursorView.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, targetView.getId());
				codeCursorView.setLayoutParams(layoutParams);
				codeCursorView.setVisibility(View.VISIBLE);
				codeCursorAnim.start();
			} else {
				codeCursorView.setVisibility(View.GONE);
				codeCursorAnim.stop();
				// With index equal to codeLength, such as 6 after the last digit, there is no cell
				// to put the cursor on. The cursor hides and cell 5 stays selected only if VISIBLE
				// was asked for, so a full code keeps its last cell highlighted.
				if (index == codeLength) {
					smsCodeTVs[index - 1].setSelected(visibility == View.VISIBLE);
				} else {
					smsCodeTVs[index].setSelected(false);
				}
			}
		}
	}

	final void clearCodeInput() {
		// Every cell is emptied and deselected before verifyCode is reset, so the cells and the
		// string stay in step.
		for (int i = 0; i < codeLength; i++) {
			smsCodeTVs[i].setText("");
			smsCodeTVs[i].setSelected(false);
		}
		verifyCode = "";
	}

	final void showCodeKeyboard() {
		if (codeKeyboard == null || !codeKeyboard.isShowing()) {
			// The code pad is given both layouts, like the phone pad but with the phone layout
			// first and mode "0".
			codeKeyboard = new NumberPadDialog(context, new PayNumStateHandler(this), "0");
			codeKeyboard.show(phoneInputLayout, codeInputLayout);
			// new Handler() binds to the calling thread's looper, so this must be called on a
			// looper thread such as the UI thread; the reset task runs 50 ms later, after the pad
			// is shown.
			new Handler().postDelayed(new DelayedResetTask(this), 50L);
		}
	}

	final void enableConfirm() {
		// Making the button focusable before requestFocus is needed for focus to move to it.
		confirmButton.setEnabled(true);
		confirmButton.setFocusable(true);
		confirmButton.setFocusableInTouchMode(true);
		confirmButton.requestFocus();
		smsCodeErrorView.setVisibility(View.INVISIBLE);
	}
}
