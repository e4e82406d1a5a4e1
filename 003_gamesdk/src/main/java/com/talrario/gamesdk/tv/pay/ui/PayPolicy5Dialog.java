/*
 * Drives a TV payment screen where the user enters an 11-digit phone number and a 6-digit SMS
 * code, requests the code, then submits payment. The constructor binds the views, fills the phone
 * cells from stored data, shows the product details and wires listeners from sibling classes,
 * which call back in through the static helpers. validateInput rebuilds phoneNumber or smsCode
 * from the digit cells, sets the phoneValid, phoneNumberChecked and smsCodeValid flags, and then
 * moves focus to the next step or shows an error. reportEventLog posts billing step events:
 * E0002_0 on create and E0002_3 on dismiss. dismiss also unregisters the logout receiver and stops
 * the countdown timer.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 通过tv直接计费第五张界面dialog.
 *
 */
public class PayPolicy5Dialog extends BaseDialog {

	Context context;

	/**
	 * One cell per phone digit; validateInput treats the number as complete only when all 11 cells
	 * are counted.
	 */
	TextView phoneDigitViews[] = new TextView[11];

	LinearLayout phoneLayout;
	LinearLayout smsCodeLayout;
	Button getSmsCodeButton;

	/**
	 * One cell per code character; the array length, 6, is the complete-code length checked by
	 * validateInput and submitPayment.
	 */
	TextView smsCodeDigitViews[] = new TextView[6];

	/**
	 * Number pads for phone and code entry; either may be null, so resetInputHandlers and
	 * onBackPressed check before using them.
	 */
	NinePadDialog phoneInputHandler;

	NinePadDialog smsCodeInputHandler;

	TextView errorView;

	String chargePointId;

	private ChargePointInfo mChargePointInfo;

	/**
	 * Number of filled phone cells, which is also the index of the next empty cell that
	 * highlightDigits marks; 11 means the number is complete.
	 */
	int phoneDigitCount = 0;

	/**
	 * Number of filled code cells; validateInput reads exactly this many cells, from the first, to
	 * build smsCode.
	 */
	int smsCodeDigitCount = 0;

	private TextView mPaymentName;

	private TextView mPaymentPrice;

	private TextView mPaymentBrief;

	private TextView mTvPaymentTel;

	private TextView mTvPayUserName;

	int countdownSeconds = 0;

	String smsCode = "";

	/**
	 * Created by startCountdown, which cancels and replaces any running timer; dismiss cancels it.
	 */
	Timer countdownTimer;
	private TextView mTvVersion;
	private TextView mTvUserStatus;

	/**
	 * False until markSmsCodeRequested runs; while false, a complete and checked number moves
	 * focus to the get-code button instead of reporting a code error.
	 */
	boolean smsCountdownDone;

	String phoneNumber = "";

	/**
	 * Set by validateInput for input type 3: true only when all 11 phone cells are counted.
	 */
	boolean phoneValid;

	/**
	 * Result of NetworkUtil2.isValidPhoneNumber for the last complete number; false whenever the
	 * number is incomplete.
	 */
	boolean phoneNumberChecked;

	/**
	 * True when the code built from the cells has exactly 6 characters.
	 */
	boolean smsCodeValid;

	int cursorPosition[] = new int[2];

	int digitWidth = 50;

	/**
	 * When false, highlightDigits returns at once and leaves the phone cell backgrounds untouched.
	 */
	boolean highlightEnabled = true;

	/**
	 * 进度加载框.
	 */
	PayLoadDialog progressDialog;

	private View.OnKeyListener keyListener = new PayPolicy5KeyListener(this);

	/**
	 * Registered in the constructor for the action_cm_logout broadcast and unregistered in
	 * dismiss.
	 */
	private BroadcastReceiver logoutReceiver = new PayPolicy5LogoutReceiver(this);
    private Button mPayByPhone;
    private Button mBack;
    Button mConfirm;
	
	Handler countdownHandler = new PayPolicy5Handler(this);

	public PayPolicy5Dialog(Context context, String productId) {
		super(context, R.style.PayBaseDialog, R.layout.dialog_pay_policy5,
				1);
		this.context = context;
		this.chargePointId = productId;

		// Looked up once here; it supplies the name, price, brief, picture path and service phone
		// shown below.
		this.mChargePointInfo = PayBillingManager
				.getmChargePointInfo(this.chargePointId);
		// Paired with restoreContext at the end of the constructor.
		PluginResourceHelper.hookContext(this.context);

		// 商品名
		mPaymentName = (TextView) getContentView().findViewById(
				R.id.tv_payment_name);
		// 商品价格
		mPaymentPrice = (TextView) getContentView().findViewById(
				R.id.tv_payment_price);

		// 商品简介
		mPaymentBrief = (TextView) getContentView().findViewById(
				R.id.tv_payment_brief);
		// 电话
		mTvPaymentTel = (TextView) getContentView().findViewById(
				R.id.tv_payment_tel);
		mTvPayUserName = (TextView) getContentView().findViewById(
				R.id.tv_pay_user_name);

		this.phoneLayout = (LinearLayout) this
				.findViewById(R.id.pay_layout_number);
		this.phoneLayout.setFocusable(true);
		this.phoneLayout.setFocusableInTouchMode(true);
		this.phoneLayout.requestFocus();
		this.phoneLayout.requestFocusFromTouch();

		this.smsCodeLayout = (LinearLayout) getContentView().findViewById(
				R.id.pay_layout_verifycode);

		/* 获取验证码 */
		this.getSmsCodeButton = (Button) getContentView().findViewById(
				R.id.pay_item_get_smscode_btn);
		// Colours characters 11 to 14 of the get-code label with key_green; there is one range, so
		// start and end hold one index each and the count passed is 1.
		int gcolor = this.context.getResources().getColor(R.color.key_green);
		int colors[] = { gcolor, gcolor };
		int start[] = { 11 };
		int end[] = { 14 };
		TextView editText = (TextView) getContentView().findViewById(
				R.id.pay_item_get_smscode);
		editText.setText(NetworkUtil2.highlightText(editText.getText().toString(),
				colors, start, end, start.length));
		// 通过手机支付
		this.mPayByPhone = (Button) getContentView().findViewById(
				R.id.btn_pay_byphone);
		// 返回
		this.mBack = (Button) getContentView().findViewById(
				R.id.btn_back);
		// 支付
		this.mConfirm = (Button) getContentView().findViewById(
				R.id.btn_pay_confirm);
		// 用户状态
		this.mTvUserStatus = (TextView) getContentView().findViewById(
				R.id.tv_user_status);

		this.phoneDigitViews[0] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv0);
		this.phoneDigitViews[1] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv1);
		this.phoneDigitViews[2] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv2);
		this.phoneDigitViews[3] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv3);
		this.phoneDigitViews[4] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv4);
		this.phoneDigitViews[5] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv5);
		this.phoneDigitViews[6] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv6);
		this.phoneDigitViews[7] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv7);
		this.phoneDigitViews[8] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv8);
		this.phoneDigitViews[9] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv9);
		this.phoneDigitViews[10] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_phnum_tv10);
		
		this.smsCodeDigitViews[0] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_smscode_tv0);
		this.smsCodeDigitViews[1] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_smscode_tv1);
		this.smsCodeDigitViews[2] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_smscode_tv2);
		this.smsCodeDigitViews[3] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_smscode_tv3);
		this.smsCodeDigitViews[4] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_smscode_tv4);
		this.smsCodeDigitViews[5] = (TextView) getContentView()
				.findViewById(R.id.pay_item_input_smscode_tv5);
		
		this.errorView = (TextView) getContentView().findViewById(
				R.id.tv_policy_error);

		this.smsCountdownDone = false;
		this.progressDialog = new PayLoadDialog(this.context);
		
		// Fills the phone cells with a previously stored number, one character per cell, and sets
		// phoneDigitCount to its length so that entry continues after the last digit.
		String phoneNumStr = UserDataStore.getOtherPhoneNumber(this.context);
		if (phoneNumStr != null) {
			char charSet[] = phoneNumStr.toCharArray();
			for (int i = 0; i < this.phoneDigitViews.length; i++) {
				this.phoneDigitViews[i].setText(String.valueOf(charSet[i]));
			}
			this.phoneNumber = phoneNumStr;
			phoneDigitCount = this.phoneNumber.length();
		}
		// With a full 11-digit number no cell gets the focus background; with no stored number the
		// count is 0, so the first cell is marked.
		this.highlightDigits();

		PayPhoneDialog.updateLoginState(this, context, chargePointId);

		// 设置版本号
		mTvVersion = (TextView) getContentView().findViewById(
				R.id.tv_version);
		// The status line shows the login user id, masked by StringUtil.maskPhone.
		mTvUserStatus.setText(StringUtil.maskPhone(PayBillingManager
				.getmPayCommonConstant().getLoginUserId()));

		// 设置商品名称
		mPaymentName.setText(mChargePointInfo.getPropsName());
		// 设置商品价格
		Resources res = context.getResources();
		String priceText = res
				.getString(R.string.payment_purpase_price);
		// The price template gets two arguments: the price converted to a string, and the total
		// fee.
		mPaymentPrice.setText(String.format(priceText,
				String.valueOf(mChargePointInfo.getPropsPrice()),
				mChargePointInfo.getTotalFee()));
		// 设置商品简介
		mPaymentBrief.setText(mChargePointInfo.getPropsBrief());
		// 加载商品图片
		InputStream is = null;
		// A missing or unreadable asset is only logged, which leaves the image empty; the finally
		// block closes the stream in both cases.
		try {
			String assetsPath = mChargePointInfo.getProPicPath();
			ImageView ivIcon = (ImageView) this.findViewById(R.id.iv_payment);
			is = this.context.getAssets().open(assetsPath);
			ivIcon.setImageBitmap(BitmapFactory.decodeStream(is));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 设置电话
		mTvPaymentTel.setText(mChargePointInfo.getServiceTel());
		String messagePhoneStr = StringUtil.maskPhone(UserDataStore.getPhoneNumber(getContext()));
		mTvPayUserName.setText(String.format(
				res.getString(R.string.dialog_pay_usercenter_user_name),
				messagePhoneStr));
		// 设置SDK版本
		mTvVersion.setText(res.getString(R.string.sdkversion));

		// Both input layouts share one key listener, while each gets its own click and focus
		// listeners.
		this.phoneLayout.setOnFocusChangeListener(new PayPolicy5FocusListener(this));

		this.phoneLayout.setOnClickListener(new PayPolicy5InputClickListener(this));
		
		this.phoneLayout.setOnKeyListener(this.keyListener);
		
		this.smsCodeLayout.setOnClickListener(new PayPolicy5CodeClickListener(this));
		
		this.smsCodeLayout.setOnFocusChangeListener(new PayPolicy5CellFocusListener(this));

		this.smsCodeLayout.setOnKeyListener(this.keyListener);

		this.getSmsCodeButton.setOnClickListener(new PayPolicy5SendSmsClickListener(this));

		mPayByPhone.setOnClickListener(new PayPolicy5PhoneClickListener(this));
		mBack.setOnClickListener(new BackClickListener(this));
		mConfirm.setOnClickListener(new PayPolicy5PayListener(this));

		IntentFilter filter = new IntentFilter();
		// Paired with unregisterReceiver in dismiss; hide does not unregister, so the receiver
		// stays active while the give-up dialog is shown.
		filter.addAction("action_cm_logout");
		this.context.registerReceiver(this.logoutReceiver, filter);

		PluginResourceHelper.restoreContext(this.context);
	}
	
    /**
     * 检测输入是否完成.
     *
     * @param inputType 0: 验证码, 3: 手机号
     */
    private void validateInput(int inputType) {
        // Each call refreshes only the field chosen by inputType; the other field's flags keep
        // their last values, and the focus decision below uses both.
        if (inputType == 0 && this.smsCodeDigitViews != null && this.smsCodeDigitCount >= 0
                && this.smsCodeDigitCount <= this.smsCodeDigitViews.length) {
            this.smsCode="";
            // Concatenates the filled cells; for example, 4 filled cells give a 4-character code,
            // so smsCodeValid becomes false.
            for(int i=0;i<this.smsCodeDigitCount;i++){
                this.smsCode+=smsCodeDigitViews[i].getText().toString();
            }
            if(this.smsCode.length()!=this.smsCodeDigitViews.length){
                this.smsCodeValid=false;
            }else{
                this.smsCodeValid=true;
            }

        } else if (inputType == 3 && this.phoneDigitViews != null && this.phoneDigitCount >= 0
                && this.phoneDigitCount <= this.phoneDigitViews.length) {
            this.phoneNumber="";
            // For example, 11 filled cells give an 11-character number, so phoneValid becomes true
            // and isValidPhoneNumber then decides phoneNumberChecked.
            for(int i=0;i<this.phoneDigitCount;i++){
                this.phoneNumber+=phoneDigitViews[i].getText().toString();
            }
            
            // Reset on every phone check, so isValidPhoneNumber is consulted only for a full
            // 11-digit number.
            this.phoneNumberChecked=false;
            
            if(this.phoneNumber.length()!=this.phoneDigitViews.length){
                this.phoneValid=false;
            }else{
                this.phoneValid=true;
                this.phoneNumberChecked=NetworkUtil2.isValidPhoneNumber(this.phoneNumber);
            }
        }

        // Only when the number is complete, passes isValidPhoneNumber and the code has 6
        // characters does focus move to confirm.
        if (this.phoneValid && this.phoneNumberChecked && this.smsCodeValid) {
            this.errorView.setVisibility(View.INVISIBLE);
            this.mConfirm.setFocusable(true);
            this.mConfirm.requestFocus();
        }else{
        	this.errorView.setVisibility(View.INVISIBLE);
            // The branches are tried in order: incomplete number, number failing the check, code
            // not yet requested (focus goes to the get-code button and no error is shown), then an
            // incomplete code after a request. For example, 11 valid digits, a requested code and
            // 4 code digits reach the last branch, which shows tv_input_error_code and focuses the
            // code layout.
            if (!this.phoneValid) {
            	// Each error-text lookup is wrapped in hookContext and restoreContext, the same
            	// pairing the constructor uses around its resource reads.
            	PluginResourceHelper.hookContext(context);
                this.errorView.setText(context.getResources().getString(
    					R.string.tv_input_error_num));
                PluginResourceHelper.restoreContext(context);
                this.errorView.setVisibility(View.VISIBLE);
                this.phoneLayout.setFocusable(true);
                this.phoneLayout.requestFocus();
            } else if (phoneValid && !phoneNumberChecked) {
            	PluginResourceHelper.hookContext(context);
	            this.errorView.setText(context.getResources().getString(
					R.string.dialog_pay_login_input_phonenum));
            	PluginResourceHelper.restoreContext(context);
	            this.errorView.setVisibility(View.VISIBLE);
	            this.phoneLayout.setFocusable(true);
                this.phoneLayout.requestFocus();
            } else if (phoneValid && phoneNumberChecked && !smsCountdownDone) {
                this.getSmsCodeButton.setFocusable(true);
                this.getSmsCodeButton.requestFocus();
            } else if (!smsCodeValid && !phoneValid && smsCountdownDone) {
            	PluginResourceHelper.hookContext(context);
	            this.errorView.setText(context.getResources().getString(
					R.string.tv_input_error_all));
            	PluginResourceHelper.restoreContext(context);
	            this.errorView.setVisibility(View.VISIBLE);
	            this.phoneLayout.setFocusable(true);
                this.phoneLayout.requestFocus();
            } else if (phoneValid &&  smsCountdownDone && !smsCodeValid) {
            	PluginResourceHelper.hookContext(context);
	            this.errorView.setText(context.getResources().getString(
					R.string.tv_input_error_code));
            	PluginResourceHelper.restoreContext(context);
	            this.errorView.setVisibility(View.VISIBLE);
	            this.smsCodeLayout.setFocusable(true);
                this.smsCodeLayout.requestFocus();
            }
        }
	}

	/**
	 * Static entry point to validateInput; inputType 0 checks the code and 3 checks the phone
	 * number.
	 */
	static void checkInput(PayPolicy5Dialog dialog, int inputType) {
		dialog.validateInput(inputType);
	}

	/**
	 * 请求短信验证码.
	 */
	static void requestSmsCode(PayPolicy5Dialog dialog, String phoneNumber) {
		// Passes the phone number to PayRequestManager.getVerifyCode, with a callback that wraps a
		// new send-click listener bound to this dialog.
		String payId = PayBillingManager.getmPayCommonConstant().getPayId();
		PayBillingManager.getmPayCommonConstant().getImsi();
		PayBillingManager.getmPayCommonConstant().getDeviceId();
		PayRequestManager requestManager = PayRequestManager.getInstance();
		// The result arrives through PayPolicy5SendSmsCallback, not as a return value.
		requestManager.getVerifyCode(phoneNumber,
				new PayPolicy5SendSmsCallback(new PayPolicy5SendSmsClickListener(dialog)));
	}
	
	/**
	 * 上报计费步骤事件.
	 *
	 * @param eventId
	 *            事件代码
	 */
	private void reportEventLog(String eventId) {
		long durationTime = 0L;
		// E0002_0 stores the start time in LogReportUtil.sPayStartTime; every other event measures
		// against that stored time.
		if ("E0002_0".equals(eventId)) {
			// 记录开始支付的时间
			LogReportUtil.sPayStartTime = System.currentTimeMillis();
		} else {
			// 后续过程,统计持续时间
			long currentTime = System.currentTimeMillis();
			durationTime = currentTime - LogReportUtil.sPayStartTime;
		}

		TvHomeSDK.getReportInfo().setBillingCode(
				PayBillingManager.getmPayId());
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		// Whole seconds since TvHomeSDK.getsTime(); for example, 5500 ms elapsed gives "5",
		// because integer division drops the remainder.
		TvHomeSDK.getReportInfo().setEventInvokeTime(
				(System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000
						+ "");
		TvHomeSDK.getReportInfo()
				.setUserId(UserDataStore.getIdentityId(context));
		TvHomeSDK.getReportInfo().setEventType("2");
		TvHomeSDK.getReportInfo().setEventId(eventId);
		TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(context));
		TvHomeSDK.getReportInfo().setChargePolicy("");
		TvHomeSDK.getReportInfo().setServiceType("28");
		TvHomeSDK.getReportInfo().setChargeType("2");
		TvHomeSDK.getReportInfo().setItemCode(
				PayBillingManager.getmPropertyId());

		// The filled report object goes as msg.obj, with what set to 0x2e, to the billing handler.
		Message msg = Message.obtain();
		msg.what = 0x2e;
		msg.obj = TvHomeSDK.getReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
		logDebug("PayPolicy5Dialog reportEventLog eventID: " + eventId + ", logInfo: " + TvHomeSDK.getReportInfo().toString(), true);

	}

	/**
	 * Hides whichever pads exist; dismiss and hide both call it, so no pad stays on screen after
	 * this dialog goes.
	 */
	private void resetInputHandlers() {
		if (this.phoneInputHandler != null) {
			this.phoneInputHandler.hide();
		}

		if (this.smsCodeInputHandler != null) {
			this.smsCodeInputHandler.hide();
		}
	}

	static void markSmsCodeRequested(PayPolicy5Dialog dialog) {
		// Once a code has been requested, validateInput reports an incomplete code instead of
		// sending focus to the get-code button.
		dialog.smsCountdownDone = true;
	}

	// 每秒执行一次倒计时任务
	static void startCountdown(PayPolicy5Dialog dialog) {
		// Cancelling first keeps only one timer running; the task runs at once and then every 1000
		// ms at a fixed rate, on the Timer's own thread.
		if (dialog.countdownTimer != null) {
			dialog.countdownTimer.cancel();
		}
		dialog.countdownTimer = new Timer();
		PayPolicy5CountdownTask countdownTask = new PayPolicy5CountdownTask(dialog);
		dialog.countdownTimer.scheduleAtFixedRate(countdownTask, 0L, 1000L);
	}

	// 验证码输入完整时提交支付请求
	static void submitPayment(PayPolicy5Dialog dialog) {
		// Submits only when the code has exactly 6 characters and a phone number is set; otherwise
		// it does nothing. The session request uses type 5, and PaySessionListener receives the
		// result.
		if (dialog.smsCode != null
				&& dialog.smsCode.length() == dialog.smsCodeDigitViews.length
				&& dialog.phoneNumber != null) {
			PayCommonHandler.getInstance().getThridPartySession(5, dialog.smsCode,
					dialog.phoneNumber, null, new PaySessionListener(dialog));
		}
	}

	// 高亮显示合法的数字键(字符)
	public final void highlightDigits() {
		if (!this.highlightEnabled) {
			return;
		}

		// Below 11 digits the whole phone layout gets the normal background.
		if (this.phoneDigitCount != this.phoneDigitViews.length) {
			this.phoneLayout
					.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
		}

		// Each pass clears cell k and then marks the cell at phoneDigitCount again, so at the end
		// only that cell has the focus background; at a count of 11 no cell does.
		for (int k = 0; k < this.phoneDigitViews.length; k++) {
			this.phoneDigitViews[k].setBackgroundResource(0);

			if (this.phoneDigitCount < this.phoneDigitViews.length) {
				TextView digitView = this.phoneDigitViews[this.phoneDigitCount];
				digitView.setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
			}
		}

	}

	// 清除输入框高亮
	public final void clearPhoneHighlight() {
		// Puts the selector background back on the layout and clears every cell background,
		// including the one marked by highlightDigits.
		this.phoneLayout
		.setBackgroundResource(R.drawable.user_main_dialog_btn_selector);

		for (int k = 0; k < this.phoneDigitViews.length; k++) {
			this.phoneDigitViews[k].setBackgroundResource(0);
		}
	}

    
	/**
	 * 显示放弃充值窗口.
	 */
	protected final void showGiveUpDialog() {
		// Closes a progress dialog that is still showing before the give-up dialog opens.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		PayGiveUpDialog dialog = new PayGiveUpDialog(context,
				new PayPolicy5DismissRunnable(this), new PayPolicy5ShowRunnable(this));
		dialog.show();
		// hide rather than dismiss leaves the timer, receiver and entered digits in place; dismiss
		// would unregister the receiver, report E0002_3 and cancel the timer.
		hide();
	}

	@Override
	public void dismiss() {
		//计费过程取消统计上报
		try{
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, for example on a second dismiss; the catch lets the rest of dismiss run.
			this.context.unregisterReceiver(logoutReceiver);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reported on every dismiss, whatever the payment outcome.
		reportEventLog("E0002_3");
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
		}
		super.dismiss();
		resetInputHandlers();
	}

	@Override
	public void hide() {
		super.hide();
		resetInputHandlers();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open pad and revalidates: the phone pad checks the number, the code
		// pad checks the number and then the code. With no pad open, back offers the give-up
		// dialog.
		if (this.phoneInputHandler != null && this.phoneInputHandler.isShowing()) {
			this.phoneInputHandler.hide();
			validateInput(3);
		} else if (this.smsCodeInputHandler != null
				&& this.smsCodeInputHandler.isShowing()) {
			this.smsCodeInputHandler.hide();
			validateInput(3);
			validateInput(0);
		} else {
			showGiveUpDialog();
		}
	}

	/**
	 * 进入界面上报统计<br>
	 * 开始计费<br>
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records the start time that later events measure their duration against.
		reportEventLog("E0002_0");
	}

}
