/*
 * Shows a TV payment dialog for one charge point, with three tabs: a login/pay tab, a scan tab and
 * a sound tab. The constructor binds the recharge service when one resolves, registers the refresh
 * and package-removal receivers, builds the tabs and the charge-point header, and then picks the
 * login tab content from install and login state. The login tab leads either to
 * phone-number-plus-SMS-code payment (pay type "5") or to account password payment (pay type "2").
 * Both paths end in a PayCommonHandler session request and a charge call. While the dialog is
 * shown (dialogHidden false), token status checks are posted 2000 ms ahead, and dismiss undoes the
 * bindings, receivers, timers and popups that the other steps set up.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;
import com.talrario.gamesdk.tv.pay.ui.PayLoginFailedDialog;
import com.talrario.gamesdk.tv.pay.ui.PayLogoutDialog;
import com.talrario.gamesdk.tv.pay.ui.PayTimeoutDialog;
import com.talrario.gamesdk.tv.pay.ui.PayTimerDialog;
import com.talrario.gamesdk.tv.pay.ui.PhoneUninstallReceiver;
import com.talrario.gamesdk.tv.pay.ui.ScanPayManager;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NumberPadDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.pay.utils.SoundUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.homesdk.aidl.IRechargeService;
import com.talrario.homesdk.aidl.UserCenterInfo;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;
import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class PayPhoneDialogP4 extends BaseDialog implements
		View.OnClickListener,
		InstallListener {

    /**
     * Message code used for countdown updates on timerHandler; onVerifyFailed sends it with arg1
     * 0, and dismiss removes any still queued under this code.
     */
    private static final int PAY_MSG_COUNTDOWN = 2485;

    LinearLayout loginContentLayout;
    Button loginInstallButton;
    LinearLayout userCenterLayout;
    LinearLayout phonePayLayout;
    RelativeLayout verifyCodeLayout;
    RelativeLayout phoneNumberLayout;
    /**
     * Set true through setSmsCodeRequested and reset to false each time the phone content is
     * built; checkPhoneInput uses it to choose between steering focus to the SMS button and
     * reporting a wrong code length.
     */
    boolean smsCodeRequested;
    /**
     * Result of NetworkUtil2.isValidPhoneNumber on phoneNumber, recomputed on every
     * checkPhoneInput call; a saved number sets it true without running that check.
     */
    boolean phoneValid;
    /**
     * True only when phoneNumber has exactly 11 characters, matching the 11 numberCells.
     */
    boolean phoneLengthOk;
    /**
     * Recomputed only when checkPhoneInput is called with type 0; any other type reuses the last
     * value.
     */
    boolean codeLengthOk;
    TextView numberErrorText;
    TextView smsErrorText;
    /**
     * Shown in the lock message once lockRemaining reaches zero in onVerifyFailed.
     */
    int lockCount;
    /**
     * Attempts left before the code input locks; onVerifyFailed takes one off per failed
     * verification and locks when the count hits exactly zero.
     */
    int lockRemaining;
    Button getSmsButton;
    Button confirmButton;
    ImageView numberCursor;
    AnimationDrawable numberCursorAnim;
    ImageView codeCursor;
    AnimationDrawable codeCursorAnim;
    PayTimerDialog timerDialog;
    PayLoginFailedDialog loginFailedDialog;
    private TextView installInfoText1;
    private TextView installInfoText2;
    Timer countdownTimer;
    /**
     * Number of SMS code cells in use. It stays 0 until showSmsCodeCells sets it to 6, and it
     * bounds the loops over smsCells in clearSmsCode and initPhoneInputListeners.
     */
    int codeLength;
    NumberPadDialog numberPopup;
    NumberPadDialog codePopup;
    View loginTabContent;
    ImageView pwdCursor;
    RelativeLayout pwdLayout;
    NumberPadDialog userPopup;
    Button gotoChargeButton;
    Button pointPayConfirmButton;
    Button submitButton;
    Button forgetPwdButton;
    TextView userNameText;
    IRechargeService rechargeService;
    CheckBox unremindCheckBox;
    RelativeLayout unremindLayout;
    TextView userErrorText;
    boolean pwdComplete;
    TextView paySecurityText;
	TabHost tabHost;
    /**
     * One label per tab, indexed by tab position 0 to 2 like tabViews and tabTitles.
     */
    TextView[] tabLabels;
    View[] tabIndicators;
    private Timer soundTimer;
    /**
     * Token behind QR and sound payment: showQrCode encodes it, queryTokenStatus queries it, and
     * the voice button plays only when it is not null.
     */
    String payToken;
    /**
     * Created lazily and then reused, so removeCallbacks in searchTokenStatus and dismiss can
     * cancel the one pending post.
     */
    Runnable tokenStatusRunnable;
    /**
     * Same reuse pattern as tokenStatusRunnable, but for retryQueryToken's delayed poller.
     */
    Runnable tokenRetryRunnable;
    private RelativeLayout tabContentLayout;
	/**
	 * Custom indicator views for the three tabs, inflated in initTabs.
	 */
	private View[] tabViews = new View[3];
	/**
	 * Toggled by the voice button: true after playback starts, false after stopSoundPlay resets
	 * the button.
	 */
	boolean soundPlaying = false;
	boolean canRetry = true;
    /**
     * One cell per digit of an 11-digit phone number; filled in showPhonePayContent.
     */
    TextView[] numberCells = new TextView[11];
    /**
     * Six code cells; only the first codeLength of them are read or cleared.
     */
    TextView[] smsCells = new TextView[6];
    String phoneNumber = "";
    String smsCode = "";
    boolean smsSending = false;
    boolean verifying = false;
    boolean lockedOut = false;
    TextView[] userPwdCells = new TextView[6];
    String userPassword = "";
    /**
     * payByUserCenter sends nothing once this reaches 0.
     */
    int pwdRetryCount = 3;
    boolean pwdRemembered = false;
    String userPhone = "";
    int smsCountdown = 0;
    /**
     * True until show runs and again after dismiss; searchTokenStatus and retryQueryToken post
     * nothing while it is true.
     */
    boolean dialogHidden = true;

	//支付弹层
	PaySuccessDialog paySuccessDialog = null;
	PayFailedDialog payFailedDialog = null;

    private String[] tabTitles = new String[3];
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the dialog; the
	 * token status and retry runnables run there.
	 */
	Handler uiHandler = new Handler();
    private BroadcastReceiver refreshReceiver = new PayPhoneDialogP4RefreshReceiver(this);
    private BroadcastReceiver packageRemovedReceiver = new PhoneUninstallReceiver(this);
    View.OnFocusChangeListener focusListener = new PayPhoneDialogButtonFocusListener(this);
    private ServiceConnection conn = new RechargeServiceConnection(this);
    /**
     * Records whether bindService was called, so dismiss unbinds only in that case.
     */
    private boolean serviceBound;
    /**
     * Bound to the main looper explicitly, so messages sent from timer threads are handled on the
     * UI thread.
     */
    Handler loginHandler = new PhonePasswordHandler(this, android.os.Looper.getMainLooper());
    Handler timerHandler = new PinInputHandler(this, android.os.Looper.getMainLooper());
	Context context;
	String payId;
	private ChargePointInfo chargePointInfo;

	 /**是否已安装包**/
    boolean installed;

	PayLoadDialog loadDialog;
    private TextView userStatusText;
	private Button logoutButton;
	Button backButton;
	Button smsPayButton;
	AnimationDrawable pwdCursorAnim;
	ImageView qrCodeImage;
    PayTimeoutDialog timeoutDialog;
	private Button voicePlayButton;
	private ImageView voiceImage;
	private AnimationDrawable voiceAnim;
	private TextView versionText;
	private TextView paymentNameText;
	private TextView paymentPriceText;
	private TextView paymentBriefText;
	private TextView paymentTelText;
	private TextView paymentCorpText;

    public PayPhoneDialogP4(Context context, String payId, boolean installed) {
    	super(context, R.style.PayBaseDialog, R.layout.dialog_pay_other, 1);
    	this.context = context;
        this.payId = payId;
        // The header code below calls getters on this object without a null check, so the lookup
        // must return an object for this payId.
        this.chargePointInfo = PayBillingManager.getmChargePointInfo(payId);
        this.installed = installed;

        Intent intent = new Intent("com.talrario.homesdk.aidl.IRechargeService");
        // bindService takes only an explicit intent from Android 5 on: the app that serves the
        // action is named, and without one nothing is bound.
        ResolveInfo rechargeApp = this.context.getPackageManager().resolveService(intent, 0);
        if (rechargeApp != null) {
            intent.setPackage(rechargeApp.serviceInfo.packageName);
            this.context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
        // All three actions go to the same refresh receiver; dismiss unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talrario.gamesdk.tv.pay.refresh");
        filter.addAction("action_cm_logout");
        filter.addAction("com.talrario.gamesdk.tv.pay.refresh.login");
        this.context.registerReceiver(refreshReceiver, filter);

        // PACKAGE_REMOVED broadcasts carry a package: data URI, so the filter needs the "package"
        // scheme or it matches nothing.
        IntentFilter packageFilter = new IntentFilter("android.intent.action.PACKAGE_REMOVED");
        packageFilter.addDataScheme("package");
        this.context.registerReceiver(packageRemovedReceiver, packageFilter);

        // Every hookContext in this class is paired with a restoreContext; this one closes at the
        // end of the constructor.
        PluginResourceHelper.hookContext(this.context);
		loadDialog = new PayLoadDialog(this.context);
		userStatusText = (TextView) getContentView().findViewById(R.id.tv_user_status);

		logoutButton = (Button) getContentView().findViewById(R.id.btn_user_logout);
        logoutButton.setOnFocusChangeListener(focusListener);
        logoutButton.setOnClickListener(this);

        backButton = (Button) getContentView().findViewById(R.id.btn_back);
		backButton.setOnFocusChangeListener(focusListener);
        backButton.setOnClickListener(this);

		// Looked up before refreshLoginUserView and initTabs, since both set this button's focus
		// ids.
		smsPayButton = (Button) getContentView().findViewById(R.id.btn_pay_back_bysms);

		// Loaded once here and attached to pwdCursor later in showUserCenterContent; the phone and
		// code cursors get their own drawables instead.
		pwdCursorAnim = (AnimationDrawable) this.context.getResources().getDrawable(R.drawable.input_cursor_list);

		// 二维码图片
        qrCodeImage = (ImageView) getContentView().findViewById(R.id.iv_two_dimen_code);

        // The timeout dialog is built up front and given a BackPressedRunnable bound to this
        // dialog.
        timeoutDialog = new PayTimeoutDialog(this.context, new BackPressedRunnable(this));

        voicePlayButton = (Button) this.getContentView().findViewById(R.id.btn_voice_play);
		voicePlayButton.setOnClickListener(this);
		voicePlayButton.setOnFocusChangeListener(focusListener);

		voiceImage = (ImageView) this.findViewById(R.id.iv_voice);
		voiceImage.setVisibility(View.INVISIBLE);
		// voiceAnim is the background set by the next line, read after it is applied.
		// Swapping these two lines changes which drawable voiceAnim drives.
		voiceImage.setBackgroundResource(R.drawable.pay_play_sound_animation);
		voiceAnim = (AnimationDrawable) voiceImage.getBackground();

		versionText = (TextView) getContentView().findViewById(R.id.tv_version);

        // Must run after the lookups of userStatusText, logoutButton, backButton and smsPayButton,
        // because it sets their text and focus ids. initTabs likewise needs smsPayButton and
        // voicePlayButton to exist.
        refreshLoginUserView();
        initTabs();

	    paymentNameText = (TextView) getContentView().findViewById(R.id.tv_payment_name);
		paymentPriceText = (TextView) getContentView().findViewById(R.id.tv_payment_price);
		paymentBriefText = (TextView) getContentView().findViewById(R.id.tv_payment_brief);
		paymentTelText = (TextView) getContentView().findViewById(R.id.tv_payment_tel);
		paymentCorpText = (TextView) getContentView().findViewById(R.id.tv_payment_corporation);

		paymentNameText.setText(chargePointInfo.getPropsName());
		// The total fee is shown as its plain string form, with no formatting applied.
		paymentPriceText.setText(chargePointInfo.getTotalFee() + "");
		paymentBriefText.setText(chargePointInfo.getPropsBrief());
		paymentTelText.setText(String.format(this.context.getResources().getString(R.string.p5_tv_pay_phone_number), chargePointInfo.getServiceTel()));
		paymentCorpText.setText(chargePointInfo.getGameProvider());

		// Both sizes are in pixels; the cover is cropped to a totalPixels by totalPixels square
		// with cornerPixels rounded corners.
		int totalPixels = this.context.getResources().getDimensionPixelSize(R.dimen.payment_icon_size);
		int cornerPixels = this.context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
		String cover_iamge_url = chargePointInfo.getProPicPath();
		try {
			// The cover path from the charge point is read from the host app's assets, not the
			// plugin's.
			InputStream inputStream = PluginResourceHelper.getHostResources().getAssets().open(cover_iamge_url);
			Bitmap result = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			ImageView imageView = (ImageView) this.findViewById(R.id.iv_payment);
			result = BitmapUtil.getRoundedCornerBitmap(result, cornerPixels, totalPixels, totalPixels);
			imageView.setImageBitmap(result);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Needs tabContentLayout, which initTabs sets as its last step.
		this.showLoginTab();

		// The show and tab-change listeners are attached only after the first tab content has been
		// chosen.
		this.setOnShowListener(new PayPhoneShowListener(this));
		tabHost.setOnTabChangedListener(new PayPhoneTabChangeListener(this));
		smsPayButton.setOnFocusChangeListener(focusListener);
		smsPayButton.setOnClickListener(this);

		versionText.setText(this.context.getResources().getString(R.string.sdkversion));
		PluginResourceHelper.restoreContext(this.context);
    }

    static void requestPayToken(PayPhoneDialogP4 dialog) {
        // Requests a token for this dialog's payId; the result arrives in TokenResultCallback.
        ChargeTokenManager.getInstance().applyToken(dialog.payId, new TokenResultCallback(dialog));
    }

    static void clearLockedOut(PayPhoneDialogP4 dialog) {
        dialog.lockedOut = false;
    }

    static void requestSmsCode(PayPhoneDialogP4 dialog) {
        // Sends whatever phoneNumber holds at the time of the call; SmsCodeCallback handles the
        // reply.
        PayController.getInstance().getLoginVerifyCode(dialog.phoneNumber, new SmsCodeCallback(dialog));
    }

    /**
     * 虚拟密码框和手机号码号码框光标切换时的效果
     */
    final void updateInputCursor(int pos_type, int place, int visible) {
        // pos_type 3 selects the phone cells, 0 the SMS code cells and 1 the password cells; any
        // other value does nothing. place is the index of the cell the cursor is aligned to.
        if (pos_type == 3) {
            if (visible == View.VISIBLE) {
                TextView cell = numberCells[place];
                RelativeLayout.LayoutParams lp
                        = (RelativeLayout.LayoutParams) numberCursor.getLayoutParams();
                // Adding ALIGN_LEFT again on the reused layout params replaces the earlier anchor,
                // so the cursor moves rather than keeping two rules.
                lp.addRule(RelativeLayout.ALIGN_LEFT, cell.getId());
                numberCursor.setLayoutParams(lp);
                numberCursorAnim.start();
            }
            else {
                numberCursorAnim.stop();
            }
            // For the phone cells, hiding never indexes numberCells, so place 11 with View.GONE is
            // allowed; showPhonePayContent uses exactly that after filling a saved number.
            numberCursor.setVisibility(visible);
        }
        else if (pos_type == 0) {
            // Example: place 2 with VISIBLE selects cell 2 and clears cells 1 and 3, so only the
            // current cell stays highlighted while typing forward or deleting.
            if (visible == View.VISIBLE && place < codeLength) {
                TextView cell = smsCells[place];
                cell.setSelected(true);
                if (place > 0) smsCells[place - 1].setSelected(false);
                if (place < codeLength - 1) smsCells[place + 1].setSelected(false);
                RelativeLayout.LayoutParams lp
                        = (RelativeLayout.LayoutParams) codeCursor.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_LEFT, cell.getId());
                codeCursor.setLayoutParams(lp);
                codeCursor.setVisibility(View.VISIBLE);
                codeCursorAnim.start();
            }
            else {
                codeCursor.setVisibility(View.GONE);
                codeCursorAnim.stop();
                // A place equal to codeLength means all cells are filled. With VISIBLE, place 6
                // hides the cursor and keeps cell 5 selected; any other place below codeLength is
                // simply deselected.
                if  (place == codeLength) {
                    smsCells[place-1].setSelected(visible == View.VISIBLE);
                } else {
                    smsCells[place].setSelected(false);
                }
            }
        } else if (pos_type == 1) {
        	// password
            if (visible == View.VISIBLE && place < userPwdCells.length) {
                TextView cell = userPwdCells[place];
                cell.setSelected(true);
                if (place > 0) userPwdCells[place - 1].setSelected(false);
                if (place < userPwdCells.length - 1) userPwdCells[place + 1].setSelected(false);
                RelativeLayout.LayoutParams lp
                        = (RelativeLayout.LayoutParams) pwdCursor.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_LEFT, cell.getId());
                pwdCursor.setLayoutParams(lp);
                pwdCursor.setVisibility(View.VISIBLE);
                pwdCursorAnim.start();
            }
            else {
                pwdCursor.setVisibility(View.GONE);
                pwdCursorAnim.stop();
                // Example: place 6 with VISIBLE hides the cursor and leaves cell 5 selected after
                // the sixth password digit.
                if  (place == userPwdCells.length) {
                    userPwdCells[place-1].setSelected(visible == View.VISIBLE);
                } else {
                    userPwdCells[place].setSelected(false);
                }
            }
        }
    }

    /**
     * 校验手机号和验证码输入，并据此切换焦点和错误提示
     */
    static void checkPhoneInput(PayPhoneDialogP4 dialog, int type) {
        // Both phone flags are recomputed on every call, whatever the type argument.
        dialog.phoneLengthOk = dialog.phoneNumber.length() == 11;
        dialog.phoneValid = NetworkUtil2.isValidPhoneNumber(dialog.phoneNumber);
        if (type == 0) {
            dialog.codeLengthOk = dialog.smsCode.length() == dialog.codeLength;
        }
        // Only when all three checks pass does the confirm button become enabled and take focus.
        if (dialog.codeLengthOk && dialog.phoneLengthOk && dialog.phoneValid) {
            dialog.smsErrorText.setVisibility(View.INVISIBLE);
            dialog.numberErrorText.setVisibility(View.INVISIBLE);
            dialog.confirmButton.setEnabled(true);
            dialog.confirmButton.setFocusable(true);
            dialog.confirmButton.setFocusableInTouchMode(true);
            dialog.confirmButton.requestFocus();
        } else {
            // Both errors are hidden first, so at most the branch that matches shows one. When no
            // branch matches, both stay hidden and focus does not move.
            dialog.smsErrorText.setVisibility(View.INVISIBLE);
            dialog.numberErrorText.setVisibility(View.INVISIBLE);
            // A wrong length takes precedence over the validity test, clears any typed code and
            // reopens the number pad.
            if (!dialog.phoneLengthOk) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.numberErrorText.setText(dialog.context.getResources().getString(R.string.tv_input_error_num));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.clearSmsCode();
                dialog.numberErrorText.setVisibility(View.VISIBLE);
                dialog.phoneNumberLayout.setFocusable(true);
                dialog.phoneNumberLayout.setFocusableInTouchMode(true);
                dialog.phoneNumberLayout.requestFocus();
                dialog.confirmButton.setEnabled(false);
                dialog.showNumberPopup();
            } else if (dialog.phoneLengthOk && !dialog.phoneValid) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.numberErrorText.setText(dialog.context.getResources().getString(R.string.dialog_pay_login_input_phonenum));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.clearSmsCode();
                dialog.numberErrorText.setVisibility(View.VISIBLE);
                dialog.phoneNumberLayout.setFocusable(true);
                dialog.phoneNumberLayout.setFocusableInTouchMode(true);
                dialog.phoneNumberLayout.requestFocus();
                dialog.confirmButton.setEnabled(false);
                dialog.showNumberPopup();
            } else if (dialog.phoneLengthOk && dialog.phoneValid
                    && (!dialog.smsCodeRequested || TextUtils.isEmpty(dialog.smsCode))
                    && !dialog.smsSending && !dialog.verifying && !dialog.lockedOut) {
                dialog.setConfirmEnabled(true);
                dialog.getSmsButton.setFocusable(true);
                dialog.getSmsButton.setFocusableInTouchMode(true);
                dialog.getSmsButton.requestFocus();
            } else if (!dialog.codeLengthOk && !dialog.phoneLengthOk && dialog.smsCodeRequested) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.numberErrorText.setText(dialog.context.getResources().getString(R.string.tv_input_error_all));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.clearSmsCode();
                dialog.numberErrorText.setVisibility(View.VISIBLE);
                dialog.phoneNumberLayout.setFocusable(true);
                dialog.phoneNumberLayout.setFocusableInTouchMode(true);
                dialog.phoneNumberLayout.requestFocus();
                dialog.confirmButton.setEnabled(false);
                dialog.showNumberPopup();
            } else if (dialog.phoneLengthOk && dialog.smsCodeRequested && !dialog.codeLengthOk) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.smsErrorText.setText(dialog.context.getResources().getString(R.string.tv_input_error_code));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.clearSmsCode();
                dialog.smsErrorText.setVisibility(View.VISIBLE);
                dialog.numberErrorText.setVisibility(View.INVISIBLE);
                dialog.verifyCodeLayout.setFocusable(true);
                dialog.verifyCodeLayout.setFocusableInTouchMode(true);
                dialog.verifyCodeLayout.requestFocus();
                dialog.confirmButton.setEnabled(false);
                dialog.showCodePopup();
            }
        }
    }

    /**
     * <事件描述><br>
     * 上报支付日志
     * @param eventId void
     */
    private void reportEvent(String eventId){
    	String mobile = "";
    	// Code 46 is the message type the billing handler receives for report logs; the
    	// goto-charge click uses the same code.
    	Message msg=Message.obtain();
        msg.what=46;
        // "E0002_0" records the start time and a zero duration. Any other id reports whole seconds
        // since that start, so 2999 ms becomes "2" through integer division.
        if("E0002_0".equals(eventId)){
        	LogReportUtil.sPayStartTime = System.currentTimeMillis();
        	TvHomeSDK.getReportInfo().setPayDuration("0");
        }else{
        	long diffTime = System.currentTimeMillis() - LogReportUtil.sPayStartTime;
    		String payDuration = String.valueOf(diffTime/1000);
    		TvHomeSDK.getReportInfo().setPayDuration(payDuration);
        }
        TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // Whole seconds since TvHomeSDK's own start time, separate from the pay duration above.
        TvHomeSDK.getReportInfo().setEventInvokeTime(String.valueOf((System.currentTimeMillis()-TvHomeSDK.getsTime())/1000));
        TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(context));
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(eventId);

        // Defaults to the stored login phone. For pay type "5" with a typed number, the typed
        // number is reported instead.
        mobile = UserDataStore.getPhoneNumber(context);
        if("5".equals(TvHomeSDK.getReportInfo().getPayType()) &&
        		!TextUtils.isEmpty(phoneNumber)){
    		mobile = phoneNumber;
    	}

        TvHomeSDK.getReportInfo().setPhoneNumber(mobile);
        TvHomeSDK.getReportInfo().setChargePolicy("");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());

        msg.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

        logDebug("PayPhoneDialog reportEventLog eventID: " + eventId + ", logInfo: " + TvHomeSDK.getReportInfo().toString(),BillingSDK.DEBUG);
    }

    private void setConfirmEnabled(boolean enabled) {
        // Toggles getSmsButton's enabled state; this is a no-op until showPhonePayContent assigns
        // that button.
        Button btn = getSmsButton;
        if (btn != null) {
            btn.setEnabled(enabled);
        }
    }

    /**
     * 验证失败，剩余次数用完后锁定验证码输入
     */
    static void onVerifyFailed(PayPhoneDialogP4 dialog) {
        // Example: lockRemaining 3 becomes 2 after one failure, and the retry text shows "2"; the
        // lock branch below runs only when the decrement lands on exactly 0.
        dialog.lockRemaining--;
        if (dialog.lockRemaining == 0) {
            // At zero the countdown timer is cancelled, and a countdown message with arg1 0 is
            // queued for timerHandler.
            if (dialog.countdownTimer != null) {
                dialog.countdownTimer.cancel();
            }
            dialog.smsCountdown = 0;
            Message message = dialog.timerHandler.obtainMessage(PAY_MSG_COUNTDOWN);
            message.arg1 = dialog.smsCountdown;
            dialog.timerHandler.sendMessage(message);
            // All six code cells are cleared here, not just the first codeLength of them.
            for (TextView cell : dialog.smsCells) {
                cell.setText("");
                cell.setSelected(false);
            }
            dialog.smsCode = "";
            String lockText = String.format(dialog.context.getResources()
                    .getString(R.string.p7_diaolog_verify_lock_over), String.valueOf(dialog.lockCount));
            dialog.smsErrorText.setText(lockText);
            dialog.smsErrorText.setVisibility(View.VISIBLE);
            dialog.numberErrorText.setVisibility(View.INVISIBLE);
            dialog.canRetry = true;
            // lockedOut stops checkPhoneInput from sending focus to the SMS button until
            // clearLockedOut resets it.
            dialog.lockedOut = true;
            dialog.phoneNumberLayout.setFocusable(true);
            dialog.phoneNumberLayout.setFocusableInTouchMode(true);
            dialog.phoneNumberLayout.requestFocus();
            dialog.showNumberPopup();
            return;
        }
        // Attempts remain, so the lock is lifted and the code pad reopens with the remaining count
        // shown.
        dialog.lockedOut = false;
        dialog.canRetry = false;
        dialog.verifyCodeLayout.setFocusable(true);
        dialog.verifyCodeLayout.setFocusableInTouchMode(true);
        dialog.verifyCodeLayout.requestFocus();
        dialog.showCodePopup();
        String countText = String.format(dialog.context.getResources().getString(R.string.p7_dialog_verify_count),
                String.valueOf(dialog.lockRemaining));
        dialog.smsErrorText.setText(countText);
        dialog.smsErrorText.setVisibility(View.VISIBLE);
        dialog.numberErrorText.setVisibility(View.INVISIBLE);
    }

    static void resetPhoneLength(PayPhoneDialogP4 dialog) {
        dialog.phoneLengthOk = false;
    }

    static void setSmsSending(PayPhoneDialogP4 dialog) {
        dialog.smsSending = true;
    }

    static void startSmsCountdown(PayPhoneDialogP4 dialog) {
        // Any earlier timer is cancelled, so only one countdown task ticks. The new one runs at
        // once and then every 1000 ms on the Timer's own thread.
        if (dialog.countdownTimer != null) {
            dialog.countdownTimer.cancel();
        }
        dialog.countdownTimer = new Timer();
        PayPhoneCountdownTask task = new PayPhoneCountdownTask(dialog);
        dialog.countdownTimer.scheduleAtFixedRate(task, 0L, 1000L);
    }

    static void getThirdPartySession(PayPhoneDialogP4 dialog) {
        dialog.logDebug("==getThirdPartySession==", BillingSDK.DEBUG);
        // A session is requested only with a full-length code. Type 5 is the same type payByPhone
        // passes to securityCharge.
        if (dialog.smsCode != null && dialog.smsCode.length() == dialog.codeLength && dialog.phoneNumber != null) {
            // SessionCallback also receives the type 4 request from payByUserCenter.
            PayCommonHandler.getInstance().getThridPartySession(5, dialog.smsCode, dialog.phoneNumber, null,
                    new SessionCallback(dialog));
        }
    }

    static void installClient(PayPhoneDialogP4 dialog) {
        // Both strings are read while the plugin resources are hooked; the toast and the install
        // center use them after the restore.
        PluginResourceHelper.hookContext(dialog.context);
        boolean networkAvailable = NetworkUtil2.isNetworkAvailable(dialog.context);
        String installTip = dialog.context.getResources().getString(R.string.dialog_pay_install_client_login_3);
        String networkError = dialog.context.getResources()
                .getString(R.string.dialog_pay_login_failed_network_error);
        PluginResourceHelper.restoreContext(dialog.context);
        // Without a network only a toast appears. With one, the dialog becomes the install
        // listener, and TvInstallCenter reports back through onInstallConfirmed.
        if (!networkAvailable) {
            try {
                Toast.makeText(dialog.context.getApplicationContext(), networkError, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            TvInstallCenter.getInstance(dialog.context);
            TvInstallCenter.setInstallListener(dialog);
            TvInstallCenter.getInstance(dialog.context).showDownloadProgress(installTip);
        }
    }

    static void showPhonePayContent(PayPhoneDialogP4 dialog) {
        // Pay type "5" is what reportEvent checks before reporting the typed number.
        TvHomeSDK.getReportInfo().setPayType("5");
        // Looks inside loginTabContent, so showLoginTab or loadUserInfo must have inflated it
        // first.
        dialog.phonePayLayout = (LinearLayout) dialog.loginTabContent.findViewById(R.id.layout_content_policy5);
        dialog.phonePayLayout.setVisibility(View.VISIBLE);
        dialog.userNameText = (TextView) dialog.phonePayLayout.findViewById(R.id.tv_pay_user_name);
        PluginResourceHelper.hookContext(dialog.context);
        String userName = String.format(dialog.context.getResources()
                .getString(R.string.dialog_pay_usercenter_user_name), StringUtil.maskPhone(dialog.userPhone));
        dialog.userNameText.setText(userName);
        dialog.confirmButton = (Button) dialog.getContentView().findViewById(R.id.p5_btn_pay_confirm);
        // submitButton points at whichever confirm button the current content shows: this one
        // here, the point-pay one in showUserCenterContent.
        dialog.submitButton = dialog.confirmButton;
        // Starts disabled unless a previous full code left codeLengthOk true.
        dialog.confirmButton.setEnabled(dialog.codeLengthOk);
        dialog.phoneNumberLayout = (RelativeLayout) dialog.phonePayLayout.findViewById(R.id.pay_number);
        dialog.numberCells[0] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv0);
        dialog.numberCells[1] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv1);
        dialog.numberCells[2] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv2);
        dialog.numberCells[3] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv3);
        dialog.numberCells[4] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv4);
        dialog.numberCells[5] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv5);
        dialog.numberCells[6] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv6);
        dialog.numberCells[7] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv7);
        dialog.numberCells[8] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv8);
        dialog.numberCells[9] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv9);
        dialog.numberCells[10] = (TextView) dialog.phoneNumberLayout.findViewById(R.id.pay_item_input_phnum_tv10);
        dialog.numberCursor = (ImageView) dialog.phoneNumberLayout.findViewById(R.id.number_cursor);
        dialog.numberCursorAnim = (AnimationDrawable) dialog.context.getResources().getDrawable(R.drawable.input_cursor_list);
        dialog.numberCursor.setImageDrawable(dialog.numberCursorAnim);
        dialog.getSmsButton = (Button) dialog.phonePayLayout.findViewById(R.id.pay_getsms_code);
        String smsButtonText = String.format(dialog.context.getResources()
                .getString(R.string.dialog_pay_login_get_smscode_btn), String.valueOf(90));
        dialog.getSmsButton.setText(smsButtonText);
        // D-pad right from the SMS button goes to the code input, and up goes to the number input.
        dialog.getSmsButton.setNextFocusRightId(R.id.pay_layout_verifycode);
        dialog.getSmsButton.setNextFocusUpId(R.id.pay_number);
        dialog.verifyCodeLayout = (RelativeLayout) dialog.phonePayLayout.findViewById(R.id.pay_layout_verifycode);
        dialog.smsCells[0] = (TextView) dialog.verifyCodeLayout.findViewById(R.id.pay_item_input_smscode_et0);
        dialog.smsCells[1] = (TextView) dialog.verifyCodeLayout.findViewById(R.id.pay_item_input_smscode_et1);
        dialog.smsCells[2] = (TextView) dialog.verifyCodeLayout.findViewById(R.id.pay_item_input_smscode_et2);
        dialog.smsCells[3] = (TextView) dialog.verifyCodeLayout.findViewById(R.id.pay_item_input_smscode_et3);
        dialog.smsCells[4] = (TextView) dialog.verifyCodeLayout.findViewById(R.id.pay_item_input_smscode_et4);
        dialog.smsCells[5] = (TextView) dialog.verifyCodeLayout.findViewById(R.id.pay_item_input_smscode_et5);
        dialog.codeCursor = (ImageView) dialog.verifyCodeLayout.findViewById(R.id.code_cursor);
        dialog.codeCursorAnim = (AnimationDrawable) dialog.context.getResources().getDrawable(R.drawable.input_cursor_list);
        dialog.codeCursor.setImageDrawable(dialog.codeCursorAnim);
        dialog.smsErrorText = (TextView) dialog.getContentView().findViewById(R.id.tv_login_smscode_error);
        dialog.numberErrorText = (TextView) dialog.getContentView().findViewById(R.id.tv_login_number_error);
        dialog.smsCodeRequested = false;
        // Sets codeLength to 6 before initPhoneInputListeners runs; with codeLength 0, that method
        // would attach no code watchers.
        dialog.showSmsCodeCells();
        // A saved number is copied one character per cell; it must have at least 11 characters, or
        // charAt throws StringIndexOutOfBoundsException.
        String savedPhone = UserDataStore.getOtherPhoneNumber(dialog.context);
        if (savedPhone != null) {
            for (int i = 0; i < 11; i++) {
                dialog.numberCells[i].setText(String.valueOf(savedPhone.charAt(i)));
            }
            // Place 11 with GONE hides the cursor without indexing past the last cell.
            dialog.updateInputCursor(3, 11, View.GONE);
            dialog.phoneNumber = savedPhone;
            dialog.phoneLengthOk = true;
            // The saved number is treated as valid without calling isValidPhoneNumber, and focus
            // goes straight to the pulsing SMS button.
            dialog.phoneValid = true;
            dialog.getSmsButton.setFocusable(true);
            dialog.getSmsButton.setFocusableInTouchMode(true);
            dialog.getSmsButton.requestFocus();
            ViewAnimations.pulseRepeat(dialog.getSmsButton);
            dialog.setConfirmEnabled(true);
        } else {
            // With no saved number, input starts at cell 0 with the number pad open.
            dialog.phoneNumberLayout.setFocusable(true);
            dialog.phoneNumberLayout.setFocusableInTouchMode(true);
            dialog.phoneNumberLayout.requestFocus();
            dialog.showNumberPopup();
            dialog.updateInputCursor(3, 0, View.VISIBLE);
        }
        dialog.initPhoneInputListeners();
        // Closes the hook opened at the start of this method, so every resource read in between
        // uses the plugin's resources.
        PluginResourceHelper.restoreContext(dialog.context);
    }

    static void showUserCenterContent(PayPhoneDialogP4 dialog) {
        // Pay type "2" marks account password payment in later reports.
        TvHomeSDK.getReportInfo().setPayType("2");
        dialog.userCenterLayout = (LinearLayout) dialog.loginTabContent.findViewById(R.id.layout_content_usercenter);
        dialog.userCenterLayout.setVisibility(View.VISIBLE);
        PluginResourceHelper.hookContext(dialog.context);
        Resources resources = dialog.context.getResources();
        dialog.userNameText = (TextView) dialog.userCenterLayout.findViewById(R.id.tv_pay_usercenter_user_name);
        String userName = String.format(resources.getString(R.string.dialog_pay_usercenter_user_name),
                StringUtil.maskPhone(dialog.userPhone));
        dialog.userNameText.setText(userName);
        PluginResourceHelper.restoreContext(dialog.context);
        // All views are looked up inside userCenterLayout or the content view, so loginTabContent
        // must already be inflated.
        dialog.pwdLayout = (RelativeLayout) dialog.userCenterLayout.findViewById(R.id.pay_layout_user_input_paypwd);
        dialog.userPwdCells[0] = (TextView) dialog.userCenterLayout.findViewById(R.id.pay_user_input_pwd_et0);
        dialog.userPwdCells[1] = (TextView) dialog.userCenterLayout.findViewById(R.id.pay_user_input_pwd_et1);
        dialog.userPwdCells[2] = (TextView) dialog.userCenterLayout.findViewById(R.id.pay_user_input_pwd_et2);
        dialog.userPwdCells[3] = (TextView) dialog.userCenterLayout.findViewById(R.id.pay_user_input_pwd_et3);
        dialog.userPwdCells[4] = (TextView) dialog.userCenterLayout.findViewById(R.id.pay_user_input_pwd_et4);
        dialog.userPwdCells[5] = (TextView) dialog.userCenterLayout.findViewById(R.id.pay_user_input_pwd_et5);
        dialog.pwdCursor = (ImageView) dialog.userCenterLayout.findViewById(R.id.pwd_cursor);
        dialog.pwdCursor.setImageDrawable(dialog.pwdCursorAnim);
        dialog.pointPayConfirmButton = (Button) dialog.userCenterLayout.findViewById(R.id.btn_userpoint_pay_confirm);
        // The point-pay confirm button becomes the current submitButton for this content.
        dialog.submitButton = dialog.pointPayConfirmButton;
        dialog.gotoChargeButton = (Button) dialog.userCenterLayout.findViewById(R.id.btn_goto_charge);
        dialog.forgetPwdButton = (Button) dialog.userCenterLayout.findViewById(R.id.btn_pay_fogetpwd);
        dialog.paySecurityText = (TextView) dialog.userCenterLayout.findViewById(R.id.pay_security);
        dialog.unremindCheckBox = (CheckBox) dialog.getContentView().findViewById(R.id.cb_unremind);
        dialog.unremindCheckBox.setOnFocusChangeListener(dialog.focusListener);
        dialog.unremindLayout = (RelativeLayout) dialog.getContentView().findViewById(R.id.cb_unremind_layout);
        dialog.userErrorText = (TextView) dialog.getContentView().findViewById(R.id.tv_pay_user_error);
        // D-pad links tie the confirm button, the remember checkbox row, the forget-password
        // button and the charge button into one loop.
        dialog.pointPayConfirmButton.setNextFocusDownId(R.id.cb_unremind_layout);
        dialog.pointPayConfirmButton.setNextFocusRightId(R.id.cb_unremind_layout);
        dialog.pointPayConfirmButton.setNextFocusUpId(R.id.pay_layout_user_input_paypwd);
        dialog.unremindCheckBox.setNextFocusDownId(R.id.btn_pay_fogetpwd);
        dialog.unremindCheckBox.setNextFocusRightId(R.id.btn_userpoint_pay_confirm);
        dialog.forgetPwdButton.setNextFocusRightId(R.id.btn_goto_charge);
        dialog.forgetPwdButton.setNextFocusLeftId(R.id.btn_goto_charge);
        dialog.forgetPwdButton.setNextFocusUpId(R.id.cb_unremind_layout);
        dialog.gotoChargeButton.setNextFocusRightId(R.id.btn_pay_fogetpwd);
        dialog.gotoChargeButton.setNextFocusLeftId(R.id.btn_pay_fogetpwd);
        dialog.gotoChargeButton.setNextFocusUpId(R.id.btn_userpoint_pay_confirm);
        // Starts the deposit query; BalanceCallback receives the result.
        dialog.requestPayInfo();
        // With a remembered password, the stored value is loaded and shown as one "*" per
        // character. A stored value longer than six characters would index past userPwdCells.
        dialog.pwdRemembered = UserDataStore.isRememberPwd(dialog.context);
        dialog.unremindCheckBox.setChecked(dialog.pwdRemembered);
        dialog.pwdComplete = dialog.pwdRemembered;
        dialog.pointPayConfirmButton.setEnabled(dialog.pwdComplete);
        if (dialog.pwdRemembered) {
            dialog.pointPayConfirmButton.setFocusable(true);
            dialog.pointPayConfirmButton.setFocusableInTouchMode(true);
            dialog.pointPayConfirmButton.requestFocus();
            dialog.paySecurityText.setVisibility(View.VISIBLE);
            dialog.userPassword = UserDataStore.getPwd(dialog.context);
            for (int i = 0; i < dialog.userPassword.length(); i++) {
                dialog.userPwdCells[i].setText("*");
            }
        } else {
            // Without one, all six cells are cleared and focus starts at cell 0 with the password
            // pad open.
            dialog.userPassword = "";
            for (int i = 0; i < dialog.userPwdCells.length; i++) {
                dialog.userPwdCells[i].setText("");
                dialog.userPwdCells[i].setSelected(false);
            }
            dialog.pwdLayout.setFocusable(true);
            dialog.pwdLayout.setFocusableInTouchMode(true);
            dialog.pwdLayout.requestFocus();
            dialog.showPwdPopup();
            dialog.updateInputCursor(1, 0, View.VISIBLE);
        }
        dialog.unremindLayout.setOnFocusChangeListener(dialog.focusListener);
        dialog.unremindLayout.setOnClickListener(new PhoneToggleClickListener(dialog));
        dialog.gotoChargeButton.setOnFocusChangeListener(dialog.focusListener);
        dialog.gotoChargeButton.setOnClickListener(dialog);
        dialog.pwdLayout.setOnFocusChangeListener(new PhonePasswordFocusListener(dialog));
        dialog.pwdLayout.setOnClickListener(new PwdLayoutClickListener(dialog));
        dialog.pointPayConfirmButton.setOnFocusChangeListener(dialog.focusListener);
        dialog.pointPayConfirmButton.setOnClickListener(new PhoneSubmitClickListener(dialog));
        // addTextChangedListener appends, so each call of this method adds one more watcher to
        // every password cell.
        for (int i = 0; i < dialog.userPwdCells.length; i++) {
            dialog.userPwdCells[i].addTextChangedListener(new PinTextWatcher(dialog));
        }
        dialog.forgetPwdButton.setOnFocusChangeListener(dialog.focusListener);
        dialog.forgetPwdButton.setOnClickListener(new ResetPwdClickListener(dialog));
        dialog.unremindCheckBox.setOnCheckedChangeListener(new AutoPayCheckListener(dialog));
    }

    static void retryQueryToken(PayPhoneDialogP4 dialog) {
        // Nothing is scheduled while the dialog is hidden. Removing before posting keeps one
        // pending poller, 2000 ms after the latest call.
        if (!dialog.dialogHidden) {
            if (dialog.tokenRetryRunnable == null) {
                dialog.tokenRetryRunnable = new PhonePayResultPoller(dialog);
            }
            dialog.uiHandler.removeCallbacks(dialog.tokenRetryRunnable);
            dialog.uiHandler.postDelayed(dialog.tokenRetryRunnable, 2000L);
        }
    }

    static void showQrCode(PayPhoneDialogP4 dialog) {
        // Encodes "payno=" followed by the token; string concatenation turns a null token into
        // "payno=null".
        Bitmap bitmap = QrCodeUtils.createQrBitmap("payno=" + dialog.payToken);
        if (bitmap != null) {
            dialog.qrCodeImage.setImageBitmap(bitmap);
        } else {
            dialog.logDebug("=====creat two dimen code failed=======", BillingSDK.DEBUG);
        }
        // The load dialog closes whether or not the bitmap was made, and status polling then
        // starts.
        if (dialog.loadDialog != null && dialog.loadDialog.isShowing()) {
            dialog.loadDialog.dismiss();
        }
        dialog.searchTokenStatus();
    }

    static void checkPwdInput(PayPhoneDialogP4 dialog) {
        // Exactly six characters counts as complete; any other length clears the input, reopens
        // the pad and shows the error.
        if (dialog.userPassword.length() == dialog.userPwdCells.length) {
            dialog.pwdComplete = true;
            dialog.pointPayConfirmButton.setFocusable(true);
            dialog.pointPayConfirmButton.setFocusableInTouchMode(true);
            dialog.pointPayConfirmButton.requestFocus();
            dialog.userErrorText.setVisibility(View.INVISIBLE);
        } else {
            dialog.clearUserPwd();
            dialog.pwdComplete = false;
            dialog.userErrorText.setVisibility(View.VISIBLE);
        }
        dialog.pointPayConfirmButton.setEnabled(dialog.pwdComplete);
    }

    static void payByUserCenter(PayPhoneDialogP4 dialog) {
        // Sends nothing unless the password fills all six cells and pwdRetryCount is not 0. Type 4
        // pairs the password with the logged-in phone.
        if (dialog.userPassword != null && dialog.userPassword.length() == dialog.userPwdCells.length
                && dialog.pwdRetryCount != 0) {
            GameLog.log(dialog, "-----------------" + dialog.userPhone, true, 2);
            PayCommonHandler.getInstance().getThridPartySession(4, dialog.userPassword, dialog.userPhone, null,
                    new SessionCallback(dialog));
        }
    }

    final void refreshLoginUserView() {
        // isUserLogined also refreshes userPhone, which the masked label below then reads.
        if (isUserLogined()) {
            getContentView().findViewById(R.id.rl_login_user).setVisibility(View.VISIBLE);
            userStatusText.setText(StringUtil.maskPhone(userPhone));
            // When logged in, D-pad focus cycles among the back, logout and SMS-pay buttons.
            backButton.setNextFocusUpId(R.id.btn_user_logout);
            backButton.setNextFocusRightId(R.id.btn_user_logout);
            backButton.setNextFocusLeftId(R.id.btn_user_logout);
            backButton.setNextFocusDownId(R.id.btn_pay_back_bysms);
            logoutButton.setNextFocusUpId(R.id.btn_back);
            logoutButton.setNextFocusRightId(R.id.btn_back);
            logoutButton.setNextFocusLeftId(R.id.btn_pay_back_bysms);
            logoutButton.setNextFocusDownId(R.id.btn_pay_back_bysms);
            smsPayButton.setNextFocusUpId(R.id.btn_user_logout);
            smsPayButton.setNextFocusRightId(R.id.btn_user_logout);
            smsPayButton.setNextFocusLeftId(R.id.btn_back);
        } else {
            getContentView().findViewById(R.id.rl_login_user).setVisibility(View.INVISIBLE);
            // When logged out, the logout button is hidden, so back and SMS-pay point only at each
            // other.
            backButton.setNextFocusUpId(R.id.btn_pay_back_bysms);
            backButton.setNextFocusRightId(R.id.btn_pay_back_bysms);
            backButton.setNextFocusLeftId(R.id.btn_pay_back_bysms);
            backButton.setNextFocusDownId(R.id.btn_pay_back_bysms);
            smsPayButton.setNextFocusUpId(R.id.btn_back);
            smsPayButton.setNextFocusRightId(R.id.btn_back);
            smsPayButton.setNextFocusLeftId(R.id.btn_back);
        }
    }

    static void showLoginFailedDialog(PayPhoneDialogP4 dialog, int errorCode) {
        // Any earlier failure dialog is dismissed first, so only one is referenced and shown.
        if (dialog.loginFailedDialog != null) {
            dialog.loginFailedDialog.dismiss();
        }
        dialog.loginFailedDialog = new PayLoginFailedDialog(dialog.context, errorCode,
                new PhoneShowRunnable(dialog), new PhoneDismissRunnable(dialog));
        dialog.loginFailedDialog.show();
    }

    static void enableGetSms(PayPhoneDialogP4 dialog, boolean enabled) {
        dialog.setConfirmEnabled(enabled);
    }

    private void initTabs() {
        tabLabels = new TextView[3];
        tabIndicators = new View[3];
        // Titles are read from the context's resources at the current hook state; setTabTitles
        // applies them once the labels exist.
        tabTitles[0] = context.getResources().getString(R.string.dialog_pay_install_client_btn_loginpay_2);
        tabTitles[1] = context.getResources().getString(R.string.dialog_pay_byphone_tab_scan);
        tabTitles[2] = context.getResources().getString(R.string.dialog_pay_byphone_tab_sound);

        tabHost = (TabHost) getContentView().findViewById(R.id.tabhost_pay_content_other);
        tabHost.setup();

        for (int i = 0; i < 3; i++) {
            // Each tab gets its own inflated indicator view, so label colour and underline can
            // change per tab.
            tabViews[i] = LayoutInflater.from(context).inflate(R.layout.pay_tabwidget_final, null);
            tabLabels[i] = (TextView) tabViews[i].findViewById(R.id.tv_label);
            tabIndicators[i] = tabViews[i].findViewById(R.id.tv_label_imageview);
        }

        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(tabViews[0])
                .setContent(R.id.tab_pay_content_login));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(tabViews[1])
                .setContent(R.id.tab_pay_content_scan));
        tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator(tabViews[2])
                .setContent(R.id.tab_pay_content_sound));
        setTabTitles();

        // Tab 0 starts selected, with a green label and a visible indicator.
        tabHost.setCurrentTab(0);
        tabLabels[tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
        tabIndicators[tabHost.getCurrentTab()].setVisibility(View.VISIBLE);

        // D-pad down from the SMS-pay button enters the tab strip, and up from any tab returns to
        // it.
        smsPayButton.setNextFocusDownId(tabHost.getTabWidget().getId());
        for (int i = 0; i < 3; i++) {
            tabHost.getTabWidget().getChildAt(i).setNextFocusUpId(R.id.btn_pay_back_bysms);
        }
        voicePlayButton.setNextFocusUpId(tabHost.getTabWidget().getId());
        voicePlayButton.setNextFocusLeftId(tabHost.getTabWidget().getId());
        voicePlayButton.setNextFocusRightId(tabHost.getTabWidget().getId());

        // Each tab has its own focus and touch listener class.
        tabHost.getTabWidget().getChildAt(0).setOnFocusChangeListener(new PayPhoneTabFocusListener(this));
        tabHost.getTabWidget().getChildAt(1).setOnFocusChangeListener(new PayPhoneDialogSecondTabFocusListener(this));
        tabHost.getTabWidget().getChildAt(2).setOnFocusChangeListener(new PayPhoneDialogThirdTabFocusListener(this));
        tabHost.getTabWidget().getChildAt(0).setOnTouchListener(new PayPhoneDialogFirstTabTouchListener(this));
        tabHost.getTabWidget().getChildAt(1).setOnTouchListener(new PayPhoneDialogSecondTabTouchListener(this));
        tabHost.getTabWidget().getChildAt(2).setOnTouchListener(new PayPhoneDialogThirdTabTouchListener(this));

        // The login tab's container, whose children showLoginTab, loadUserInfo and showScanPay
        // replace.
        tabContentLayout = (RelativeLayout) tabHost.findViewById(R.id.tab_pay_content_login);
    }

    static void showPayFailedDialog(PayPhoneDialogP4 dialog, int errorCode) {
        PluginResourceHelper.hookContext(dialog.context);
        // Created once and reused. While it is showing, a second failure does not replace the
        // reason on screen.
        if (dialog.payFailedDialog == null) {
            dialog.payFailedDialog = new PayFailedDialog(dialog.context, dialog.payId, new PhoneDialogActionCallback(dialog));
        }
        if (!dialog.payFailedDialog.isShowing()) {
            dialog.payFailedDialog.showFailReason(errorCode);
        }
        PluginResourceHelper.restoreContext(dialog.context);
    }

    final void initPhoneInputListeners() {
        // One watcher per phone cell, and one per code cell up to codeLength.
        for (int i = 0; i < 11; i++) {
            numberCells[i].addTextChangedListener(new PayPhoneDialogPhoneWatcher(this));
        }
        for (int i = 0; i < codeLength; i++) {
            smsCells[i].addTextChangedListener(new PayPhoneDialogCodeWatcher(this));
        }
        phoneNumberLayout.setOnFocusChangeListener(new PayPhoneDialogPhoneFocusListener(this));
        phoneNumberLayout.setOnClickListener(new NumberLayoutClickListener(this));
        verifyCodeLayout.setOnFocusChangeListener(new PayPhoneDialogCodeFocusListener(this));
        verifyCodeLayout.setOnClickListener(new PayPhoneDialogGetCodeClickListener(this));
        getSmsButton.setOnFocusChangeListener(focusListener);
        getSmsButton.setOnClickListener(new PayPhoneSubmitClick(this));
        confirmButton.setOnFocusChangeListener(focusListener);
        confirmButton.setOnClickListener(new PayPhoneCodeClick(this));
    }

    static void reportEventLog(PayPhoneDialogP4 dialog, String eventId) {
        // A static entry to the private reportEvent for the helper classes.
        dialog.reportEvent(eventId);
    }

    final void clearSmsCode() {
        // Clears only the first codeLength cells; with codeLength 0 only smsCode is reset.
        for (int i = 0; i < codeLength; i++) {
            smsCells[i].setText("");
            smsCells[i].setSelected(false);
        }
        smsCode = "";
    }

    /**
     * 未安装客户端时显示安装提示，否则按登录状态显示登录支付内容
     */
    final void showLoginTab() {
        // Cases are tried in order: not installed shows the install prompt, logged in loads user
        // info, billing not complete restarts billing setup, and otherwise scan pay is shown.
        if (!installed) {
            PluginResourceHelper.hookContext(context);
            loginTabContent = LayoutInflater.from(context).inflate(R.layout.dialog_pay_other_tabcontent_login, null);
            tabContentLayout.removeAllViews();
            // Each -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the content fills the tab in both
            // directions.
            tabContentLayout.addView(loginTabContent, -1, -1);
            loginContentLayout = (LinearLayout) loginTabContent.findViewById(R.id.layout_content_login);
            installInfoText1 = (TextView) loginContentLayout.findViewById(R.id.tv_install_client_info_1);
            installInfoText2 = (TextView) loginContentLayout.findViewById(R.id.tv_install_client_info_2);
            loginInstallButton = (Button) loginContentLayout.findViewById(R.id.btn_login_install);
            installInfoText1.setText(R.string.dialog_pay_phone_login_info_1);
            installInfoText1.setVisibility(View.VISIBLE);
            installInfoText2.setVisibility(View.VISIBLE);
            loginContentLayout.setVisibility(View.VISIBLE);
            loginInstallButton.setText(R.string.dialog_pay_install_client_btn_loginpay_1);
            // Every D-pad direction except down from the install button leads back to the tab
            // strip.
            loginInstallButton.setNextFocusUpId(tabHost.getTabWidget().getId());
            loginInstallButton.setNextFocusLeftId(tabHost.getTabWidget().getId());
            loginInstallButton.setNextFocusRightId(tabHost.getTabWidget().getId());
            loginInstallButton.setOnFocusChangeListener(focusListener);
            loginInstallButton.setOnClickListener(new LoginInstallClickListener(this));
            PluginResourceHelper.restoreContext(context);
        } else if (isUserLogined()) {
            loadUserInfo();
        } else if (!PayBillingManager.getBillingCompleted()) {
            // The pay configuration (billing init and charge data) is loaded again.
            PayBillingManager.getInstance().initBillingSdk(context);
        } else {
            showScanPay();
        }
    }

    static void querySession(PayPhoneDialogP4 dialog, String session) {
        // Passes the session to the top-level security charge; PayRetryCallback is shared with
        // payByPhone.
        PayCommonHandler.getInstance().getSecurityChargeTop(session, new PayRetryCallback(dialog));
    }

    final void showScanPay() {
        PluginResourceHelper.hookContext(context);
        // The shared ScanPayManager is initialised and refreshed, and its view replaces the tab
        // content.
        ScanPayManager.getInstance(context).init();
        ScanPayManager.getInstance(context).refresh();
        View view = ScanPayManager.getInstance(context).getView();
        tabContentLayout.removeAllViews();
        tabContentLayout.addView(view, -1, -1);
        // Scanning starts only if the dialog is already showing.
        if (isShowing()) {
            ScanPayManager.getInstance(context).start();
        }
        ScanPayManager.getInstance(context).setCallback(new ScanLoginCallback(this));
        ScanPayManager.getInstance(context).setCallback(new ScanPayCallback(this));
        PluginResourceHelper.restoreContext(context);
    }

    static void onGetSmsCodeFailed(PayPhoneDialogP4 dialog, int errorCode) {
        // Both branches re-enable the SMS button and clear the code. Error code 1952 selects the
        // p7_dialog_verify_over text, and any other code the generic error text.
        if (1952 == errorCode) {
            dialog.setConfirmEnabled(true);
            PluginResourceHelper.hookContext(dialog.context);
            dialog.clearSmsCode();
            dialog.smsErrorText.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_over));
            PluginResourceHelper.restoreContext(dialog.context);
            dialog.smsErrorText.setVisibility(View.VISIBLE);
        } else {
            dialog.setConfirmEnabled(true);
            PluginResourceHelper.hookContext(dialog.context);
            dialog.clearSmsCode();
            dialog.smsErrorText.setText(dialog.context.getResources().getString(R.string.tv_get_error_code));
            PluginResourceHelper.restoreContext(dialog.context);
            dialog.smsErrorText.setVisibility(View.VISIBLE);
        }
    }

    static void payByPhone(PayPhoneDialogP4 dialog, String session) {
        // Takes the pay id held by PayBillingManager, not this dialog's payId field; type 5
        // matches the phone session request.
        String payId = PayBillingManager.getmPayCommonConstant().getPayId();
        PayBillingManager.getmPayCommonConstant().getImsi();
        PayBillingManager.getmPayCommonConstant().getDeviceId();
        PayCommonHandler.getInstance().securityCharge(5, payId, session, new PayRetryCallback(dialog));
    }

    final void loadUserInfo() {
        PluginResourceHelper.hookContext(context);
        // A fresh login layout replaces the tab content, and its progress view stays visible while
        // the charge-rule query runs.
        loginTabContent = LayoutInflater.from(context).inflate(R.layout.dialog_pay_other_tabcontent_login, null);
        tabContentLayout.removeAllViews();
        tabContentLayout.addView(loginTabContent, -1, -1);
        View progressView = loginTabContent.findViewById(R.id.layout_content_progress);
        progressView.setVisibility(View.VISIBLE);
        refreshLoginUserView();
        userStatusText.setText(StringUtil.maskPhone(userPhone));
        PluginResourceHelper.restoreContext(context);
        // Relies on userPhone as refreshed by the isUserLogined call in showLoginTab;
        // PhoneTokenCallback receives the progress view.
        PayRequestManager.getInstance().querySafeChargeRule(userPhone, new PhoneTokenCallback(this, progressView));
    }

    final boolean isUserLogined() {
        // Reads the stored phone twice and copies it to userPhone as a side effect. Logged in
        // means exactly 11 characters, so null or any other length counts as logged out.
        if (UserDataStore.getPhoneNumber(context) != null) {
            userPhone = UserDataStore.getPhoneNumber(context);
        } else {
            userPhone = null;
        }
        return userPhone != null && userPhone.length() == 11;
    }

    final void searchTokenStatus() {
        logDebug("=====searchTokenStatus======mToken===" + payToken, BillingSDK.DEBUG);
        // Same gating and single-pending-post scheme as retryQueryToken, but with the
        // PhoneTokenRequest runnable.
        if (!dialogHidden) {
            if (tokenStatusRunnable == null) {
                tokenStatusRunnable = new PhoneTokenRequest(this);
            }
            uiHandler.removeCallbacks(tokenStatusRunnable);
            uiHandler.postDelayed(tokenStatusRunnable, 2000L);
        }
    }

	/**停止播放声音*/
	final void stopSoundPlay(){
		// Playback is always stopped; the button and animation reset only when a sound timer
		// exists. The timer is cancelled but not nulled here.
		SoundUtil.stopPlay();
		if(soundTimer != null){
			soundTimer.cancel();
			PluginResourceHelper.hookContext(context);
			Drawable drawable= context.getResources().getDrawable(R.drawable.p5_sound_play);
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	        voicePlayButton.setCompoundDrawables(drawable,null,null,null);
	        voicePlayButton.setText(R.string.dialog_pay_byphone_start_play_sound);
	        if(voiceAnim != null){
	        	voiceAnim.stop();
	        	voiceImage.setVisibility(View.INVISIBLE);
	        }
	        PluginResourceHelper.restoreContext(context);
	        soundPlaying = false;
		}
	}

    static void setSmsCodeRequested(PayPhoneDialogP4 dialog) {
        dialog.smsCodeRequested = true;
    }

    private void showGiveUpDialog() {
        // The give-up dialog opens over this one, which stays open; only the password pad and load
        // dialog are closed.
        new PayGiveUpDialog(context, new PhoneShowRunnable(this), new PhoneDismissRunnable(this), false).show();
        if (userPopup != null) {
            userPopup.dismiss();
        }
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    final void clearUserPwd() {
        for (int i = 0; i < userPwdCells.length; i++) {
            userPwdCells[i].setText("");
            userPwdCells[i].setSelected(false);
        }
        // Resetting also returns focus and the cursor to cell 0, disables the confirm button and
        // reopens the pad.
        userPassword = "";
        pwdLayout.setFocusable(true);
        pwdLayout.setFocusableInTouchMode(true);
        pwdLayout.requestFocus();
        updateInputCursor(1, 0, View.VISIBLE);
        pointPayConfirmButton.setEnabled(false);
        showPwdPopup();
    }

    final void requestPayInfo() {
        PayController.getInstance().getViewDeposits(new BalanceCallback(this));
    }

    final void setTabTitles() {
        for (int i = 0; i < 3; i++) {
            tabLabels[i].setText(tabTitles[i]);
        }
    }

    final void showPwdPopup() {
        // A new pad is created only when none is showing, so repeated calls do not stack pads; the
        // same check guards the number and code pads.
        if (userPopup == null || !userPopup.isShowing()) {
            userPopup = new NumberPadDialog(context, new PasswordCallback(this), "5");
            userPopup.show(pwdLayout, pwdLayout);
        }
    }

    final void showNumberPopup() {
        if (numberPopup == null || !numberPopup.isShowing()) {
            numberPopup = new NumberPadDialog(context, new PwdInputCallback(this), "1");
            numberPopup.show(phoneNumberLayout, phoneNumberLayout);
        }
    }

    final void showCodePopup() {
        if (codePopup == null || !codePopup.isShowing()) {
            codePopup = new NumberPadDialog(context, new KeypadCallback(this), "0");
            // The code pad is placed using both the number and code layouts, and
            // ShowKeypadRunnable follows 50 ms later.
            codePopup.show(phoneNumberLayout, verifyCodeLayout);
            new Handler().postDelayed(new ShowKeypadRunnable(this), 50L);
        }
    }

    final void showSmsCodeCells() {
        verifyCodeLayout.setVisibility(View.VISIBLE);
        // Six digits; cells 4 and 5 are made visible to match.
        codeLength = 6;
        smsCells[4].setVisibility(View.VISIBLE);
        smsCells[5].setVisibility(View.VISIBLE);
    }

    static void clearCountdownTimer(PayPhoneDialogP4 dialog) {
        dialog.countdownTimer = null;
    }

    static void queryTokenStatus(PayPhoneDialogP4 dialog) {
        // The load dialog is created if needed and shown until PhoneLoadDismissCallback handles
        // the status reply.
        if (dialog.loadDialog == null) {
            dialog.loadDialog = new PayLoadDialog(dialog.context);
        }
        dialog.loadDialog.show();
        ChargeTokenManager.getInstance().queryTokenStatus(dialog.payToken, new PhoneLoadDismissCallback(dialog));
    }

    @Override
	public void dismiss() {
    	 uiHandler.removeCallbacks(tokenStatusRunnable);
    	 uiHandler.removeCallbacks(tokenRetryRunnable);
    	 ChargeTokenManager.getInstance().clearQueryListener();
    	 ChargeTokenManager.getInstance().clearApplyListener();
        // Clears the system key flag that show set.
        OPD_Agent.setIsSystemKeyEvent(false);
    	super.dismiss();
    	 stopSoundPlay();
    	 // One failing call here skips the rest of the block, and the exception is only printed.
    	 // The service is unbound only where bindService was called.
    	 try{
    		 // One exception here skips the remaining unbind, unregister and release calls, but
    		 // the cleanup after the try block still runs.
    		 if (serviceBound) {
    			 context.unbindService(conn);
    		 }
    		 context.unregisterReceiver(packageRemovedReceiver);
        	 context.unregisterReceiver(refreshReceiver);
        	 TvInstallCenter.getInstance(context);
        	 TvInstallCenter.release(context);
    	 }catch (Exception e) {
    		 e.printStackTrace();
		}

    	 if(numberPopup != null) {
             numberPopup.dismiss();
         }
         if (codePopup != null) {
             codePopup.dismiss();
         }
         // Queued countdown messages are dropped together with the timer, so no update arrives
         // after dismissal.
         if (countdownTimer != null) {
             countdownTimer.cancel();
             timerHandler.removeMessages(PAY_MSG_COUNTDOWN);
         }

         if(soundTimer != null){
        	 soundTimer.cancel();
        	 soundTimer = null;
         }
         // Set after the runnables are removed, so later searchTokenStatus or retryQueryToken
         // calls schedule nothing.
         dialogHidden = true;

         ScanPayManager.getInstance(context).release();
         // Reports "E0002_3", whose duration counts from the last "E0002_0" start time.
         this.reportEvent("E0002_3");
	}

    @Override
    public final void onInstallConfirmed() {
    	logDebug("=====onInstallConfirmed=========",BillingSDK.DEBUG);
    	// Once installed is set, showLoginTab skips the install prompt and chooses among the other
    	// three cases.
    	installed = true;
    	TvInstallCenter.getInstance(context);
    	TvInstallCenter.release(context);
    	showLoginTab();
    }

    @Override
    public void hide(){
		// Unlike dismiss, hide leaves the service, receivers, countdown and dialogHidden
		// unchanged, so token polling can keep running; only the pads and sound stop.
		super.hide();
		if(numberPopup != null) {
            numberPopup.dismiss();
        }
        if (codePopup != null) {
            codePopup.dismiss();
        }
        if (userPopup != null) {
            userPopup.dismiss();
        }

		stopSoundPlay();
	}

    @Override
    public void onBackPressed() {
        // Back opens the give-up dialog instead of closing this one directly.
        showGiveUpDialog();
    }

	@Override
	public void onClick(View v) {
		ViewAnimations.pulse(v);
		switch (v.getId()) {
		case R.id.btn_user_logout:
			new PayLogoutDialog(context, new EmptyRunnable(this)).show();
			break;
		case R.id.btn_back:
			showGiveUpDialog();
			break;
		case R.id.btn_pay_back_bysms:
			// Switches to SMS payment for the current property and dismisses this dialog, with
			// full cleanup.
			new PayVCodeDialog(context, PayBillingManager.getmPropertyId()).show();
			this.dismiss();
			break;
		case R.id.btn_goto_charge:
			logDebug("======start to recharge ===remote service==",BillingSDK.DEBUG);
			try {
				// Sends a type "11" report and then launches recharge over the bound service; the
				// msisdn field is filled from the stored IMSI value.
				if(rechargeService!=null){
						Message msg=Message.obtain();
						TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
						TvHomeSDK.getReportInfo().setEventInvokeTime(String.valueOf((System.currentTimeMillis()-TvHomeSDK.getsTime())/1000));
						TvHomeSDK.getReportInfo().setEventType("11");
						TvHomeSDK.getReportInfo().setEventId("E0011_0");
						TvHomeSDK.getReportInfo().setPayType("");
						TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(context));
						msg.what=46;
						msg.obj = TvHomeSDK.cloneReportInfo();
						PayBillingManager.getSendBillingHandler().sendMessage(msg);
						UserCenterInfo userInfo = new UserCenterInfo();
						userInfo.setMsisdn(PayBillingManager.getmPayCommonConstant().getImsi());
						userInfo.setIdentityID(UserDataStore.getIdentityId(context));
						rechargeService.launchRechargeActivity(userInfo);
				}else{
					logDebug("========recharge service is null !!!!!========",BillingSDK.DEBUG);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_voice_play:
			voicePlayButton.setOnFocusChangeListener(focusListener);
			// A second press stops playback; with no token yet, only a loading toast appears.
			if (soundPlaying) {
				this.stopSoundPlay();
			} else if(payToken != null){
				logDebug("=======start play sound=====mToken=="+payToken,true);
				PluginResourceHelper.hookContext(context);
				Drawable drawable= context.getResources().getDrawable(R.drawable.p5_sound_stop);
		        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		        voicePlayButton.setCompoundDrawables(drawable,null,null,null);
		        voicePlayButton.setText(R.string.dialog_pay_byphone_stop_play_sound);
		        PluginResourceHelper.restoreContext(context);
		        if(soundTimer != null){
		        	soundTimer.cancel();
		        }
		        // Any earlier sound timer is cancelled first. The new task runs at once and then
		        // every 5500 ms until stopSoundPlay or dismiss cancels it.
		        soundTimer = new Timer();
		        if(voiceImage != null){
					voiceImage.setVisibility(View.VISIBLE);
				}
				if(voiceAnim != null){
					voiceAnim.start();
				}
		        soundPlaying = true;
		        if(voiceImage != null){
					voiceImage.setVisibility(View.VISIBLE);
				}
		        PhoneSoundTask voiceTask = new PhoneSoundTask(this);
		        soundTimer.scheduleAtFixedRate(voiceTask, 0L, 5500L);
			}else{
				PluginResourceHelper.hookContext(context);
				Toast.makeText(context, context.getResources().getString(R.string.dialog_pay_load), Toast.LENGTH_SHORT).show();
				PluginResourceHelper.restoreContext(context);
				logDebug("=======token is null!!!!!!=======",BillingSDK.DEBUG);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void show() {
		super.show();
		// Clearing dialogHidden lets the token polling posts go ahead; dismiss sets it back and
		// resets the system key flag.
		dialogHidden = false;
		OPD_Agent.setIsSystemKeyEvent(true);
		TvHomeSDK.setIsPaying(true);
	}
}
