/*
 * Shows a dialog that pays for one charge point from the user's account balance, confirmed by a
 * six-digit password. The constructor looks up the charge point, binds the recharge service when
 * an app serves its action, and finds the views with the plugin resources hooked in. It then fills
 * the views, attaches listener objects that each receive this dialog, and registers a
 * refresh/logout receiver. Entered digits sit in pwdDigits, and refreshPasswordState joins them
 * into password. getSession trades that password and the phone number for a session, and
 * startAdvancePay charges with it. dismiss reports the close event, unregisters the receiver and
 * unbinds the service; hide does neither.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.homesdk.aidl.IRechargeService;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 用户中心账户（密码）支付对话框
 */
public class PayUserPointDialog extends BaseDialog {
	Context context;
	String chargePointId;
	/**
	 * Number of digits entered; fillViews sets it to the remembered password's length, otherwise
	 * it stays 0.
	 */
	int inputLength = 0;
	int digitWidth = 50;
	int[] cursorPosition = new int[2];
	/**
	 * True only after refreshPasswordState has counted six filled digit slots.
	 */
	boolean pwdComplete;
	boolean rememberPassword = false;
	String password;
	/**
	 * getSession asks for a session only while this is not 0.
	 */
	int remainingChances = 3;
	/**
	 * Stays "" unless UserDataStore holds a number; it is masked for display and sent with the
	 * password in getSession.
	 */
	String phoneNumber = "";
	PayLoadDialog loadDialog;
	// 用户余额
	private String userBalance = "0";
	private ChargePointInfo chargePointInfo;

	LinearLayout pwdLayout;
	TextView[] pwdTextViews = new TextView[6];
	/**
	 * One slot per password TextView; null means the slot is empty, and refreshPasswordState skips
	 * it.
	 */
	Integer[] pwdDigits = new Integer[6];
	CheckBox unremindCheckBox;
	// 账号充值的界面上的用户余额textView
	TextView balanceText;
	private TextView userNameText;
	private TextView paymentNameText;
	private TextView paymentPriceText;
	private TextView paymentBriefText;
	private TextView paymentTelText;
	private TextView versionText;

	Button confirmButton;
	private Button backButton;
	private Button forgetPwdButton;
	private Button chargeButton;
	private Button byPhoneButton;
	private TextView pwdTimeText;
	TextView securityText;
	// 显示给用户登陆的电话账号
	private TextView userStatusText;

	private TextView errorText;

	public PayUserPointDialog(Context context, String chargePointId) {
		super(context, R.style.PayBaseDialog, R.layout.dialog_pay_usercenter,
				1);
		this.context = context;
		this.chargePointId = chargePointId;
		// fillViews reads several fields of this object, so the lookup must find the charge point.
		chargePointInfo = PayBillingManager.getmChargePointInfo(this.chargePointId);

		Intent rechagreIntent = new Intent("com.talrario.homesdk.aidl.IRechargeService");
		// bindService takes only an explicit intent from Android 5 on: the app that serves the
		// action is named, and without one nothing is bound (rechargeService stays null).
		ResolveInfo rechargeApp = context.getPackageManager().resolveService(rechagreIntent, 0);
		if (rechargeApp != null) {
			rechagreIntent.setPackage(rechargeApp.serviceInfo.packageName);
			context.bindService(rechagreIntent, rechargeConnection, Context.BIND_AUTO_CREATE);
		}
		// Paired with restoreContext at the end of the constructor. An exception thrown between
		// the two skips the restore.
		PluginResourceHelper.hookContext(context);

		userStatusText = (TextView) getContentView().findViewById(
				R.id.tv_user_status);

		paymentNameText = (TextView) getContentView().findViewById(
				R.id.tv_payment_name);
		paymentPriceText = (TextView) getContentView().findViewById(
				R.id.tv_payment_price);
		paymentBriefText = (TextView) getContentView().findViewById(
				R.id.tv_payment_brief);
		paymentTelText = (TextView) getContentView().findViewById(
				R.id.tv_payment_tel);

		userNameText = (TextView) getContentView().findViewById(
				R.id.tv_pay_usercenter_user_name);
		balanceText = (TextView) getContentView().findViewById(
				R.id.tv_pay_user_banlance_info);

		chargeButton = (Button) getContentView().findViewById(
				R.id.btn_goto_charge);
		backButton = (Button) getContentView().findViewById(R.id.btn_back);

		pwdLayout = (LinearLayout) getContentView().findViewById(
				R.id.pay_layout_input_paypwd);
		pwdTextViews[0] = (TextView) getContentView().findViewById(
				R.id.pay_item_input_pwd_tv0);
		pwdTextViews[1] = (TextView) getContentView().findViewById(
				R.id.pay_item_input_pwd_tv1);
		pwdTextViews[2] = (TextView) getContentView().findViewById(
				R.id.pay_item_input_pwd_tv2);
		pwdTextViews[3] = (TextView) getContentView().findViewById(
				R.id.pay_item_input_pwd_tv3);
		pwdTextViews[4] = (TextView) getContentView().findViewById(
				R.id.pay_item_input_pwd_tv4);
		pwdTextViews[5] = (TextView) getContentView().findViewById(
				R.id.pay_item_input_pwd_tv5);
		// Lets the password row take focus from the remote's D-pad so its key listener receives
		// digit keys.
		pwdLayout.setFocusable(true);
		byPhoneButton = (Button) getContentView().findViewById(
				R.id.btn_pay_byphone);
		confirmButton = (Button) getContentView().findViewById(
				R.id.btn_pay_confirm);
		forgetPwdButton = (Button) getContentView().findViewById(
				R.id.btn_pay_fogetpwd);
		securityText = (TextView) getContentView().findViewById(
				R.id.pay_security);
		// Focus routes for remote navigation: right from charge/back lands on the password row,
		// and down from confirm lands on the checkbox.
		chargeButton
				.setNextFocusRightId(R.id.pay_layout_input_paypwd);
		backButton.setNextFocusRightId(R.id.pay_layout_input_paypwd);
		confirmButton
				.setNextFocusDownId(R.id.cb_unremind);
		pwdTimeText = (TextView) getContentView().findViewById(
				R.id.dialog_pay_login_input_pwd_time);
		// Hidden until showPwdTime runs.
		pwdTimeText.setVisibility(View.GONE);
		unremindCheckBox = (CheckBox) getContentView().findViewById(
				R.id.cb_unremind);
		unremindCheckBox
				.setNextFocusDownId(R.id.btn_pay_byphone);
		forgetPwdButton
				.setNextFocusDownId(R.id.btn_pay_byphone);

		errorText = (TextView) getContentView().findViewById(
				R.id.tv_pay_user_error);

		pwdComplete = false;

		// Dismissed by showGiveUpDialog if it is showing at that moment.
		loadDialog = new PayLoadDialog(context);

		PayPhoneDialog.updateLoginState(this, context,
				PayUserPointDialog.this.chargePointId);
		
		versionText = (TextView) getContentView().findViewById(R.id.tv_version);
		
		// Runs between hookContext and restoreContext, so its resource lookups go through the
		// hooked context.
		fillViews();
		// 根据焦点情况高亮密码光标
		pwdLayout.setOnFocusChangeListener(new PointFocusListener(this));
		pwdLayout.setOnClickListener(new PointPadClickListener(this));
		// 密码输入框的按键处理
		pwdLayout.setOnKeyListener(new UserPointKeyListener(this));
		chargeButton.setOnClickListener(new RechargeClickListener(this));
		backButton.setOnClickListener(new PointCloseListener(this));
		byPhoneButton.setOnClickListener(new PointToPhoneListener(this));
		// 点击确定按钮后进行扣费
		confirmButton.setOnClickListener(new UserPointConfirmListener(this));
		// 进入忘记密码界面
		forgetPwdButton.setOnClickListener(new UserPointResetPwdListener(this));
		unremindCheckBox.setOnCheckedChangeListener(new UserPointCheckListener(this));

		PluginResourceHelper.restoreContext(context);

		// Unregistered in dismiss; hide leaves it registered.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.talrario.gamesdk.tv.pay.refresh");
		// 注册登出广播
		intentFilter.addAction("action_cm_logout");//注销时的广播
		context.registerReceiver(refreshReceiver, intentFilter);

		// Requests the balance again; fillViews already started one request before the listeners
		// and receiver were set up.
		queryUserBalance();

	}

	/**
	 * 上报支付事件日志
	 * 
	 * @param eventID 事件ID
	 */
	private void reportEventLog(String eventID) {
		long time;
		long sTime;
		// The open event, sent from onCreate, records the payment start time.
		if ("E0002_0".equals(eventID)) {
			LogReportUtil.sPayStartTime = System.currentTimeMillis();
		} else {
			time = System.currentTimeMillis();
			sTime = LogReportUtil.sPayStartTime;

		}

		// Each setter writes to the report object from TvHomeSDK.getReportInfo(); that object is
		// then posted as message.obj.
		TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		// Whole seconds since TvHomeSDK's start time: 12500 ms elapsed gives 12500 / 1000 = 12,
		// sent as "12".
		TvHomeSDK.getReportInfo().setEventInvokeTime(
				(System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000
						+ "");
		TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(context));
		TvHomeSDK.getReportInfo().setEventType("2");
		TvHomeSDK.getReportInfo().setEventId(eventID);
		TvHomeSDK.getReportInfo().setPhoneNumber(
				UserDataStore.getPhoneNumber(context));
		TvHomeSDK.getReportInfo().setChargePolicy("");
		TvHomeSDK.getReportInfo().setServiceType("28");
		TvHomeSDK.getReportInfo().setChargeType("2");
		TvHomeSDK.getReportInfo().setItemCode(
				PayBillingManager.getmPropertyId());

		// Posted to the billing handler with what = 46 and the report info attached.
		Message message = Message.obtain();
		message.what = 46;
		message.obj = TvHomeSDK.getReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(message);
		logDebug("PayUserPointDialog reportEventLog eventID: " + eventID
				+ ", logInfo: " + TvHomeSDK.getReportInfo().toString(),
				true);
	}

	NinePadDialog passwordKeypad;

	/**
	 * Joins the non-null digits in slot order. Slots 1,2,null,4,null,null give "124", so length 3
	 * ≠ 6: pwdComplete becomes false and errorText shows. With all six slots filled, focus moves
	 * to the confirm button and the error text is hidden.
	 */
	final void refreshPasswordState() {
		password = "";
		for (int i = 0; i < pwdTextViews.length; i++) {
			if (pwdDigits[i] != null) {
				password += pwdDigits[i].toString();
			}
		}
		if (password.length() == pwdTextViews.length) {
			pwdComplete = true;
			// requestFocus fails on a view that is not focusable, so focusability is set first.
			confirmButton.setFocusable(true);
			confirmButton.setFocusableInTouchMode(true);
			confirmButton.requestFocus();

			// Also leaves touch mode if it is active, so focus reaches confirm either way.
			confirmButton.requestFocusFromTouch();
			
			errorText.setVisibility(View.INVISIBLE);
		} else {
			pwdComplete = false;
			errorText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化界面填充内容
	 */
	private void fillViews() {
		// Asynchronous; the balance text below is built from userBalance as it is now, "0" on the
		// first call.
		queryUserBalance();

		if (UserDataStore.getPhoneNumber(context) != null) {
			phoneNumber = UserDataStore.getPhoneNumber(context);
		}
		userStatusText.setText(StringUtil.maskPhone(phoneNumber));

		rememberPassword = UserDataStore.isRememberPwd(context);
		unremindCheckBox.setChecked(rememberPassword);
		// Remembered digits are restored by subtracting '0': "482913" becomes 4,8,2,9,1,3. The
		// stored password must have at most six characters, one per TextView.
		if (rememberPassword) {
			confirmButton.requestFocus();
			password = UserDataStore.getPwd(context);
			inputLength = password.length();
			for (int i = 0; i < password.length(); i++) {
				pwdTextViews[i].setText("*");
				pwdDigits[i] = password.charAt(i) - '0';
			}
		} else {
			// With no remembered password, focus starts on the digit row and all six cells are
			// marked selected.
			pwdLayout.requestFocus();
			for (int i = 0; i < pwdTextViews.length; i++) {
				pwdTextViews[i].setSelected(true);
			}
		}

		paymentNameText.setText(chargePointInfo.getPropsName());
		Resources res = context.getResources();
		// Fills the price template with the item price and the total fee.
		String paymentPriceStr = String
				.format(res
						.getString(R.string.payment_purpase_price),
						String.valueOf(chargePointInfo.getPropsPrice()),
						chargePointInfo.getTotalFee());
		paymentPriceText.setText(paymentPriceStr);

		paymentBriefText.setText(chargePointInfo.getPropsBrief());
		// The product picture is read from the app's assets; on IOException the trace is printed
		// and the ImageView keeps its previous image.
		try {
			String path = chargePointInfo.getProPicPath();
			InputStream is = context
					.getAssets().open(path);
			ImageView imageView = (ImageView) findViewById(R.id.iv_payment);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			imageView.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}

		paymentTelText.setText(chargePointInfo.getServiceTel());

		// Masks the stored phone number, read through the dialog's own context, for the name line.
		String strUserName = String
				.format(res
						.getString(R.string.dialog_pay_usercenter_user_name),
						StringUtil.maskPhone(UserDataStore.getPhoneNumber(getContext())));
		userNameText.setText(strUserName);

		String strUserBalance = String.format(res
				.getString(R.string.dialog_pay_usercenter_user_balance),
				userBalance);
		userNameText.setText(strUserName);

		balanceText.setText(strUserBalance);
		versionText.setText(res.getString(R.string.sdkversion));
	}

	/**
	 * Registered in the constructor for the refresh and logout actions.
	 */
	private BroadcastReceiver refreshReceiver = new PayRefreshReceiver(this);

	/**
	 * 获取用户余额，获取返回值后通过消息的方式更新界面
	 */
	final void queryUserBalance() {
		logDebug("========getUserBalance========", true);
		// The balance arrives later through UserBalanceCallback, which receives this dialog.
		PayController.getInstance().getViewDeposits(new UserBalanceCallback(this));
	}

	/**
	 * Hides the digit keypad only if one was created; used by both dismiss and hide.
	 */
	private void releaseInputHelper() {
		if (passwordKeypad != null)
			passwordKeypad.hide();
	}

	// 显示密码输入时间提示
	final void showPwdTime() {

		// Paired with restoreContext below, so the string lookup happens while the switched
		// resources are active.
		PluginResourceHelper.hookContext(context);

		// Shown only on demand. getSession calls this when the password is not six digits or no
		// chances remain.
		pwdTimeText.setVisibility(View.VISIBLE);

		String pwdTimeStr = context.getResources().getString(
				R.string.dialog_pay_login_input_pwd_time);

		pwdTimeText.setText(pwdTimeStr);
		PluginResourceHelper.restoreContext(context);

	}

	Handler handler = new PayPointHandler(this);

	/**
	 * Passed to both bindService and unbindService, so both calls must use this same object.
	 */
	private ServiceConnection rechargeConnection = new RechargeServiceConnection(this);
	IRechargeService rechargeService;

	/**
	 * 密码输入完整且仍有剩余次数时取计费凭证，否则显示密码输入时间提示
	 */
	final void getSession() {
		// Needs exactly six digits and unused chances: "124", a null password, or remainingChances
		// == 0 shows the time hint instead.
		if (password != null && password.length() == pwdTextViews.length
				&& remainingChances != 0) {
			PayCommonHandler.getInstance().getThridPartySession(4, password, phoneNumber, null,
					new PaySessionCallback(this));
		} else {
			showPwdTime();
		}

	}

	// 用计费凭证扣费
	final void startAdvancePay(String session) {
		// Charges the current billing id from PayBillingManager with the given session;
		// PayResultCallback2 receives the result.
		PayCommonHandler.getInstance().securityCharge(4, PayBillingManager.getmPayId(), session,
				new PayResultCallback2(this));
	}

	/**
	 * Reports the close event before the window goes away. When no app resolved the recharge
	 * action, nothing was bound, and unbindService throws IllegalArgumentException. A second
	 * dismiss makes unregisterReceiver throw as well. The catches absorb both cases.
	 */
	@Override
	public void dismiss() {
		reportEventLog("E0002_3");
		super.dismiss();
		releaseInputHelper();

		try {
			context.unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			context.unbindService(rechargeConnection);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unlike dismiss, keeps the receiver registered and the service bound, so the dialog can be
	 * shown again.
	 */
	@Override
	public void hide() {
		super.hide();
		releaseInputHelper();
	}

	/**
	 * Back first closes an open keypad and recomputes the password state; only when the keypad is
	 * not showing does it offer to give up.
	 */
	@Override
	public void onBackPressed() {
		if (passwordKeypad != null && passwordKeypad.isShowing()) {
			passwordKeypad.hide();
			refreshPasswordState();
		} else {
			showGiveUpDialog();
		}
	}

	/**
	 * Opens the give-up dialog with tasks for dismissing or re-showing this one. It closes the
	 * keypad and loader, then hides this dialog rather than dismissing it, so the receiver and
	 * binding stay in place.
	 */
	protected final void showGiveUpDialog() {
		PayGiveUpDialog dialog = new PayGiveUpDialog(context,
				new UserPointDismissTask(this), new UserPointShowTask(this));
		dialog.show();
		if (passwordKeypad != null) {
			passwordKeypad.hide();
		}
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
		PayUserPointDialog.this.hide();
	}

	/**
	 * onCreate runs when the dialog is first shown, so E0002_0 stamps the payment start time
	 * before any later event is reported.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.reportEventLog("E0002_0");
	}

	/**
	 * Called on every show, after the window is up.
	 */
	@Override
	public void show() {
		super.show();
		OPD_Agent.setIsSystemKeyEvent(true);
	}
}
