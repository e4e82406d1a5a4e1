/*
 * Runs a TV payment dialog with an SMS verify-code tab and a scan-pay tab; the scan tab shows a
 * bind-phone screen instead when the user is not logged in. Listener and callback objects built in
 * the constructor call back into the package-private methods. Methods that take a kind of "sms" or
 * "bind" pick one of two parallel sets of views and state, and do nothing for any other kind. Scan
 * pay starts with startPolling, and schedulePoll reposts PayResultPollTask every 2 seconds only
 * while dismissed is false, which only show() sets. Three Timers drive 60-second countdowns, and
 * dismiss cancels them and the executor.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NumberPadDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.talrario.gamesdk.util.NetworkUtil2;

/**
 * Every input is a fixed array of single-character TextViews: 11 cells for a phone number and 6
 * for a code, with one set for SMS pay and one for binding. The entered values live in the String
 * fields, not in the cells, so any method that clears cells must also reset the matching String,
 * as clearCodeInput and resetCodeState do.
 */
public class PayScanSmsDialog extends BaseDialog {

	private View loginUserLayout;
	private ImageView phoneCursorImage;
	private AnimationDrawable phoneCursorAnim;
	private ImageView codeCursorImage;
	private AnimationDrawable codeCursorAnim;
	private ImageView bindPhoneCursorImage;
	private AnimationDrawable bindPhoneCursorAnim;
	private ImageView bindCodeCursorImage;
	private AnimationDrawable bindCodeCursorAnim;
	/**
	 * Indexed [tab][field]: field 0 is the tab title and field 1 the line under it. Tab 0 is SMS
	 * pay and tab 1 scan pay, matching the order of addTab in the constructor.
	 */
	private String[][] tabTitles;
	private View[] tabViews;
	LinearLayout[] tabLayouts;
	TabHost tabHost;
	TextView[] tabTitleViews;
	private TextView[] tabInfoViews;
	private Button loginButton;
	private Button backButton;
	/** 按钮焦点变化监听器 */
	private View.OnFocusChangeListener focusChangeListener;
	View[] tabIndicators;

	/** 二维码图片宽度 */
	int qrCodeWidth;
	/** 短信验证码输入方式 */
	RelativeLayout smsCodeLayout;
	/** 获取短信验证码按钮 */
	Button smsGetCodeButton;
	Button smsConfirmButton;	
	RelativeLayout smsPhoneLayout;
	TextView smsCodeErrorText;
	TextView phoneErrorText;
	/**
	 * One cell per phone digit, in order. updateCursor and restoreSavedPhone index it from 0 to
	 * 10, so its length must stay 11.
	 */
	TextView[] phoneDigitViews;
	/**
	 * Six cells, of which only the first smsCodeLength are used; showCodeInput hides cells 4 and 5
	 * when the length is 4.
	 */
	TextView[] smsCodeViews;
	boolean smsCodeFetched;
	/** 获取二维码图片 */
	ImageView qrImage;
	String phoneNumber;
	String bindPhoneNumber;
	/** 短信验证码长度 */
	int smsCodeLength;
	/**
	 * Set to 6 in the constructor. Unlike smsCodeLength, showCodeInput does not change it, and it
	 * always shows all six bind cells.
	 */
	int bindCodeLength;
	/**
	 * Digits typed so far for the SMS code. validateInput treats the code as complete only when
	 * its length equals smsCodeLength, which stays 0 until showCodeInput sets it.
	 */
	String smsCode;
	String bindCode;
	/** 短信验证码是否已输入 */
	boolean smsCodeComplete;
	/** 绑定信息是否已输入 */
	boolean bindCodeComplete;
	/**
	 * Checked by validateInput: while smsCodeRequested, smsRequesting or smsLocked is true, a
	 * valid phone number does not re-enable the SMS get-code button.
	 */
	boolean smsCodeRequested;
	boolean bindCodeRequested;
	boolean smsRequesting;
	boolean smsLocked;
	/**
	 * Remaining verify attempts, counted down by handleVerifyError; the SMS screen locks when the
	 * count reaches exactly 0.
	 */
	int smsRetryCount;
	/** 验证码倒计时 */
	int smsCountdown;
	/** 验证码倒计时定时器 */
	Timer smsCountdownTimer;
	int bindCountdown;
	Timer bindCountdownTimer;
	/**
	 * Minutes inserted into the lock message that handleVerifyError shows when attempts run out.
	 */
	int lockMinutes;
	/**
	 * Results of the last validateInput pass: FormatOk means exactly 11 characters, and Valid
	 * means NetworkUtil2.isValidPhoneNumber accepted the number.
	 */
	boolean smsPhoneFormatOk;
	boolean smsPhoneValid;
	boolean bindPhoneFormatOk;
	boolean bindPhoneValid;
	TextView[] bindPhoneViews;
	TextView[] bindCodeViews;
	RelativeLayout bindPhoneLayout;
	RelativeLayout bindCodeLayout;
	/** 获取短信验证码按钮 */
	Button bindGetCodeButton;
	Button bindConfirmButton;
	/** 免费绑定验证码提示 */
	TextView bindCodeErrorText;
	/** 免费绑定手机号提示 */
	TextView bindPhoneErrorText;
	/** 标识当前是否在绑定手机号界面 */
	boolean bindMode;
	/**
	 * True while a scan payment is under way. It is passed to PayGiveUpDialog by onBackPressed,
	 * cleared by switchToBindMode, and set by showScanPay and onRelogin.
	 */
	boolean payInProgress;
	boolean smsCodeLocked;
	/**
	 * Reset to 60 by startTimer(2) whenever the pay-result timer restarts.
	 */
	int payResultCountdown;
	/**
	 * Starts true so that the constructor's scan-pay branch starts polling; startPolling clears
	 * it.
	 */
	boolean needsPayStart;
	/** 绑定手机号界面 */
	LinearLayout bindTabLayout;
	/**
	 * Starts true, and only show() sets it false. dismiss sets it back, and schedulePoll then
	 * stops reposting the poll task.
	 */
	boolean dismissed;
	boolean bindCodeFetched;
	/**
	 * Cleared by stopPolling and dismiss. showScanPay sets it again, and so does onRelogin when
	 * coming from bind mode, before they start polling.
	 */
	boolean foreground;
	boolean initialShow;
	/** 放弃支付确认对话框 */
	PayGiveUpDialog giveUpDialog;
	/**
	 * Replaced by a new single-thread executor on every startPolling call. dismiss calls
	 * shutdownNow on it, and showScanPayFailed calls shutdown.
	 */
	ExecutorService executor;
	Timer payResultTimer;
	/**
	 * Sent together with the bind number and bind code in checkBindCode.
	 */
	protected String payToken;

	LinearLayout scanTabLayout;
	private TextView userStatusText;
	/** 标识当前用户登录支付中心 */
	boolean loggedIn;
	/** 计费代码 */
	String chargePointKey;
	/**
	 * At most one phone pad and one code pad are kept. showSmsTip and showCodeTip create a new pad
	 * only when the stored one is null or not showing, and dismiss and onBackPressed close them.
	 */
	NumberPadDialog phonePad;
	NumberPadDialog codePad;

	private boolean scanPayMode;
	/**
	 * Created on first use by schedulePoll and then reused, so removeCallbacks in schedulePoll and
	 * stopPolling can find the pending post.
	 */
	Runnable pollRunnable;
	/**
	 * Bound to the main looper, so posted poll tasks and countdown messages run on the UI thread
	 * whichever thread posts them.
	 */
	Handler uiHandler;
	private TextView qrHintText;
	TextView scanTimeoutText;
	TextView scanFailedText;
	Context appContext;
	/**
	 * dismiss unregisters and releases the install center only when this is non-null.
	 */
	private InstallListener centerHelper;
	
	/**
	 * @param context
	 * @param pointInfo 当前支付点
	 * @param isLogged 登陆状况标志
	 * @param isScanPayMode 是否默认选中扫码支付
	 */
	public PayScanSmsDialog(Context context,
							String pointInfo, boolean isLogged,
							boolean isScanPayMode) {
		super(context, R.style.PayBaseDialog, R.layout.dialog_pay_sms_scan, 1);
		tabTitles = new String[2][2];
		tabViews = new View[2];
		tabLayouts = new LinearLayout[2];
		phoneDigitViews = new TextView[11];
		smsCodeViews = new TextView[6];
		phoneNumber = "";
		bindPhoneNumber = "";
		bindCodeLength = 6;
		smsCode = "";
		bindCode = "";
		smsCodeRequested = false;
		bindCodeRequested = false;
		smsRequesting = false;
		smsLocked = false;
		bindPhoneViews = new TextView[11];
		bindCodeViews = new TextView[6];
		bindMode = false;
		payInProgress = false;
		smsCodeLocked = false;
		payResultCountdown = 0;
		// Must be true before the scan-pay branch further down, which starts polling only while it
		// is set.
		needsPayStart = true;
		dismissed = true;
		foreground = true;
		// While this is true, onLoginOut() does not call stopPolling().
		initialShow = true;
		focusChangeListener = new FocusHighlightListener2(this);
		uiHandler = new PayScanSmsDialogHandler(this, Looper.getMainLooper());

		// loggedIn must be assigned before refreshLoginState runs further down, because that call
		// reads it to choose which header view to show.
		this.appContext = context;
		this.chargePointKey = pointInfo;
		this.loggedIn = isLogged;
		this.scanPayMode = isScanPayMode;
		// Paired with restoreContext at the end of the constructor, so every resource lookup in
		// between runs while the context is hooked.
		PluginResourceHelper.hookContext(this.appContext);
		TextView propNameView = (TextView)getContentView().findViewById(R.id.tv_payment_name);
		TextView propPriceView = (TextView)getContentView().findViewById(R.id.tv_payment_price);
		TextView propBriefView = (TextView)getContentView().findViewById(R.id.tv_payment_brief);
		TextView propContactView = (TextView)getContentView().findViewById(R.id.tv_payment_tel);
		TextView propCorpView = (TextView)getContentView().findViewById(R.id.tv_payment_corporation);
		// The charge point for chargePointKey is read without a null check, so the key must name a
		// known charge point before the dialog is built.
		ChargePointInfo chargePoint = PayBillingManager.getmChargePointInfo(this.chargePointKey);
		propNameView.setText(chargePoint.getPropsName());
		propPriceView.setText(String.valueOf(chargePoint.getTotalFee()));
		propBriefView.setText(chargePoint.getPropsBrief());
		propContactView.setText(String.format(appContext.getResources().getString(R.string.p5_tv_pay_phone_number), 
				chargePoint.getServiceTel()));
		propCorpView.setText(chargePoint.getGameProvider());
		// The prop icon is read from the host's assets at getProPicPath and cropped to an iconSize
		// square with cornerRadius corners. An IOException is only printed, and setImageBitmap is
		// then not called.
		try {
			Resources res =  appContext.getResources();
			int iconSize = res.getDimensionPixelSize(R.dimen.payment_icon_size);
			int cornerRadius = res.getDimensionPixelSize(R.dimen.charge_info_icon_corner);
			String picPath = chargePoint.getProPicPath();
			InputStream picStream = PluginResourceHelper.getHostResources().getAssets().open(picPath);
			Bitmap bitmap = BitmapFactory.decodeStream(picStream);
			picStream.close();
			bitmap = BitmapUtil.getRoundedCornerBitmap(bitmap, cornerRadius, iconSize, iconSize);
			((ImageView)findViewById(R.id.iv_payment)).setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		tabTitleViews = new TextView[2];
		tabInfoViews = new TextView[2];
		tabIndicators = new View[2];
		tabTitles[0][0] = appContext.getResources().getString(R.string.dialog_smspay_title);
		tabTitles[0][1] = appContext.getResources().getString(R.string.p5_dialog_smspay_title_info);
		tabTitles[1][0] = appContext.getResources().getString(R.string.dialog_scanpay_title);
		tabTitles[1][1] = appContext.getResources().getString(R.string.p5_dialog_scanpay_title_info);
		tabHost = (TabHost)getContentView().findViewById(R.id.tabhost_pay_content_sms_scan);
		tabHost.setup();
		// Builds one indicator view per tab from pay_tabwidget_sms_scan, fills its title and info
		// from tabTitles, and starts it with a transparent background.
		for (int i = 0; i < 2; i++) {
			tabViews[i] = LayoutInflater.from(appContext).inflate(R.layout.pay_tabwidget_sms_scan, null);
			tabTitleViews[i] = (TextView) tabViews[i].findViewById(R.id.tv_tab_title);
			tabInfoViews[i] = (TextView) tabViews[i].findViewById(R.id.tv_tab_title_info);
			tabIndicators[i] = tabViews[i].findViewById(R.id.tv_label_imageview_scansms);
			tabLayouts[i] = (LinearLayout) tabViews[i].findViewById(R.id.tv_tab_all);
			tabTitleViews[i].setText(tabTitles[i][0]);
			tabInfoViews[i].setText(tabTitles[i][1]);
			tabLayouts[i].setBackgroundResource(android.R.color.transparent);
		}
		
		// Tab 0 holds the SMS content and tab 1 the scan content. The setCurrentTab calls below
		// and the tab indices used elsewhere rely on this order.
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(tabViews[0]).setContent(R.id.tv_pay_content_tab_one));
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(tabViews[1]).setContent(R.id.tv_pay_content_tab_two));
		
		// After addTab the current tab is 0, so this colors the SMS title and shows its indicator
		// before the scan-pay branch may switch tabs.
		tabTitleViews[tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
		tabIndicators[tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
		
		// Each tab gets its own focus listener and click listener, and each listener receives this
		// dialog so it can read and change its fields.
		tabHost.getTabWidget().getChildAt(0).setOnFocusChangeListener(new TabFocusChangeListener(this));
		tabHost.getTabWidget().getChildAt(0).setOnClickListener(new TabResetClickListener(this));
		tabHost.getTabWidget().getChildAt(1).setOnFocusChangeListener(new SmsTabSecondFocusListener(this));
		tabHost.getTabWidget().getChildAt(1).setOnClickListener(new SmsTabSecondClickListener(this));

		backButton = (Button) getContentView().findViewById(R.id.btn_back_pay);
		// The back button, the login button and the user-status text all send DOWN focus to the
		// tab widget, so the header always leads into the tabs.
		backButton.setNextFocusDownId(tabHost.getTabWidget().getId());
		
		loginUserLayout = getContentView().findViewById(R.id.rl_login_user);
		loginButton = (Button) loginUserLayout.findViewById(R.id.btn_user_login_pay);
		loginButton.setNextFocusDownId(tabHost.getTabWidget().getId());
		
		userStatusText = (TextView) getContentView().findViewById(R.id.tv_user_status_pay);
		userStatusText.setNextFocusDownId(tabHost.getTabWidget().getId());
		
		// Also sets each tab's UP focus to whichever header view it makes visible.
		refreshLoginState();

		smsGetCodeButton = (Button) getContentView().findViewById(R.id.pay_getsms_code);

		// The 60 matches the countdown length that startTimer sets for both code timers.
		String smsButtonText = String.format(appContext.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time), String
				.valueOf(60));
		smsGetCodeButton.setText(smsButtonText);
		smsGetCodeButton.setNextFocusUpId(tabHost.getTabWidget().getId());

		smsConfirmButton = (Button) getContentView().findViewById(R.id.pay_confirm_btn_sms);
		// smsCodeComplete is still false here, so confirm starts disabled until enableConfirm
		// turns it on.
		smsConfirmButton.setEnabled(smsCodeComplete);		

		smsPhoneLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_number);
		smsPhoneLayout.setFocusableInTouchMode(false);
		// Each input row has its own cursor ImageView and AnimationDrawable field, which
		// updateCursor starts and stops one row at a time.
		phoneCursorAnim = (AnimationDrawable) appContext.getResources().getDrawable(R.drawable.input_cursor_list);
		phoneCursorImage = (ImageView) smsPhoneLayout.findViewById(R.id.number_cursor);
		phoneCursorImage.setImageDrawable(phoneCursorAnim);
		// Cell index i maps to pay_item_input_phnum_tv{i}, and updateCursor aligns the cursor to
		// the cell at the given index.
		phoneDigitViews[0] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv0);
		phoneDigitViews[1] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv1);
		phoneDigitViews[2] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv2);
		phoneDigitViews[3] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv3);
		phoneDigitViews[4] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv4);
		phoneDigitViews[5] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv5);
		phoneDigitViews[6] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv6);
		phoneDigitViews[7] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv7);
		phoneDigitViews[8] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv8);
		phoneDigitViews[9] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv9);
		phoneDigitViews[10] = (TextView) smsPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv10);

		smsCodeLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_layout_verifycode);
		codeCursorImage = (ImageView) smsCodeLayout.findViewById(R.id.code_cursor);
		codeCursorAnim = (AnimationDrawable) appContext.getResources().getDrawable(R.drawable.input_cursor_list);
		codeCursorImage.setImageDrawable(codeCursorAnim);
		// 从输入layout内部获取
		smsCodeViews[0] = (TextView) smsCodeLayout.findViewById(R.id.pay_item_input_smscode_et0);
		smsCodeViews[1] = (TextView) smsCodeLayout.findViewById(R.id.pay_item_input_smscode_et1);
		smsCodeViews[2] = (TextView) smsCodeLayout.findViewById(R.id.pay_item_input_smscode_et2);
		smsCodeViews[3] = (TextView) smsCodeLayout.findViewById(R.id.pay_item_input_smscode_et3);
		smsCodeViews[4] = (TextView) smsCodeLayout.findViewById(R.id.pay_item_input_smscode_et4);
		smsCodeViews[5] = (TextView) smsCodeLayout.findViewById(R.id.pay_item_input_smscode_et5);

		smsCodeErrorText = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error);
		phoneErrorText = (TextView) getContentView().findViewById(R.id.tv_login_number_error);
		// No SMS code has been fetched yet; validateInput uses this flag to tell a missing code
		// from a wrong one.
		smsCodeFetched = false;

		bindGetCodeButton = (Button) getContentView().findViewById(R.id.pay_getsms_code_bind);

		String bindGetCodeButtonString = String.format(appContext.getResources().getString(R.string.dialog_pay_login_get_smscode_btn_time),
				String.valueOf(60));
		bindGetCodeButton.setText(bindGetCodeButtonString);
		bindGetCodeButton.setNextFocusUpId(tabHost.getTabWidget().getId());
		bindConfirmButton = (Button) getContentView().findViewById(R.id.dialog_bindnum_confirm_btn_sms);
		bindConfirmButton.setEnabled(bindCodeComplete);

		bindPhoneLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_number_bind);
		bindPhoneLayout.setFocusableInTouchMode(false);
		bindPhoneCursorAnim = (AnimationDrawable) appContext.getResources().getDrawable(R.drawable.input_cursor_list);
		bindPhoneCursorImage = (ImageView) bindPhoneLayout.findViewById(R.id.number_cursor_bind);
		bindPhoneCursorImage.setImageDrawable(bindPhoneCursorAnim);

		// 从输入layout内部获取
		bindPhoneViews[0] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv0_bind);
		bindPhoneViews[1] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv1_bind);
		bindPhoneViews[2] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv2_bind);
		bindPhoneViews[3] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv3_bind);
		bindPhoneViews[4] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv4_bind);
		bindPhoneViews[5] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv5_bind);
		bindPhoneViews[6] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv6_bind);
		bindPhoneViews[7] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv7_bind);
		bindPhoneViews[8] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv8_bind);
		bindPhoneViews[9] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv9_bind);
		bindPhoneViews[10] = (TextView) bindPhoneLayout.findViewById(R.id.pay_item_input_phnum_tv10_bind);

		bindCodeLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_layout_verifycode_bind);
		bindCodeCursorImage = (ImageView) bindCodeLayout.findViewById(R.id.code_cursor_bind);
		bindCodeCursorAnim = (AnimationDrawable) appContext.getResources().getDrawable(R.drawable.input_cursor_list);
		bindCodeCursorImage.setImageDrawable(bindCodeCursorAnim);
		bindCodeViews[0] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et0_bind);
		bindCodeViews[1] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et1_bind);
		bindCodeViews[2] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et2_bind);
		bindCodeViews[3] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et3_bind);
		bindCodeViews[4] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et4_bind);
		bindCodeViews[5] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et5_bind);
		bindCodeErrorText = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error_bind);
		bindPhoneErrorText = (TextView) getContentView().findViewById(R.id.tv_login_number_error_bind);

		bindCodeFetched = false;

		// Both layouts sit in the scan tab. The constructor, switchToBindMode, showScanPay and
		// onRelogin each show one of them and hide the other.
		bindTabLayout = (LinearLayout) getContentView().findViewById(R.id.tv_pay_tab_bind);
		scanTabLayout = (LinearLayout) getContentView().findViewById(R.id.tv_pay_tab_scan);
		qrCodeWidth = appContext.getResources().getDimensionPixelSize(R.dimen.two_dimen_code_width);

		qrImage = (ImageView) getContentView().findViewById(R.id.dialog_pay_scan);
		qrHintText = (TextView) getContentView().findViewById(R.id.tv_two_dimension_code);
		// The name is inserted into the hint template and then found again with indexOf, so the
		// template must contain its placeholder; otherwise start is -1 and setSpan rejects the
		// range. For a name that starts at index 5 and is 3 characters long, start is 5, end is 8,
		// and those characters become 22dp, blue and bold.
		String scanString = String.format(appContext.getResources().getString(R.string.p5_dialog_scanpay_only_info),"支付宝");
		int start = scanString.indexOf("支付宝");
		int end = start + "支付宝".length();
		SpannableString string = new SpannableString(scanString);
		string.setSpan(new AbsoluteSizeSpan(22, true), start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		string.setSpan(new ForegroundColorSpan(Color.parseColor("#168BE7")), start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		string.setSpan(new StyleSpan(Typeface.BOLD), start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		qrHintText.setText(string);
		scanTimeoutText = (TextView) getContentView().findViewById(R.id.tv_two_dimension_scan_timeout_error);
		scanFailedText = (TextView)getContentView().findViewById(R.id.tv_two_dimension_scan_get_failed);

		// Picks the opening screen. Scan pay with a login goes to tab 1 and starts polling, scan
		// pay without a login goes to tab 1 in bind mode, and every other case opens tab 0.
		if (this.scanPayMode) {
			// 选中扫码支付 ui更新
			tabHost.setCurrentTab(1);
			if (this.loggedIn) {
				if (executor != null) {
					executor.shutdownNow();
				}
				if (needsPayStart) {
					payInProgress = true;
					bindTabLayout.setVisibility(View.GONE);
					scanTabLayout.setVisibility(View.VISIBLE);
					// 启动轮询
					startPolling();
				}
			} else {
				// 没有登陆，默认去到免费绑定
				this.switchToBindMode();
	
			}
		} else {
			tabHost.setCurrentTab(0);
		}

		((TextView) getContentView().findViewById(R.id.tv_version)).setText(appContext.getResources().getString(R.string.sdkversion));

		// Must come after the phone cells and the get-code button are looked up, because it fills
		// the cells and may move focus to the button.
		this.restoreSavedPhone();
		this.onRefreshRedOval();		

		// The progress view is made visible before the verify-code info request, and it is handed
		// to the callback together with this dialog.
		View progressView = PayScanSmsDialog.this.findViewById(R.id.p7_layout_content_progress_scan);
		progressView.setVisibility(View.VISIBLE);
		PayRequestManager.getInstance().requestVCodeInfo(new VcodeResultCallback(this, progressView));	
		// Listeners are attached last, after every view they touch exists. bindListeners reads
		// smsCodeLength at this moment to decide how many code cells get watchers.
		this.bindListeners();		
		IntentFilter p7_login_success_filter = new IntentFilter();
		p7_login_success_filter.addAction("action_cm_logout");
		p7_login_success_filter.addAction("com.talrario.gamesdk.tv.pay.refresh.login");
		PluginResourceHelper.restoreContext(appContext);
	}

	/**
	 * 未关闭时延迟2秒再次执行轮询任务
	 */
	final void schedulePoll() {
		// Nothing is posted once the dialog is dismissed, which ends the poll loop.
		if (!dismissed) {
			if (pollRunnable == null) {
				pollRunnable = new PayResultPollTask(this);
			}
			// Removing before posting keeps at most one pending poll. Two calls made 1 second
			// apart still leave a single post, due 2 seconds after the second call.
			uiHandler.removeCallbacks(pollRunnable);
			uiHandler.postDelayed(pollRunnable, 2000L);
		}
	}

	final void requestSmsCode() {
		// The number sent is whatever phoneNumber holds at this moment, and the reply goes to
		// VerifyResultListener.
		PayRequestManager.getInstance().requestVCode(phoneNumber, new VerifyResultListener(this));
	}

	/**
	 * Moves, shows or hides the blinking cursor for one input row. buttonId 3 targets the phone
	 * row, where index picks the digit cell. Any other value targets the code row, where the cell
	 * at index is marked selected and its neighbours are cleared. On the code row, an index equal
	 * to the code length means past the last cell: the cursor hides, and the last cell stays
	 * selected only when visibility is VISIBLE. With smsCodeLength 4, updateCursor(0, 4, VISIBLE,
	 * "sms") hides the cursor and selects cell 3.
	 */
	final void updateCursor(int buttonId, int index, int visibility, String kind) {
		if ("sms".equals(kind)) {
			// 短信支付面板
			if (buttonId == 3) {// 手机号输入
				if (visibility == View.VISIBLE) {
					TextView fieldView = phoneDigitViews[index];
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) phoneCursorImage.getLayoutParams();
					// RelativeLayout keeps one anchor per rule, so each call replaces the
					// ALIGN_LEFT anchor and the cursor moves to the new cell.
					layoutParams.addRule(RelativeLayout.ALIGN_LEFT, fieldView.getId());
					phoneCursorImage.setLayoutParams(layoutParams);
					phoneCursorAnim.start();
				} else {
					phoneCursorAnim.stop();
				}
				phoneCursorImage.setVisibility(visibility);

			} else if (visibility == View.VISIBLE && index < smsCodeLength) {// 短信码输入
				TextView fieldView = smsCodeViews[index];
				fieldView.setSelected(true);
				// The bounds checks keep index - 1 and index + 1 inside the cells in use; callers
				// must pass an index from 0 to the code length.
				if (index > 0) {
					smsCodeViews[index - 1].setSelected(false);
				}
				if (index < (smsCodeLength - 1)) {
					smsCodeViews[index + 1].setSelected(false);
				}

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) codeCursorImage.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, fieldView.getId());
				codeCursorImage.setLayoutParams(layoutParams);
				codeCursorImage.setVisibility(View.VISIBLE);
				codeCursorAnim.start();
			} else {
				codeCursorImage.setVisibility(View.GONE);
				codeCursorAnim.stop();
				if (index == smsCodeLength) {
					smsCodeViews[index - 1].setSelected(visibility == View.VISIBLE);
				} else {
					smsCodeViews[index].setSelected(false);
				}
			}
		} else if ("bind".equals(kind)) {
			// 更换手机面板
			if (buttonId == 3) {// 手机号
				if (visibility == View.VISIBLE) {
					TextView fieldView = bindPhoneViews[index];
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindPhoneCursorImage.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_LEFT, fieldView.getId());
					bindPhoneCursorImage.setLayoutParams(layoutParams);
					bindPhoneCursorAnim.start();
				} else {
					bindPhoneCursorAnim.stop();
				}
				bindPhoneCursorImage.setVisibility(visibility);

			} else if (visibility == View.VISIBLE && index < bindCodeLength) {// 短信
				TextView fieldView = bindCodeViews[index];
				fieldView.setSelected(true);
				if (index > 0) {
					bindCodeViews[index - 1].setSelected(false);
				}
				if (index < (bindCodeLength - 1)) {
					bindCodeViews[index + 1].setSelected(false);
				}
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindCodeCursorImage.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, fieldView.getId());
				bindCodeCursorImage.setLayoutParams(layoutParams);
				bindCodeCursorImage.setVisibility(View.VISIBLE);
				bindCodeCursorAnim.start();
			} else {
				bindCodeCursorImage.setVisibility(View.GONE);
				bindCodeCursorAnim.stop();
				if (index == bindCodeLength) {
					bindCodeViews[index - 1].setSelected(visibility == View.VISIBLE);
				} else {
					bindCodeViews[index].setSelected(false);
				}
			}
		}
	}

	/**
	 * For "sms" any length is stored, but only 4 hides cells 4 and 5, and every other length shows
	 * all six. The bind row always shows six, matching bindCodeLength.
	 */
	final void showCodeInput(int length, String kind) {
		if ("sms".equals(kind)) {
			smsCodeLayout.setVisibility(View.VISIBLE);
			smsCodeLength = length;
			if (length == 4) {
				smsCodeViews[4].setVisibility(View.GONE);
				smsCodeViews[5].setVisibility(View.GONE);
			} else {
				smsCodeViews[4].setVisibility(View.VISIBLE);
				smsCodeViews[5].setVisibility(View.VISIBLE);
			}
		} else if ("bind".equals(kind)) {
			bindCodeLayout.setVisibility(View.VISIBLE);
			bindCodeViews[4].setVisibility(View.VISIBLE);
			bindCodeViews[5].setVisibility(View.VISIBLE);
		}
	}

	final void clearCodeInput(String kind) {
		if ("sms".equals(kind)) {
			// Clears only the cells in use plus the stored code; resetCodeState clears all six
			// cells.
			for (int i = 0; i < smsCodeLength; i++) {
				smsCodeViews[i].setText("");// 文本设置为空
				smsCodeViews[i].setSelected(false);
			}
			smsCode = "";
		} else if ("bind".equals(kind)) {
			for (int i = 0; i < bindCodeLength; i++) {
				bindCodeViews[i].setText("");// 文本设置为空
				bindCodeViews[i].setSelected(false);
			}
			bindCode = "";
		}
	}

	final void setGetCodeEnabled(boolean enabled, String kind) {
		if ("sms".equals(kind)) {
			smsGetCodeButton.setEnabled(enabled);
		} else if ("bind".equals(kind)) {
			bindGetCodeButton.setEnabled(enabled);
		}
	}

	final void requestBindCode() {
		// Bind codes go through PayController, while SMS pay codes go through PayRequestManager in
		// requestSmsCode.
		PayController.getInstance().getLoginVerifyCode(bindPhoneNumber, new BindVerifyCallback(this));
	}

	final void submitSmsPay() {
		// Uses the same type 5 that confirmSmsPay passes to securityCharge, with the typed code
		// and phone number; the reply goes to ThirdPartySessionCallback.
		PayCommonHandler.getInstance().getThridPartySession(5, smsCode, phoneNumber, null, new ThirdPartySessionCallback(this));
	}

	/**
	 * 校验绑定验证码，请求未能发出时提示错误
	 */
	final void checkBindCode() {
		// checkLoginVerifyCode returns false when the request could not be sent. The progress indicator
		// is hidden here, and the user goes back to code entry with the generic error text.
		if (!PayController.getInstance().checkLoginVerifyCode(bindPhoneNumber, bindCode, payToken,
				new BindResultListener(this))) {
			LoadingDialogManager.getInstance().dismiss();
			logDebug("PayScanSmsDialog=====getCheckLoginVerifyCode Failed=====", true);
			clearCodeInput("bind");
			PluginResourceHelper.hookContext(appContext);
			bindCodeLayout.setFocusable(true);
			bindCodeLayout.setFocusableInTouchMode(true);
			bindCodeLayout.requestFocus();
			showCodeTip("bind");
			bindCodeErrorText.setText(appContext.getResources().getString(R.string.p7_dialog_verify_other_error));
			bindCodeErrorText.setVisibility(View.VISIBLE);
			bindPhoneErrorText.setVisibility(View.INVISIBLE);
			PluginResourceHelper.restoreContext(appContext);
		}
	}

	/**
	 * 切换到扫码界面并开始轮询
	 */
	final void showScanPay() {
		// The flags are set before startPolling so that later events see a scan screen. bindMode
		// false lets onLoginOut stop polling, and loggedIn true makes refreshLoginState show the
		// masked phone number.
		bindTabLayout.setVisibility(View.GONE);
		bindMode = false;
		payInProgress = true;
		foreground = true;
		loggedIn = true;
		tabHost.getTabWidget().getChildAt(1).setNextFocusDownId(tabHost.getTabWidget().getId());
		refreshLoginState();
		// Timeout or failure text left from an earlier attempt is hidden before the new poll
		// starts.
		scanFailedText.setVisibility(View.INVISIBLE);
		scanTimeoutText.setVisibility(View.INVISIBLE);
		scanTabLayout.setVisibility(View.VISIBLE);
		startPolling();
	}

	/**
	 * 校验手机号与验证码输入，根据结果提示错误或启用按钮
	 */
	final void validateInput(int type, String kind) {
		// type 0 recomputes whether the code is complete; any other type keeps the last
		// smsCodeComplete. The branches are tried in order and only the first match acts:
		// everything valid enables confirm; a length other than 11 shows the number error; 11
		// characters that fail isValidPhoneNumber show the format error; a valid number with no
		// usable code and no request, pending request or lock focuses get-code; a fetched but
		// incomplete code shows the code error and reopens the code pad. If nothing matches, only
		// the error texts are hidden.
		if ("sms".equals(kind)) {
			smsPhoneFormatOk = phoneNumber.length() == 11;
			smsPhoneValid = NetworkUtil2.isValidPhoneNumber(phoneNumber);
			if (type == 0) {
				smsCodeComplete = smsCode.length() == smsCodeLength;
			}
			if (smsCodeComplete && smsPhoneFormatOk && smsPhoneValid) {
				smsCodeErrorText.setVisibility(View.INVISIBLE);
				phoneErrorText.setVisibility(View.INVISIBLE);
				enableConfirm("sms");
			} else {
				smsCodeErrorText.setVisibility(View.INVISIBLE);
				phoneErrorText.setVisibility(View.INVISIBLE);
				// Example: phoneNumber "1234567" has 7 characters, so smsPhoneFormatOk is false.
				// This branch then clears the code and clicks the phone row so that its click
				// listener runs.
				if (!smsPhoneFormatOk) {
					PluginResourceHelper.hookContext(appContext);
					phoneErrorText.setText(appContext.getResources().getString(R.string.tv_input_error_num));
					PluginResourceHelper.restoreContext(appContext);
					clearCodeInput(kind);
					phoneErrorText.setVisibility(View.VISIBLE);
					smsConfirmButton.setEnabled(false);
					smsPhoneLayout.requestFocus();
					smsPhoneLayout.performClick();
				} else if (smsPhoneFormatOk && !smsPhoneValid) {
					PluginResourceHelper.hookContext(appContext);
					phoneErrorText.setText(appContext.getResources().getString(R.string.dialog_pay_login_input_phonenum));
					PluginResourceHelper.restoreContext(appContext);
					clearCodeInput(kind);
					phoneErrorText.setVisibility(View.VISIBLE);
					smsConfirmButton.setEnabled(false);
					smsPhoneLayout.requestFocus();
					smsPhoneLayout.performClick();
				} else if (smsPhoneFormatOk && smsPhoneValid && (!smsCodeFetched || TextUtils.isEmpty(smsCode))
						&& !smsCodeRequested && !smsRequesting && !smsLocked) {
					setGetCodeEnabled(true, kind);
					smsGetCodeButton.setFocusable(true);
					smsGetCodeButton.setFocusableInTouchMode(true);
					smsGetCodeButton.requestFocus();
				} else if (!smsCodeComplete && !smsPhoneFormatOk && smsCodeFetched) {
					PluginResourceHelper.hookContext(appContext);
					phoneErrorText.setText(appContext.getResources().getString(R.string.tv_input_error_all));
					PluginResourceHelper.restoreContext(appContext);
					clearCodeInput(kind);
					phoneErrorText.setVisibility(View.VISIBLE);
					smsConfirmButton.setEnabled(false);
					smsPhoneLayout.requestFocus();
					smsPhoneLayout.performClick();
				} else if (smsPhoneFormatOk && smsCodeFetched && !smsCodeComplete) {
					PluginResourceHelper.hookContext(appContext);
					smsCodeErrorText.setText(appContext.getResources().getString(R.string.tv_input_error_code));
					PluginResourceHelper.restoreContext(appContext);
					clearCodeInput(kind);
					smsCodeErrorText.setVisibility(View.VISIBLE);
					phoneErrorText.setVisibility(View.INVISIBLE);
					smsCodeLayout.setFocusable(true);
					smsCodeLayout.setFocusableInTouchMode(true);
					smsCodeLayout.requestFocus();
					smsConfirmButton.setEnabled(false);
					showCodeTip(kind);
				}
			}
		} else if ("bind".equals(kind)) {
			// Same order as the SMS branch, except that a pending request or a lock does not block
			// the get-code branch; only bindCodeRequested does.
			bindPhoneFormatOk = bindPhoneNumber.length() == 11;
			bindPhoneValid = NetworkUtil2.isValidPhoneNumber(bindPhoneNumber);
			if (type == 0) {
				bindCodeComplete = bindCode.length() == bindCodeLength;
			}
			if (bindCodeComplete && bindPhoneFormatOk && bindPhoneValid) {
				bindCodeErrorText.setVisibility(View.INVISIBLE);
				bindPhoneErrorText.setVisibility(View.INVISIBLE);
				enableConfirm("bind");
			} else {
				bindCodeErrorText.setVisibility(View.INVISIBLE);
				bindPhoneErrorText.setVisibility(View.INVISIBLE);
				if (!bindPhoneFormatOk) {
					PluginResourceHelper.hookContext(appContext);
					bindPhoneErrorText.setText(appContext.getResources().getString(R.string.tv_input_error_num));
					PluginResourceHelper.restoreContext(appContext);
					clearCodeInput(kind);
					bindPhoneErrorText.setVisibility(View.VISIBLE);
					bindConfirmButton.setEnabled(false);
					bindPhoneLayout.requestFocus();
					bindPhoneLayout.performClick();
				} else if (bindPhoneFormatOk && !bindPhoneValid) {
					PluginResourceHelper.hookContext(appContext);
					bindPhoneErrorText.setText(appContext.getResources().getString(R.string.dialog_pay_login_input_phonenum));
					PluginResourceHelper.restoreContext(appContext);
					clearCodeInput(kind);
					bindPhoneErrorText.setVisibility(View.VISIBLE);
					bindConfirmButton.setEnabled(false);
					bindPhoneLayout.requestFocus();
					bindPhoneLayout.performClick();
				} else if (bindPhoneFormatOk && bindPhoneValid && (!bindCodeFetched || TextUtils.isEmpty(bindCode))
						&& !bindCodeRequested) {
					setGetCodeEnabled(true, kind);
					bindGetCodeButton.setFocusable(true);
					bindGetCodeButton.setFocusableInTouchMode(true);
					bindGetCodeButton.requestFocus();
				} else if (!bindCodeComplete && !bindPhoneFormatOk && bindCodeFetched) {
					PluginResourceHelper.hookContext(appContext);
					bindPhoneErrorText.setText(appContext.getResources().getString(R.string.tv_input_error_all));
					PluginResourceHelper.restoreContext(appContext);
					clearCodeInput(kind);
					bindPhoneErrorText.setVisibility(View.VISIBLE);
					bindConfirmButton.setEnabled(false);
					bindPhoneLayout.requestFocus();
					bindPhoneLayout.performClick();
				} else if (bindPhoneFormatOk && bindCodeFetched && !bindCodeComplete) {
					PluginResourceHelper.hookContext(appContext);
					bindCodeErrorText.setText(appContext.getResources().getString(R.string.tv_input_error_code));
					PluginResourceHelper.restoreContext(appContext);
					clearCodeInput(kind);
					bindCodeErrorText.setVisibility(View.VISIBLE);
					bindPhoneErrorText.setVisibility(View.INVISIBLE);
					bindCodeLayout.setFocusable(true);
					bindCodeLayout.setFocusableInTouchMode(true);
					bindCodeLayout.requestFocus();
					bindConfirmButton.setEnabled(false);
					showCodeTip(kind);
				}
			}
		}
	}

	/**
	 * 重置倒计时并清空已输入的内容
	 */
	final void resetCodeState(String kind) {

		// Each kind cancels its countdown and posts the zeroed count to uiHandler: 2485 with arg2
		// 1 for SMS, 2486 for bind. The message is therefore handled on the main looper even when
		// this runs on a timer thread.
		if ("sms".equals(kind)) {
			if (smsCountdownTimer != null) {
				smsCountdownTimer.cancel();
			}
			smsCountdown = 0;
			Message msg = uiHandler.obtainMessage(2485);
			msg.arg1 = smsCountdown;
			msg.arg2 = 1;
			uiHandler.sendMessage(msg);
		} else if ("bind".equals(kind)) {
			if (bindCountdownTimer != null) {
				bindCountdownTimer.cancel();
			}
			// Resetting the bind state also stops the pay-result timer.
			if (payResultTimer != null) {
				payResultTimer.cancel();
			}
			bindCountdown = 0;
			Message msg = uiHandler.obtainMessage(2486);
			msg.arg1 = bindCountdown;
			uiHandler.sendMessage(msg);
		}
		// 清空码
	
		if ("sms".equals(kind)) {
			for (TextView field: smsCodeViews)
			{
				field.setText("");
				field.setSelected(false);
			}
			smsCode = "";
		} else if ("bind".equals(kind)) {
			for (TextView field: bindCodeViews)
			{
				field.setText("");
				field.setSelected(false);
			}
			for (TextView field: bindPhoneViews)
			{
				field.setText("");
			}
			bindPhoneNumber = "";
			bindCode = "";
		}
	
	}

	/**
	 * 上报支付事件日志
	 */
	final void reportEvent(String eventType) {
		// E0002_0 marks the start: it stores the start time and reports a duration of 0. Any other
		// event reports whole seconds since that start, so an event 12500 ms later gives 12500 /
		// 1000 = 12.
		if ("E0002_0".equals(eventType)) {
			LogReportUtil.sPayStartTime = System.currentTimeMillis();
			TvHomeSDK.getReportInfo().setPayDuration("0");
		} else {
			long time = System.currentTimeMillis();
			long duration = time - LogReportUtil.sPayStartTime;
			duration = duration / 1000;
			TvHomeSDK.getReportInfo().setPayDuration(duration + "");
		}
		// 设置计费代码
		TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
		// 设置请求时间
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		// Seconds since TvHomeSDK.getsTime, cut to whole seconds in the same way.
		TvHomeSDK.getReportInfo().setEventInvokeTime((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000 + "");
		TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
		TvHomeSDK.getReportInfo().setEventType("2");
		TvHomeSDK.getReportInfo().setEventId(eventType);
		TvHomeSDK.getReportInfo().setPhoneNumber(UserSession.getInstance().getPhoneNumber());
		TvHomeSDK.getReportInfo().setChargePolicy("5");
		TvHomeSDK.getReportInfo().setServiceType("28");
		TvHomeSDK.getReportInfo().setChargeType("2");
		TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
		// The filled report goes to the billing handler as message 46 carrying the result of
		// cloneReportInfo. show() and dismiss bracket each dialog session with E0002_0 and
		// E0002_3.
		Message msg = Message.obtain();
		msg.what = 46;
		msg.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(msg);

		logDebug("PayVCodeDialog reportEventLog eventID: " + eventType
				+ ", logInfo: " + TvHomeSDK.getReportInfo().toString(), BillingSDK.DEBUG);

	}

	/**
	 * 启动定时器：1 短信验证码倒计时，2 查询支付结果，3 绑定验证码倒计时
	 */
	final void startTimer(int type) {
		// Each case cancels the old Timer and makes a new one, because a cancelled Timer cannot
		// schedule tasks again. With delay 0 and period 1000, the first tick runs at once and
		// later ticks follow once per second, starting from a count of 60.
		switch (type) {
			case 1:
				if (smsCountdownTimer != null) {
					smsCountdownTimer.cancel();
				}
				smsCountdownTimer = new Timer();
				smsCountdown = 60;
				// Starting the SMS countdown also leaves bind mode, so onBackPressed and
				// onLoginOut treat the dialog as the SMS/scan screen.
				bindMode = false;
				// BindCountdownTask counts smsCountdown down (message 2485), SmsCountdownTask bindCountdown.
				smsCountdownTimer.scheduleAtFixedRate(new BindCountdownTask(this), 0L, 1000L);
				break;
			case 2:
				GameLog.log(this, "ask for pay result start", true);
				if (payResultTimer != null) {
					payResultTimer.cancel();
				}
				payResultTimer = new Timer();
				payResultCountdown = 60;
				payResultTimer.scheduleAtFixedRate(new PayResultCountdownTask(this), 0L, 1000L);
				break;
			case 3:
				if (bindCountdownTimer != null) {
					bindCountdownTimer.cancel();
				}
				bindCountdownTimer = new Timer();
				bindCountdown = 60;
				bindCountdownTimer.scheduleAtFixedRate(new SmsCountdownTask(this), 0L, 1000L);
				break;
			default:
				break;
		}
	}

	final void enableConfirm(String mode) {
		if ("sms".equals(mode)) {
			// A locked SMS code keeps confirm disabled. The bind branch has no lock, so it always
			// enables and focuses its button.
			if (smsCodeLocked) {
				smsConfirmButton.setEnabled(false);
			} else {
				smsConfirmButton.setEnabled(true);
				smsConfirmButton.setFocusable(true);
				smsConfirmButton.setFocusableInTouchMode(true);
				smsConfirmButton.requestFocus();
				smsCodeErrorText.setVisibility(View.INVISIBLE);
			}
		} else if ("bind".equals(mode)) {
			bindConfirmButton.setEnabled(true);
			bindConfirmButton.setFocusable(true);
			bindConfirmButton.setFocusableInTouchMode(true);
			bindConfirmButton.requestFocus();
			bindCodeErrorText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 获取短信验证码失败时的提示，1952 表示发送次数已达上限
	 */
	final void showGetCodeError(int code) {
		// Both outcomes re-enable get-code and clear the code cells; only the message differs.
		if (1952 == code) {
			setGetCodeEnabled(true, "sms");
			PluginResourceHelper.hookContext(appContext);
			clearCodeInput("sms");
			smsCodeErrorText.setText(appContext.getResources().getString(R.string.p7_dialog_verify_sms_over));
			PluginResourceHelper.restoreContext(appContext);
			smsCodeErrorText.setVisibility(View.VISIBLE);
		} else {
			setGetCodeEnabled(true, "sms");
			PluginResourceHelper.hookContext(appContext);
			clearCodeInput("sms");
			smsCodeErrorText.setText(appContext.getResources().getString(R.string.tv_get_error_code));
			PluginResourceHelper.restoreContext(appContext);
			smsCodeErrorText.setVisibility(View.VISIBLE);
		}
	}

	final void showSmsTip(String kind) {
		// A new pad is made only when none is showing, so calls made while a pad is open do
		// nothing. The same row is passed as both show arguments.
		if (phonePad == null || !phonePad.isShowing()) {
			this.phonePad = new NumberPadDialog(this.appContext,new ScanSmsCodeCallback(this, kind), "1");
			if ("sms".equals(kind)) {
				phonePad.show(smsPhoneLayout, smsPhoneLayout);
			} else if ("bind".equals(kind)) {
				phonePad.show(bindPhoneLayout, bindPhoneLayout);
			}
		}

	}

	final void showCodeTip(String kind) {
		if (codePad == null || !codePad.isShowing()) {
			this.codePad = new NumberPadDialog(this.appContext,
					new ScanSmsCodeCallbackSimple(this, kind), "0");
			if ("sms".equals(kind)) {
				codePad.show(smsPhoneLayout, smsCodeLayout);
			} else if ("bind".equals(kind)) {
				codePad.show(bindPhoneLayout, bindCodeLayout);
			}
			// new Handler() binds to the calling thread's looper, so this must run on a looper
			// thread; the error task runs 50 ms after the pad is shown.
			new Handler().postDelayed(new ScanSmsErrorTask(this), 50L);
		}
	}
	
	private void bindListeners() {
		// The shared focusChangeListener is reused by every button and by the user-status text;
		// the click listeners differ per view.
		this.tabHost.setOnTabChangedListener(new PayTabChangeListener(this));
		
		this.setOnShowListener(new PicDialogShowListener(this));
		for (int i = 0; i < 11; i++) {
			this.phoneDigitViews[i].addTextChangedListener(new ClearErrorTextWatcher(this));
		}
		for (int i = 0; i < smsCodeLength; i++) {
			this.smsCodeViews[i].addTextChangedListener(new ClearHintTextWatcher(this));
		}
		this.smsPhoneLayout.setOnFocusChangeListener(new SmsCodeFocusListener(this));
		this.smsPhoneLayout.setOnClickListener(new SmsClickListener(this));
		this.smsCodeLayout.setOnFocusChangeListener(new SmsInputFocusListener(this));
		this.smsCodeLayout.setOnClickListener(new SmsGetCodeClickListener(this));
		this.smsGetCodeButton.setOnFocusChangeListener(focusChangeListener);
		this.smsGetCodeButton.setOnClickListener(new SmsPayClickListener(this));
		this.bindGetCodeButton.setOnFocusChangeListener(focusChangeListener);
		this.bindGetCodeButton.setOnClickListener(new BindPayClickListener(this));
		
		this.smsConfirmButton.setOnFocusChangeListener(focusChangeListener);
		this.smsConfirmButton.setOnClickListener(new SmsRetryClickListener(this));
		
		this.bindConfirmButton.setOnFocusChangeListener(focusChangeListener);
		this.bindConfirmButton.setOnClickListener(new BindRetryClickListener(this));
		
		this.backButton.setOnFocusChangeListener(focusChangeListener);
		this.backButton.setOnClickListener(new CloseClickListener(this));
		this.loginButton.setOnFocusChangeListener(focusChangeListener);
		this.loginButton.setOnClickListener(new LoginClickListener(this));		
		
		this.userStatusText.setOnFocusChangeListener(focusChangeListener);
		this.userStatusText.setOnClickListener(new CampaignClickListener(this));
	}

	final void showScanPayFailed(int code) {
		// shutdown lets a running fetch finish but accepts no more tasks, unlike the shutdownNow
		// in dismiss. The failure dialog's callback is CancelOrderCallback.
		if (executor != null) {
			executor.shutdown();
		}
		new PayFailedDialog(appContext, chargePointKey, new CancelOrderCallback(this)).showFailReason(code);
	}

	final void showPayFailed(int code) {
		// Unlike showScanPayFailed, this leaves the executor running and also passes the result
		// code to SmsSendCallback.
		new PayFailedDialog(appContext, chargePointKey, new SmsSendCallback(this, code)).showFailReason(code);
	}

	/**
	 * 验证码校验失败时的提示，短信剩余次数用完后锁定
	 */
	final void handleVerifyError(String kind) {
		if ("sms".equals(kind)) {
			// Example: with smsRetryCount 3, a first failure leaves 2, shows the count message and
			// reopens the code pad. The third failure reaches 0, resets the SMS state, shows the
			// lock message, sets both lock flags and reopens the phone pad.
			smsRetryCount--;
			if (smsRetryCount == 0) {
				resetCodeState("sms");
				String text = String.format(appContext.getResources().getString(R.string.p7_diaolog_verify_lock_over),
						String.valueOf(lockMinutes));
				smsCodeErrorText.setText(text);
				smsCodeErrorText.setVisibility(View.VISIBLE);
				phoneErrorText.setVisibility(View.INVISIBLE);
				smsCodeLocked = true;
				smsLocked = true;
				smsPhoneLayout.performClick();
				smsPhoneLayout.requestFocus();
				showSmsTip("sms");
			} else {
				smsCodeLocked = false;
				smsCodeLayout.setFocusable(true);
				smsCodeLayout.setFocusableInTouchMode(true);
				smsCodeLayout.requestFocus();
				showCodeTip("sms");
				String text = String.format(appContext.getResources().getString(R.string.p7_dialog_verify_count),
						String.valueOf(smsRetryCount));
				smsCodeErrorText.setText(text);
				smsCodeErrorText.setVisibility(View.VISIBLE);
				phoneErrorText.setVisibility(View.INVISIBLE);
			}
		} else if ("bind".equals(kind)) {
			// Bind failures have no attempt count or lock; each one reopens the code pad with the
			// same error text.
			bindCodeLayout.setFocusable(true);
			bindCodeLayout.setFocusableInTouchMode(true);
			bindCodeLayout.requestFocus();
			showCodeTip("bind");
			bindCodeErrorText.setText(appContext.getResources().getString(R.string.p7_dialog_verify_error));
			bindCodeErrorText.setVisibility(View.VISIBLE);
			bindPhoneErrorText.setVisibility(View.INVISIBLE);
		}
	}
	
	private void restoreSavedPhone() {
		// The verify-code number is preferred. The bind number is used only when no verify-code
		// number is stored and it passes isValidPhoneNumber; otherwise phoneNo stays as savedPhone,
		// which may be null. The loop below reads exactly 11 characters, so a stored number must be
		// at least 11 long.
		String savedPhone = UserDataStore.readVerifyCodeNumberFromSdcard();
		String phoneNo;
		if (savedPhone != null || (phoneNo = UserDataStore.readBindNumberFromSdcard()) == null
				|| !NetworkUtil2.isValidPhoneNumber(phoneNo)) {
			phoneNo = savedPhone;
		}
		if (phoneNo != null) {
			// Copies characters 0 to 10 of the stored number, one per cell.
			for (int i = 0; i < 11; i++) {
				phoneDigitViews[i].setText(new StringBuilder(String.valueOf(phoneNo.charAt(i))).toString());
			}
			this.phoneNumber = phoneNo;
			// Marking the number as checked lets later validation and focus logic treat it as
			// entered. The cursor call with index 11 and GONE hides the phone cursor without
			// reading past the last cell.
			this.smsPhoneFormatOk = true;
			this.smsPhoneValid = true;
			smsGetCodeButton.setFocusable(true);
			smsGetCodeButton.setFocusableInTouchMode(true);
			smsGetCodeButton.requestFocus();
			setGetCodeEnabled(true, "sms");
			updateCursor(3, 11, View.GONE, "sms");
		} else {
			// 没有有效电话号码归位第一位
			smsPhoneLayout.requestFocus();
			smsPhoneLayout.performClick();
			updateCursor(3, 0, View.VISIBLE, "sms");
		}
	}

	final void confirmSmsPay(String code) {
		// payId, imsi and deviceId come from the shared pay constants; only payId is sent with the
		// charge, and the other two are only logged.
		String payId = PayBillingManager.getmPayCommonConstant().getPayId();
		String imsi = PayBillingManager.getmPayCommonConstant().getImsi();
		String deviceId = PayBillingManager.getmPayCommonConstant().getDeviceId();
		Log.d("PayScanSmsDialog", payId + "===" + imsi + "===" + deviceId);
		// Sets the report pay type to 5 before the charge, the same value show() uses for SMS pay.
		TvHomeSDK.getReportInfo().setPayType("5");
		PayCommonHandler.getInstance().securityCharge(5, payId, code, new PayOrderCallback(this));
	}

	/**
	 * 切换到免费绑定手机号界面
	 */
	final void switchToBindMode() {
		// bindMode true makes onBackPressed and onLoginOut treat the dialog as the bind screen.
		// payInProgress false tells the give-up dialog that no scan payment is running.
		bindMode = true;
		payInProgress = false;
		View progressView = findViewById(R.id.p7_layout_content_progress_scan);
		progressView.setVisibility(View.VISIBLE);
		showCodeInput(6, "bind");
		progressView.setVisibility(View.GONE);
		// DOWN from the scan tab now lands on the bind phone row, and UP from that row returns to
		// the tab widget.
		tabHost.getTabWidget().getChildAt(1).setNextFocusDownId(R.id.pay_number_bind);
		// Clearing this flag lets validateInput enable the bind get-code button once a valid
		// number is typed.
		bindCodeRequested = false;
		bindPhoneLayout.setNextFocusUpId(tabHost.getTabWidget().getId());
		scanTabLayout.setVisibility(View.GONE);
		bindTabLayout.setVisibility(View.VISIBLE);
		// The bind rows get their watchers and focus and click listeners here, not in
		// bindListeners, so they have none until this method runs.
		for (int i = 0; i < 11; i++) {
			bindPhoneViews[i].addTextChangedListener(new SmsErrorHideWatcher(this));
		}
		for (int i = 0; i < bindCodeLength; i++) {
			bindCodeViews[i].addTextChangedListener(new SmsErrorHideWatcherSimple(this));
		}
		bindPhoneLayout.setOnFocusChangeListener(new BindPhoneFocusListener(this));
		bindPhoneLayout.setOnClickListener(new BindClickListener(this));
		bindCodeLayout.setOnFocusChangeListener(new BindInputFocusListener(this));
		bindCodeLayout.setOnClickListener(new BindGetCodeClickListener(this));
	}

	/**
	 * 根据用户登录状况更新支付中心顶部登陆图标显示
	 */
	final void refreshLoginState() {
		// UP from either tab goes to the masked phone number when logged in and to the login
		// button otherwise, matching whichever header view is visible.
		if (loggedIn) {
            userStatusText.setText(StringUtil.maskPhone(UserSession.getInstance().getPhoneNumber()));
			userStatusText.setVisibility(View.VISIBLE);
			loginUserLayout.setVisibility(View.GONE);
			for (int i = 0; i < 2; i++) {
				tabHost.getTabWidget().getChildAt(i).setNextFocusUpId(R.id.tv_user_status_pay);
			}
		} else {
			userStatusText.setVisibility(View.GONE);
			loginUserLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < 2; i++) {
				tabHost.getTabWidget().getChildAt(i).setNextFocusUpId(R.id.btn_user_login_pay);
			}
		}
	}

	/**
	 * The close button's end of the pay: the paying flag that show() set is cleared.
	 */
	static void clearPayState() {
		TvHomeSDK.setIsPaying(false);
	}

	final void stopPolling() {
		// The pending poll is removed and foreground is cleared before the order is cancelled;
		// CancelOrderCallback2 receives the reply.
		uiHandler.removeCallbacks(pollRunnable);
		foreground = false;
		// 取消
		PayRequestManager.getInstance().cancelPay(new CancelOrderCallback2(this));
	}

	public final void startPolling() {
		// 启动轮询
		needsPayStart = false;
		// Makes a fresh executor on every call. The Thread object is used only as a Runnable, so
		// its run() executes on the executor's worker thread.
		executor = Executors.newSingleThreadExecutor();
		executor.execute(new Thread(new QrCodeFetchRunnable(this)));
	}
		
	public final void showPayError(int resultCode) {
		// show() reports E0002_0 only when the dialog was not already showing, so re-showing after
		// an error keeps the original start time.
		show();
		if (resultCode == 201242) {
			smsCodeErrorText.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void dismiss() {
		// Teardown order: drop the charge callback and the system-key flag, stop the executor and
		// all three timers (cancel, then purge), close the child dialogs, then mark the dialog
		// dismissed so schedulePoll stops reposting. E0002_3 is reported after super.dismiss, with
		// a duration measured from the last E0002_0.
		PayCommonHandler.getInstance().clearChargeCallback();
		OPD_Agent.setIsSystemKeyEvent(false);
		if (centerHelper != null) {
			TvInstallCenter.unregisterInstallReceiver(appContext);
			TvInstallCenter.release(appContext);
		}
		if(executor!=null){
			executor.shutdownNow();
		}
		if (smsCountdownTimer != null) {
			smsCountdownTimer.cancel();
			smsCountdownTimer.purge();
		}
		if (bindCountdownTimer != null) {
			bindCountdownTimer.cancel();
			bindCountdownTimer.purge();
		}
		if (payResultTimer != null) {
			payResultTimer.cancel();
			payResultTimer.purge();
		}
		if (giveUpDialog != null && giveUpDialog.isShowing()) {
			giveUpDialog.dismiss();
		}
		if (phonePad != null) {
			phonePad.dismiss();
		}
		if (codePad != null) {
			codePad.dismiss();
		}
		foreground = false;
		dismissed = true;
		super.dismiss();
		//事件上报
		this.reportEvent("E0002_3");
		CampaignReporter.getInstance().reportPaymentAmount();
	}
	
	/**
	 * 登录后刷新用户状态并切换到扫码支付界面
	 */
	@Override
	public final void onRelogin() {
		super.onRelogin();
		// Repeats the logged-in half of refreshLoginState, then shows the scan layout with old
		// error texts hidden.
		loggedIn = true;
		userStatusText.setText(StringUtil.maskPhone(UserSession.getInstance().getPhoneNumber()));
		loginUserLayout.setVisibility(View.GONE);
		userStatusText.setVisibility(View.VISIBLE);
		for (int i = 0; i < 2; i++) {
			tabHost.getTabWidget().getChildAt(i).setNextFocusUpId(R.id.tv_user_status_pay);
		}
		bindTabLayout.setVisibility(View.GONE);
		//重置扫码界面
		this.scanFailedText.setVisibility(View.INVISIBLE);
		this.scanTimeoutText.setVisibility(View.INVISIBLE);
		scanTabLayout.setVisibility(View.VISIBLE);
		// Polling restarts only when coming from the bind screen; if the dialog was already on the
		// scan screen, its current state is kept.
		if (bindMode) {
			bindMode = false;
			payInProgress = true;
			foreground = true;
			startPolling();
		}
	}

	@Override
	public final void onLoginOut() {
		super.onLoginOut();
		// Polling is stopped only outside bind mode and only once initialShow is false;
		// stopPolling also cancels the order.
		if (!bindMode && !initialShow) {
			this.stopPolling();
		}
	}
	
	/**
	 * 更新用户状态图标，有活动提示时附加圆点标记
	 */
	@Override
	public final void onRefreshRedOval() {
		super.onRefreshRedOval();
		PluginResourceHelper.hookContext(this.appContext);
		// 设置图片背景
		Drawable userImage = appContext.getResources().getDrawable(R.drawable.green_user);
		// setCompoundDrawables uses each drawable's own bounds, unlike the WithIntrinsicBounds
		// variant, so both drawables are sized explicitly.
		userImage.setBounds(0, 0, userImage.getIntrinsicWidth(), userImage.getIntrinsicHeight());
		// Any one of the four campaign checks adds the dot to the right of the user text;
		// otherwise only the user icon is shown.
		if (CampaignManager.getInstance().canShowCampaigns()
				|| CampaignManager.getInstance().hasUnreadMessages()
				|| CampaignManager.getInstance().hasLotteryChances()
				|| CampaignManager.getInstance().hasExchangePrizes()) {
			Drawable shapeCircle = appContext.getResources().getDrawable(R.drawable.shape_circle);
			// Shifts the dot 5 px left and 10 px up, so a 20 by 20 drawable gets bounds (-5, -10,
			// 15, 10).
			shapeCircle.setBounds(-5, -10, shapeCircle.getIntrinsicWidth() - 5, shapeCircle.getIntrinsicHeight() - 10);
			userStatusText.setCompoundDrawables(userImage, null, shapeCircle, null);
		}else{
			userStatusText.setCompoundDrawables(userImage, null, null, null);
		}
		PluginResourceHelper.restoreContext(this.appContext);
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes whichever pad is open, the phone pad before the code pad, and opens
		// the give-up dialog only when no pad is showing.
		if (this.phonePad != null && this.phonePad.isShowing()) {
			this.phonePad.dismiss();
			// After the phone pad closes, focus moves to the get-code button only when the number
			// has all 11 digits.
			if (this.bindMode) {
				if (this.bindPhoneNumber.length() == 11) {
					this.bindGetCodeButton.setFocusable(true);
					this.bindGetCodeButton.setFocusableInTouchMode(true);
					this.bindGetCodeButton.requestFocus();
				}
			} else if (this.phoneNumber.length() == 11) {
				this.smsGetCodeButton.setFocusable(true);
				this.smsGetCodeButton.setFocusableInTouchMode(true);
				this.smsGetCodeButton.requestFocus();
			}
		} else if (this.codePad != null && this.codePad.isShowing()) {
			this.codePad.dismiss();
			if (this.bindMode) {
				// An empty code closes without a message. A partial code, for example "12" of 6,
				// disables confirm and shows the code error, and a full code enables confirm.
				if (this.bindCode.length() < this.bindCodeLength) {
					if (this.bindCode.length() != 0) {
						PluginResourceHelper.hookContext(this.appContext);
						this.bindConfirmButton.setEnabled(false);
						this.bindCodeErrorText.setText(appContext.getResources().getString(R.string.tv_input_error_code));
						PluginResourceHelper.restoreContext(this.appContext);
						this.bindCodeErrorText.setVisibility(View.VISIBLE);
						this.bindPhoneErrorText.setVisibility(View.INVISIBLE);
					}
				} else {
					this.enableConfirm("bind");
				}
			} else {
				if (this.smsCode.length() < this.smsCodeLength) {
					if (this.smsCode.length() != 0) {
						PluginResourceHelper.hookContext(this.appContext);
						this.smsConfirmButton.setEnabled(false);
						this.smsCodeErrorText.setText(appContext.getResources().getString(R.string.tv_input_error_code));
						PluginResourceHelper.restoreContext(this.appContext);
						this.smsCodeErrorText.setVisibility(View.VISIBLE);
						this.phoneErrorText.setVisibility(View.INVISIBLE);
					}
				} else {
					this.enableConfirm("sms");
				}
			}
		} else {
			//点击放弃按钮，弹出对话框
			this.giveUpDialog = new PayGiveUpDialog(this.appContext, new ShowDialogRunnable2(this), 
					new ScanSmsDismissTask(this), this.payInProgress);
			this.giveUpDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void show() {
		// The start event and pay type are set only when the dialog goes from hidden to shown: 7
		// for scan pay and 5 for SMS pay.
		if (!isShowing()) {
			if(this.scanPayMode){
				TvHomeSDK.getReportInfo().setPayType("7");
			}else{
				TvHomeSDK.getReportInfo().setPayType("5");
			}
			reportEvent("E0002_0"); 
		}
		// Cleared on every call so that schedulePoll can run. The system-key and paying flags are
		// also set on every call; dismiss resets the system-key flag, and clearPayState resets the
		// paying flag.
		dismissed = false;
		OPD_Agent.setIsSystemKeyEvent(true);
		TvHomeSDK.setIsPaying(true);
		super.show();
	}
}
