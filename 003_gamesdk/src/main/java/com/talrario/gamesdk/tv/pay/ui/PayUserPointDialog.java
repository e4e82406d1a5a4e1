package com.talrario.gamesdk.tv.pay.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.PayCallBack;
import com.talrario.gamesdk.tv.pay.PayManager;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.input.InputHelper;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.user.TvUserManager;
import com.talrario.homesdk.aidl.IRechargeService;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.common.StringUtil;

/**
 * 用户中心账户（密码）支付对话框
 */
public class PayUserPointDialog extends BaseDialog {
	Context context;
	String chargePointId;
	int passwordLength = 0;
	int limit = 50;
	int[] pwdLocation = new int[2];
	boolean pwdComplete;
	boolean rememberPassword = false;
	String password;
	int remainingChances = 3;
	String phoneNumber = "";
	PayLoadDialog loadDialog;
	// 用户余额
	private String userBalance = "0";
	private ChargePointInfo chargePointInfo;

	LinearLayout pwdLayout;
	TextView[] pwdTextViews = new TextView[6];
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
	private TextView securityText;
	// 显示给用户登陆的电话账号
	private TextView userStatusText;

	private TextView errorText;

	public PayUserPointDialog(Context context, String chargePointId) {
		super(context, R.style.PayBaseDialog, R.layout.dialog_pay_usercenter,
				1);
		this.context = context;
		this.chargePointId = chargePointId;
		chargePointInfo = PayBillingManager.getmChargePointInfo(this.chargePointId);

		Intent rechagreIntent = new Intent("com.talrario.homesdk.aidl.IRechargeService");
		context.bindService(rechagreIntent, rechargeConnection, Context.BIND_AUTO_CREATE);
		// Paired with restoreResources at the end of the constructor. An exception thrown between
		// the two skips the restore.
		TvUserManager.switchResources(context);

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
		pwdLayout.setFocusable(true);
		byPhoneButton = (Button) getContentView().findViewById(
				R.id.btn_pay_byphone);
		confirmButton = (Button) getContentView().findViewById(
				R.id.btn_pay_confirm);
		forgetPwdButton = (Button) getContentView().findViewById(
				R.id.btn_pay_fogetpwd);
		securityText = (TextView) getContentView().findViewById(
				R.id.pay_security);
		// Explicit D-pad focus links, because the dialog is navigated by remote control rather
		// than touch.
		chargeButton
				.setNextFocusRightId(R.id.pay_layout_input_paypwd);
		backButton.setNextFocusRightId(R.id.pay_layout_input_paypwd);
		confirmButton
				.setNextFocusDownId(R.id.cb_unremind);
		pwdTimeText = (TextView) getContentView().findViewById(
				R.id.dialog_pay_login_input_pwd_time);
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

		loadDialog = new PayLoadDialog(context);

		PayPhoneDialog.updateLoginState(this, context,
				PayUserPointDialog.this.chargePointId);
		
		versionText = (TextView) getContentView().findViewById(R.id.tv_version);
		
		fillViews();
		// 根据焦点情况高亮密码光标
		pwdLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// All six slots highlight together as one cursor, following the row's focus.
				for (int i = 0; i < pwdTextViews.length; i++)
					pwdTextViews[i].setSelected(hasFocus);
			}
		});
		pwdLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The helper is created lazily. Its dismiss callback re-reads the digits and
				// clears the field, so the next click builds a new helper.
				if (inputHelper == null) {
					inputHelper = new InputHelper(context,
							pwdTextViews.length, pwdTextViews, new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface arg0) {
							refreshPasswordState();
							inputHelper = null;
						}
					});
				}
				inputHelper.open();
			}
		});
		// 密码输入框的按键处理
		pwdLayout.setOnKeyListener(pwdKeyListener);
		
		chargeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				reportEventLog("E0002_2");
				dismiss();
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PayUserPointDialog.this.dismiss();
			}
		});

		byPhoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new PayPhoneDialog(context, chargePointId).show();
				// Hidden rather than dismissed, so this dialog and its refresh receiver stay alive
				// while the phone dialog is shown.
				PayUserPointDialog.this.hide();
			}
		});

		// 点击确定按钮后进行扣费
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Three outcomes. Chances used up with an incomplete password moves to phone
				// payment. One to five digits shows the six-digit error. Anything else, including
				// a null or empty password, goes to bills(), which checks the length again.
				if ((remainingChances <= 0) && !pwdComplete) {
					new PayPhoneDialog(context,
							PayUserPointDialog.this.chargePointId).show();
					PayUserPointDialog.this.hide();
				} else if (password != null && password.length() > 0 && password.length() < 6) {
					errorText.setVisibility(View.VISIBLE);
					errorText.setText(R.string.input_pwd_six_tip);
				}else{
					bills();
				}
			}
		});

		// 进入忘记密码界面
		forgetPwdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new PayForgetPwdDialog1(context, phoneNumber,
						PayUserPointDialog.this.chargePointId).show();
				PayUserPointDialog.this.hide();
			}
		});

		unremindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					final boolean isChecked) {
				// Checking "remember" is refused unless a password is already remembered or all
				// six digits are entered. Clearing the box here fires this listener again with
				// isChecked false, which this condition ignores, so it does not loop.
				if(!rememberPassword && isChecked && !pwdComplete){
					unremindCheckBox.setChecked(false);
					
					Toast.makeText(context, R.string.remind_input_pwd_six_tip, Toast.LENGTH_SHORT).show();
				}
			}
		});

		TvUserManager.restoreResources(context);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.talrario.gamesdk.tv.pay.refresh");
		// 注册登出广播
		intentFilter.addAction("action_cm_logout");//注销时的广播
		context.registerReceiver(refreshReceiver, intentFilter);

		queryUserBalance();

	}

	private void sendRequest(String code) {
		PayRequestManager.getInstance().sendRequest(code, new PayCallBack() {
			@Override
			public void success(Object object) {
				log("sendRequest success: " + object, true);
			}

			@Override
			public void failure(int status, String resp) {
				log("sendRequest failure status: " + status + " resp: " + resp, true);
			}
		});
	}

	/**
	 * 上报支付事件日志
	 * 
	 * @param eventID 事件ID
	 */
	private void reportEventLog(String eventID) {
		long time;
		long sTime;
		// Only E0002_0 resets the shared pay start time; every other event leaves it unchanged.
		if ("E0002_0".equals(eventID)) {
			LogReportUtil.sPayStartTime = System.currentTimeMillis();
		} else {
			time = System.currentTimeMillis();
			sTime = LogReportUtil.sPayStartTime;

		}

		TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		// Whole seconds since the SDK start time, using integer division: 12,345 ms becomes "12".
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

		Message message = Message.obtain();
		message.what = 46;
		message.obj = TvHomeSDK.getReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(message);
		log("PayUserPointDialog reportEventLog eventID: " + eventID
				+ ", logInfo: " + TvHomeSDK.getReportInfo().toString(),
				true);
	}

	InputHelper inputHelper;
	private View.OnKeyListener pwdKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only key-up is handled; key-down returns false so the default handling still runs.
			if (event.getAction() != KeyEvent.ACTION_UP)
				return false;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back with no open helper asks whether to give up. With a helper open, Back only
				// closes it and re-reads the password.
				if (inputHelper == null || !inputHelper.isOpen()) {
					showGiveUpDialog();
					return true;
				} else {
					inputHelper.close();
					refreshPasswordState();
					return true;
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				// Left jumps to the forget-password button only while no helper exists. Otherwise
				// it falls through to default navigation.
				if (inputHelper == null) {
					forgetPwdButton.requestFocus();
					return true;
				}
			}
			return false;
		}
	};

	/**
	 * Rebuilds the password from pwdDigits in slot order and skips empty slots. For example,
	 * digits 1, null, 3 give "13", which is incomplete. Only six digits count as complete, and
	 * then focus moves to the confirm button.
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
			confirmButton.setFocusable(true);
			confirmButton.setFocusableInTouchMode(true);
			confirmButton.requestFocus();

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
		queryUserBalance();

		if (UserDataStore.getPhoneNumber(context) != null) {
			phoneNumber = UserDataStore.getPhoneNumber(context);
		}
		userStatusText.setText(StringUtil.maskPhone(phoneNumber));

		rememberPassword = UserDataStore.isRememberPwd(context);
		unremindCheckBox.setChecked(rememberPassword);
		// With a remembered password, focus starts on confirm and the slots are pre-filled with
		// masks. Otherwise focus starts on the input row, with every slot highlighted.
		if (rememberPassword) {
			confirmButton.requestFocus();
			password = UserDataStore.getPwd(context);
			passwordLength = password.length();
			for (int i = 0; i < password.length(); i++) {
				pwdTextViews[i].setText("*");
				// Subtracting '0' turns a digit character into its value, so '7' becomes 7. The
				// stored password must be at most six characters, or the index runs past the six
				// slots.
				pwdDigits[i] = password.charAt(i) - '0';
			}
		} else {
			pwdLayout.requestFocus();
			for (int i = 0; i < pwdTextViews.length; i++) {
				pwdTextViews[i].setSelected(true);
			}
		}

		paymentNameText.setText(chargePointInfo.getPropsName());
		Resources res = context.getResources();
		String paymentPriceStr = String
				.format(res
						.getString(R.string.payment_purpase_price),
						String.valueOf(chargePointInfo.getPropsPrice()),
						chargePointInfo.getTotalFee());
		paymentPriceText.setText(paymentPriceStr);

		paymentBriefText.setText(chargePointInfo.getPropsBrief());
		// If the asset fails to open, the error is printed and the dialog carries on without a
		// picture.
		try {
			String path = chargePointInfo.getProPicPath();
			InputStream is = TvUserManager.getSdkContext()
					.getAssets().open(path);
			ImageView imageView = (ImageView) findViewById(R.id.iv_payment);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			imageView.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}

		paymentTelText.setText(chargePointInfo.getServiceTel());

		String strUserName = String
				.format(res
						.getString(R.string.dialog_pay_usercenter_user_name),
						StringUtil.maskPhone(UserDataStore.getPhoneNumber(getContext())));
		userNameText.setText(strUserName);

		// Shows the initial "0" until the balance query answers through the handler.
		String strUserBalance = String.format(res
				.getString(R.string.dialog_pay_usercenter_user_balance),
				userBalance);
		userNameText.setText(strUserName);

		balanceText.setText(strUserBalance);
		versionText.setText(res.getString(R.string.sdkversion));
	}

	/**
	 * Fires for both the refresh and the logout actions, and either one only re-queries the
	 * balance.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 处理刷新用户余额界面操作
			queryUserBalance();

		}
	};

	/**
	 * 获取用户余额，获取返回值后通过消息的方式更新界面
	 */
	final void queryUserBalance() {
		log("========getUserBalance========", true);
		PayManager.getInstance().getUserBalance(new PayCallBack() {
			@Override
			public void success(Object object) {
				String balance = object.toString();
				userBalance = balance;

				// The balance reaches the view through the handler, so the TextView is updated on
				// the thread that created the dialog, whatever thread the callback runs on.
				Message msgData = handler.obtainMessage(0);
				Bundle data = new Bundle();
				data.putString("balance", userBalance);
				msgData.setData(data);
				handler.sendMessage(msgData);

			}

			@Override
			public void failure(int status, String resp) {
				log("get balance from billing failure status: "
						+ status + " resp: " + resp, true);
			}
		});
	}

	private void releaseInputHelper() {
		if (inputHelper != null)
			inputHelper.close();
	}

	// 显示密码输入时间提示
	final void showPwdTime() {

		// Paired with restoreResources below, so the string lookup happens while the switched
		// resources are active.
		TvUserManager.switchResources(context);

		pwdTimeText.setVisibility(View.VISIBLE);

		String pwdTimeStr = context.getResources().getString(
				R.string.dialog_pay_login_input_pwd_time);

		pwdTimeText.setText(pwdTimeStr);
		TvUserManager.restoreResources(context);

	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Bundle bundle = msg.getData();
				userBalance = bundle.getString("balance");

				Resources res = context.getResources();
				String strUserBalance = String.format(res
								.getString(R.string.dialog_pay_usercenter_user_balance),
						userBalance);
				balanceText.setText(strUserBalance);
				break;
			default:
				break;
			}

		}

	};

	private ServiceConnection rechargeConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder binder) {
			rechargeService = IRechargeService.Stub.asInterface(binder);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
		}
	};
	IRechargeService rechargeService;

	/**
	 * 密码输入完整且仍有剩余次数时发起扣费，否则显示密码输入时间提示
	 */
	private void bills() {
		// Charges only with exactly six digits and chances left. An empty or short password ends
		// up at the input-time hint instead.
		if (password != null && password.length() == pwdTextViews.length
				&& remainingChances != 0) {
			PayRequestManager.getInstance().payByPassword(4, password, phoneNumber, new PayCallBack() {
				@Override
				public void success(Object object) {
					log("pay success: " + object, true);
				}

				@Override
				public void failure(int status, String resp) {
					log("pay failure status: " + status + " resp: " + resp, true);
				}
			});
		} else {
			showPwdTime();
		}

	}

	@Override
	public void dismiss() {
		// Reported on every dismiss, so paths that already reported E0002_1 or E0002_2 also send
		// E0002_3.
		reportEventLog("E0002_3");
		super.dismiss();
		releaseInputHelper();

		// dismiss can run more than once, and unregistering a receiver that is no longer
		// registered throws IllegalArgumentException.
		try {
			context.unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void hide() {
		// Unlike dismiss, hide keeps the receiver registered and reports no event. Only the input
		// helper is released.
		super.hide();
		releaseInputHelper();
	}

	@Override
	public void onBackPressed() {
		if (inputHelper != null && inputHelper.isOpen()) {
			inputHelper.close();
			refreshPasswordState();
		} else {
			showGiveUpDialog();
		}
	}

	protected final void showGiveUpDialog() {
		PayGiveUpDialog dialog = new PayGiveUpDialog(context,
				new View.OnClickListener() {
					// The first callback confirms giving up: it reports E0002_1 and closes this
					// dialog.
					@Override
					public void onClick(View arg0) {
						PayUserPointDialog.this.reportEventLog("E0002_1");
						dismiss();
					}
				}, new View.OnClickListener() {
					// The second callback continues paying: it reports E0002_5, clears any loading
					// dialog and returns focus to confirm.
					@Override
					public void onClick(View arg0) {
						PayUserPointDialog.this.reportEventLog("E0002_5");
						if (loadDialog != null && loadDialog.isShowing()) {
							loadDialog.dismiss();
						}
						confirmButton.requestFocus();
					}
				});
		dialog.show();
		// The give-up dialog is already showing, so this dialog's helper and loading dialog are
		// closed and the dialog is hidden behind it.
		if (inputHelper != null) {
			inputHelper.close();
		}
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
		PayUserPointDialog.this.hide();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sent from onCreate, so the pay start time is marked when the dialog is first shown, not
		// when it is constructed.
		this.reportEventLog("E0002_0");
	}

	@Override
	public void show() {
		super.show();
		OPD_Agent.setIsSystemKeyEvent(true);
	}
}
