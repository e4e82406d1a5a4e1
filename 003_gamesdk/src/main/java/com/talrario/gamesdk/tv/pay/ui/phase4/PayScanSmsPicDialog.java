/*
 * Runs a two-tab TV payment dialog. Tab 0 takes an 11-digit phone number for SMS payment. Tab 1
 * shows a QR code to scan, but a user who is not logged in must first bind a phone with a 6-digit
 * code before scanning starts. The constructor fills the charge details from PayBillingManager by
 * payId, builds the tabs and digit boxes, and opens either the scan tab or the SMS tab depending
 * on startOnScan. Static helpers that take the dialog are called by the listener, callback and
 * timer classes, which share its fields (typed strings, completion flags, timers, mainHandler) to
 * check input, run countdowns and switch from the bind form to QR polling. show() marks a pay in
 * progress and clears hidden, which is what allows scan retries; dismiss() stops the executor,
 * timers and pads and reports the closing event.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NumberPadDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.talrario.gamesdk.util.NetworkUtil2;

/**
 * Most state lives in package-visible fields, and most helpers are static methods that take the
 * dialog as their first argument. The listener, callback, runnable and timer-task objects built
 * with this dialog go through them to read and change that state.
 */
public class PayScanSmsPicDialog extends BaseDialog {
    /**
     * Seconds left on the countdown started by startCountdown type 2; bindTimer ticks it and
     * dismiss cancels that timer.
     */
    public int bindCountdown;
    Timer bindTimer;
    /**
     * Per-tab views: index 0 is the SMS tab and 1 the scan tab, taken from the inflated tab
     * indicators in the constructor.
     */
    TextView[] tabTitleViews;
    private TextView[] tabInfoViews;
    View[] tabMarkers;
    TabHost tabHost;
    private Button backButton;
    private View loginUserLayout;
    private Button loginButton;
    private TextView userStatusView;
    Button smsGetCodeButton;
    String getCodeTextFormat;
    TextView numberErrorView;
    RelativeLayout smsNumberLayout;
    //光标动画
    private AnimationDrawable smsCursorAnim;
    private ImageView smsCursor;
    Button bindGetCodeButton;
    Button bindConfirmButton;
    RelativeLayout bindNumberLayout;
    private AnimationDrawable bindCursorAnim;
    private ImageView bindCursor;
    RelativeLayout bindCodeLayout;
    private ImageView bindCodeCursor;
    private AnimationDrawable bindCodeCursorAnim;
    TextView codeErrorView;
    TextView numberErrorBindView;
    /**
     * Set by markBindCodeSent; checkBindInput uses it to choose between offering the get-code
     * button again and reporting an incomplete code.
     */
    boolean bindCodeSent;
    LinearLayout bindTabContent;
    LinearLayout scanContent;
    int qrCodeWidth;
    ImageView scanImage;
    private TextView scanHintView;
    TextView scanTimeoutView;
    TextView scanFailedView;
    TextView[] bindNumberViews;
    TextView[] bindCodeViews;
    int codeLength;
    LinearLayout[] tabContainers;
    TimerTask smsCountdownTask;
    Timer scanTimer;
    /**
     * Stays true until startScan first runs; the constructor starts polling on the scan tab only
     * while it is still true.
     */
    boolean firstScan;
    /**
     * Set true whenever the QR side replaces the bind form and false by showBindForm; it is passed
     * to PayGiveUpDialog when back is pressed with no pad open.
     */
    boolean scanShown;
    private View[] tabIndicators;
    /**
     * True while the bind form stands in for the QR code. showBindForm and the type-3 countdown
     * set it; showScanAfterBind and onRelogin clear it before starting the scan. onBackPressed
     * also reads it to pick which get-code button gets focus when the number pad closes.
     */
    boolean scanWaiting;
    private boolean scanFailed;
    TextView[] smsNumberViews;
    /**
     * Created on the main looper, so messages and the scan retry task posted to it run on the UI
     * thread whichever thread posts them.
     */
    Handler mainHandler;
    Timer smsTimer;
    ConfirmCancelCallback payListener;
    boolean bindCodeComplete;
    boolean smsNumberComplete;
    boolean bindNumberComplete;
    int smsCountdown;
    /**
     * One field serves both phone inputs. showNumberPad stores the SMS pad or the bind pad here
     * and opens a new one only when none is showing, so at most one number pad is open through
     * that path.
     */
    NumberPadDialog smsTipPopup;
    NumberPadDialog bindTipPopup;
    PayGiveUpDialog giveUpDialog;
    /**
     * Replaced by a new single-thread executor on each startScan call; dismiss shuts the latest
     * one down with shutdownNow.
     */
    ExecutorService executor;
    private String tabTitles[][] = new String[2][2];
    int scanCountdown;
    /**
     * Digits typed for SMS payment; checkSmsNumber and onBackPressed treat length 11 as complete.
     */
    String smsNumber = "";
    Context context;
    /**
     * 保存计费信息
     */
    String payId;
    boolean loggedIn;// whether this user has logged in
    private boolean startOnScan;
    /**
     * Starts true, is cleared by show and is set again by dismiss; scheduleScanRetry posts nothing
     * while it is true, so retries stop once the dialog closes.
     */
    boolean hidden;
    protected String token;
    String bindNumber = "";
    /**
     * Holds the code typed in the six bind code boxes. checkBindInput compares its length with
     * codeLength, submitBindCode sends it, and clearBindCode empties it along with the boxes.
     */
    String smsCode = "";
    boolean bindNumberValid;
    boolean smsNumberValid;
    /**
     * One listener instance is shared by every button and by the user status view in
     * bindListeners.
     */
    private View.OnFocusChangeListener focusListener = new FocusBorderListener(this);
    /**
     * scheduleScanRetry creates it once and reuses it, so removeCallbacks there and in
     * stopScanPolling finds the pending post.
     */
    Runnable scanRetryTask;
    boolean scanActive;
    /**
     * Set by markBindBlocked and cleared each time showBindForm runs; while it is set,
     * checkBindInput does not re-enable the bind get-code button.
     */
    boolean bindBlocked = false;
    /**
     * onLoginOut stops polling only when this flag and scanWaiting are both false; the constructor
     * sets it true.
     */
    boolean ready;
    PayPicVcodeDialog picVcodeDialog;

    /**
     * Builds every view once and wires it up. The order matters: restoreSavedNumber fills the SMS
     * boxes before bindListeners attaches their text watchers, and the tab change listener is
     * bound only after the initial tab is chosen.
     */
    public PayScanSmsPicDialog(Context context, String payId,
            boolean loggedIn, boolean startOnScan) {
        super(context, R.style.PayBaseDialog,
                R.layout.dialog_pay_smspic_scan, 1);
        // Eleven boxes per phone number and six for the bind code. codeLength must equal
        // bindCodeViews.length, because clearBindCode, showBindForm and updateCursor index that
        // array up to codeLength.
        bindNumberViews = new TextView[11];
        bindCodeViews = new TextView[6];
        codeLength = 6;
        tabContainers = new LinearLayout[2];
        firstScan = true;
        scanShown = false;
        tabIndicators = new View[2];
        scanWaiting = false;
        scanFailed = false;
        smsNumberViews = new TextView[11];
        // No scan retry can be posted until show clears this.
        hidden = true;
        scanActive = true;
        ready = true;
        payListener = new DialogActionCallback(this);
        mainHandler = new PayScanSmsPicHandler(this, Looper.getMainLooper());
        smsCountdown = 60;//定义短信密码失效时长为60s
        this.context = context;
        this.payId = payId;
        this.loggedIn = loggedIn;
        this.startOnScan = startOnScan;
        
        // Every resource lookup from here on sits between this hookContext call and the
        // restoreContext call at the end of the constructor; the static helpers below use the same
        // pair around their own getString calls.
        PluginResourceHelper.hookContext(this.context);
        TextView tvPaymentName = (TextView) getContentView().findViewById(
                R.id.tv_payment_name);
        TextView tvPaymentPrice = (TextView) getContentView().findViewById(
                R.id.tv_payment_price);
        TextView tvPaymentBrief = (TextView) getContentView().findViewById(
                R.id.tv_payment_brief);
        // 联系电话内容
        TextView tvPaymentTel = (TextView) getContentView().findViewById(
                R.id.tv_payment_tel);
        // 计费公司
        TextView tvPaymentCorporation = (TextView) getContentView().findViewById(
                R.id.tv_payment_corporation);

        // The charge point is looked up by the payId passed in, and each of the texts below comes
        // from that one object.
        ChargePointInfo chargePointInfo = PayBillingManager
                .getmChargePointInfo(this.payId);

        tvPaymentName.setText(chargePointInfo.getPropsName());
        tvPaymentPrice.setText(String.valueOf(chargePointInfo.getTotalFee()));
        tvPaymentBrief.setText(chargePointInfo.getPropsBrief());

        // The service phone number is inserted into the p5_tv_pay_phone_number format string
        // rather than shown on its own.
        String telServece = String.format(
                this.context.getResources().getString(R.string.p5_tv_pay_phone_number)                
                , chargePointInfo.getServiceTel());
        tvPaymentTel.setText(
               telServece);

        tvPaymentCorporation.setText(chargePointInfo.getGameProvider());

        // The product icon is optional: any IOException while opening or closing the asset is only
        // logged, and the ImageView keeps whatever the layout gave it.
        try {
            int paymentIconWH = this.context.getResources().getDimensionPixelSize(
                    R.dimen.payment_icon_size);
            int radius=this.context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
            String iconPath = chargePointInfo.getProPicPath();
            // The icon path is opened from the host resources' assets, not from this dialog's
            // context.
            InputStream iconStream = PluginResourceHelper.getHostResources().getAssets().open(iconPath);
            Bitmap bitmap;
            // The finally block closes the stream even if decoding throws.
            try {
                bitmap = BitmapFactory
                        .decodeStream(iconStream);
            } finally {
                iconStream.close();
            }
            ImageView ivPayment = (ImageView) findViewById(R.id.iv_payment);
            // The decoded bitmap is scaled to a square of payment_icon_size pixels with
            // charge_info_icon_corner rounding, both read as pixel sizes above.
            ivPayment.setImageBitmap(BitmapUtil.getRoundedCornerBitmap(bitmap, radius, paymentIconWH, paymentIconWH));
        } catch (IOException e) {
            e.printStackTrace();
        }
        tabTitleViews = new TextView[2];
        tabInfoViews = new TextView[2];
        tabMarkers = new View[2];
        //定义view，并从视图中的布局文件中获取相应的二维数组值
        tabTitles[0][0] = this.context.getResources().getString(
                R.string.dialog_smspay_title);
        tabTitles[0][1] = this.context.getResources().getString(
                R.string.p5_dialog_smspay_title_info);

        tabTitles[1][0] = this.context.getResources().getString(
                R.string.dialog_scanpay_title);
        tabTitles[1][1] = this.context.getResources().getString(
                R.string.p5_dialog_scanpay_title_info);

        //添加tag页
        tabHost = (TabHost) getContentView().findViewById(
                R.id.tabhost_pay_content_smspic_scan);
        // TabHost.setup must run before addTab when the host comes from a layout rather than from
        // a TabActivity.
        tabHost.setup();

        // tab样式
        for (int index = 0; index < 2; index++) {
            // Each tab gets its own inflated indicator; the title, info, marker and container
            // arrays all hold views from that indicator at the same index.
            tabIndicators[index] = LayoutInflater.from(this.context).inflate(
                    R.layout.pay_tabwidget_sms_scan, null);
            tabTitleViews[index] = (TextView) tabIndicators[index]
                    .findViewById(R.id.tv_tab_title);
            tabInfoViews[index] = (TextView) tabIndicators[index]
                    .findViewById(R.id.tv_tab_title_info);
            tabMarkers[index] = tabIndicators[index]
                    .findViewById(R.id.tv_label_imageview_scansms);
            tabContainers[index] = (LinearLayout) tabIndicators[index]
                    .findViewById(R.id.tv_tab_all);
            tabTitleViews[index].setText(tabTitles[index][0]);
            tabInfoViews[index].setText(tabTitles[index][1]);
            tabContainers[index].setBackgroundResource(android.R.color.transparent);
        }
        //设置tabs
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(tabIndicators[0])
                .setContent(R.id.tv_pay_content_tab_one_pic));
        // Tab 0 ("tab1") holds the SMS content; this adds tab 1 ("tab2") for the scan and bind
        // content.
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(tabIndicators[1])
                .setContent(R.id.tv_pay_content_tab_two_pic));
        //根据当前tag页，设置状态
        tabTitleViews[tabHost.getCurrentTab()].setTextColor(Color.parseColor("#9AC834"));
        // The first tab added is current at this point, so the green title and this marker go to
        // tab 0 even when startOnScan later switches to tab 1. SmsTabChangeListener is bound only
        // in bindListeners, so that switch does not run it.
        tabMarkers[tabHost.getCurrentTab()].setVisibility(View.VISIBLE);
        //添加焦点监听器
        tabHost.getTabWidget().getChildAt(0)
                .setOnFocusChangeListener(new PayScanSmsTabFocusListener(this));
        // These listeners sit on the TabWidget children, so they react to focus and clicks on the
        // tab indicators themselves, not on the tab content.
        tabHost.getTabWidget().getChildAt(0)
                .setOnClickListener(new PicTabFirstClickListener(this));
        tabHost.getTabWidget().getChildAt(1)
                .setOnFocusChangeListener(new PicTabSecondFocusListener(this));
        tabHost.getTabWidget().getChildAt(1)
                .setOnClickListener(new PicTabSecondClickListener(this));

        //初始化各种按钮
        backButton = (Button) getContentView().findViewById(R.id.btn_back_pay);
        // Down from the back button, the login button or the user status view all lead to the tab
        // widget, so it works whichever header control is visible.
        backButton.setNextFocusDownId(tabHost.getTabWidget().getId());
        loginUserLayout = getContentView().findViewById(R.id.rl_login_user);
        loginButton = (Button) loginUserLayout
                .findViewById(R.id.btn_user_login_pay);
        loginButton.setNextFocusDownId(tabHost.getTabWidget().getId());
        userStatusView = (TextView) getContentView().findViewById(R.id.tv_user_status_pay);
        userStatusView.setNextFocusDownId(tabHost.getTabWidget().getId());
        // Sets the header view and the tabs' up-focus from the loggedIn passed in; onRelogin and
        // showScanAfterBind change them later.
        refreshLoginState();

        //设置获取验证码
        smsGetCodeButton = (Button) getContentView().findViewById(R.id.p8_pay_getsms_code);
        smsGetCodeButton.setNextFocusUpId(tabHost.getTabWidget().getId());
        // The same format string is used for both get-code buttons. smsCountdown is 60 here, so
        // the SMS button shows the format filled with 60 before any countdown runs.
        getCodeTextFormat = this.context.getResources().getString(
                R.string.dialog_pay_login_get_smscode_btn_time);
        //生成时间文本
        String getcodeText = String.format(getCodeTextFormat, smsCountdown);
        smsGetCodeButton.setText(getcodeText);
        //手机号错误
        numberErrorView = (TextView) getContentView().findViewById(
                R.id.p8_tv_login_number_error);
        //手机号码输入
        smsNumberLayout = (RelativeLayout) getContentView()
                .findViewById(R.id.p8_pay_number);

        //为光标设置动画
        smsCursorAnim = (AnimationDrawable) this.context.getResources()
                .getDrawable(R.drawable.input_cursor_list);
        smsCursor = (ImageView) smsNumberLayout
                .findViewById(R.id.p8_number_cursor);
        smsCursor.setImageDrawable(smsCursorAnim);

        //为短信手机号码添加数字显示窗口
        smsNumberViews[0] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv0);
        smsNumberViews[1] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv1);
        smsNumberViews[2] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv2);
        smsNumberViews[3] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv3);
        smsNumberViews[4] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv4);
        smsNumberViews[5] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv5);
        smsNumberViews[6] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv6);
        smsNumberViews[7] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv7);
        smsNumberViews[8] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv8);
        smsNumberViews[9] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv9);
        smsNumberViews[10] = (TextView) smsNumberLayout
                .findViewById(R.id.p8_pay_item_input_phnum_tv10);
            
        //设置绑定手机倒计时，添加绑定获取短信密码按钮，绑定倒计时60秒
        bindGetCodeButton = (Button) getContentView().findViewById(R.id.pay_getsms_code_bind);
        String getBindCode = String.format(this.context.getResources().getString(
                R.string.dialog_pay_login_get_smscode_btn_time), String.valueOf(60));
        bindGetCodeButton.setText(getBindCode);
        bindGetCodeButton.setNextFocusUpId(tabHost.getTabWidget().getId());

        bindConfirmButton = (Button) getContentView().findViewById(R.id.dialog_bindnum_confirm_btn_sms_pic);
        // bindCodeComplete is still false here, so the confirm button starts disabled until
        // enableConfirm turns it on.
        bindConfirmButton.setEnabled(bindCodeComplete);
        bindNumberLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_number_bind);
        bindNumberLayout.setFocusableInTouchMode(false);

        //为光标设置动画
        bindCursorAnim = (AnimationDrawable) this.context.getResources()
                .getDrawable(R.drawable.input_cursor_list);
        bindCursor = (ImageView) bindNumberLayout.findViewById(R.id.number_cursor_bind);
        bindCursor.setImageDrawable(bindCursorAnim);

        //为绑定手机号码添加数字显示窗口
        bindNumberViews[0] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv0_bind);
        bindNumberViews[1] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv1_bind);
        bindNumberViews[2] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv2_bind);
        bindNumberViews[3] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv3_bind);
        bindNumberViews[4] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv4_bind);
        bindNumberViews[5] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv5_bind);
        bindNumberViews[6] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv6_bind);
        bindNumberViews[7] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv7_bind);
        bindNumberViews[8] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv8_bind);
        bindNumberViews[9] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv9_bind);
        bindNumberViews[10] = (TextView) bindNumberLayout.findViewById(R.id.pay_item_input_phnum_tv10_bind);
        //设置手机验证码
        bindCodeLayout = (RelativeLayout) getContentView().findViewById(R.id.pay_layout_verifycode_bind);
        //为手机验证码设置光标闪烁动画

        bindCodeCursor = (ImageView) bindCodeLayout.findViewById(R.id.code_cursor_bind);
        bindCodeCursorAnim = (AnimationDrawable) this.context.getResources()
                .getDrawable(R.drawable.input_cursor_list);

        bindCodeCursor.setImageDrawable(bindCodeCursorAnim);
        bindCodeViews[0] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et0_bind);
        bindCodeViews[1] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et1_bind);
        bindCodeViews[2] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et2_bind);
        bindCodeViews[3] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et3_bind);
        bindCodeViews[4] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et4_bind);
        bindCodeViews[5] = (TextView) bindCodeLayout.findViewById(R.id.pay_item_input_smscode_et5_bind);
        codeErrorView = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error_bind);
        numberErrorBindView = (TextView) getContentView().findViewById(R.id.tv_login_number_error_bind);

        bindCodeSent = false;
        bindTabContent = (LinearLayout) getContentView().findViewById(R.id.tv_pay_tab_bind_pic);
        scanContent = (LinearLayout) getContentView().findViewById(
                R.id.tv_pay_content_scanpic);
        qrCodeWidth = this.context.getResources().getDimensionPixelSize(R.dimen.two_dimen_code_width);
        scanImage = (ImageView) getContentView().findViewById(R.id.dialog_pay_scan);
        scanHintView = (TextView) getContentView().findViewById(R.id.tv_two_dimension_code);
        // The payment service name is passed as the format argument, then the same literal is
        // searched for so that only those characters get styled.
        String hintTxt = String.format(
                this.context.getResources().getString(R.string.p5_dialog_scanpay_only_info),"支付宝");


        int startIdx = hintTxt.indexOf("支付宝");
        SpannableString sStr = new SpannableString(hintTxt);
        // The three spans cover startIdx to startIdx+3, the three characters of the inserted name:
        // size 22 in dip units (the true flag), a blue foreground and bold. For example, if the
        // name starts at index 5, characters 5, 6 and 7 are styled and index 8 is not, since the
        // end is exclusive.
        sStr.setSpan(new AbsoluteSizeSpan(
                22, true),
                startIdx, startIdx+3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new ForegroundColorSpan(
                Color.parseColor("#168BE7")),
                startIdx, startIdx+3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new StyleSpan(
                Typeface.BOLD),
                startIdx, startIdx+3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        scanHintView.setText(sStr);
        scanTimeoutView = (TextView) getContentView().findViewById(R.id.tv_two_dimension_scan_timeout_error);
        scanFailedView = (TextView) getContentView().findViewById(R.id.tv_two_dimension_scan_get_failed);

        // Opening on the scan tab depends on login. A logged-in user goes straight to QR polling;
        // anyone else gets the bind form first, and scanning then starts from showScanAfterBind or
        // onRelogin.
        if (startOnScan) {
            tabHost.setCurrentTab(1);
            //根据是否登录选择绑定手机或直接加载二维码
            if (loggedIn) {
                if (executor != null) {
                    executor.shutdownNow();
                }
                if (firstScan) {
                    scanShown = true;
                    bindTabContent.setVisibility(View.GONE);
                    scanContent.setVisibility(View.VISIBLE);
                    startScan();
                }
            } else {
                showBindForm();
            }
        } else {
            // Opening on the SMS tab leaves the scan side untouched until the user switches tabs.
            tabHost.setCurrentTab(0);
        }
        //显示版本号
        TextView versionTextView = (TextView) getContentView().findViewById(R.id.tv_version);
        versionTextView.setText(this.context.getResources().getString(R.string.sdkversion));

        // Called before bindListeners, so filling the boxes from a saved number does not trigger
        // the InputTextWatcher instances added there.
        restoreSavedNumber();
        this.context = context;
        onRefreshRedOval();
        bindListeners();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_cm_logout");
        filter.addAction("com.talrario.gamesdk.tv.pay.refresh.login"); // 刷新登陆视图
        // Closes the hookContext opened at the start of the constructor.
        PluginResourceHelper.restoreContext(this.context);
    }

    // 扫码结果延时2秒后重新查询
    static void scheduleScanRetry(PayScanSmsPicDialog dialog) {
        // At most one retry is pending at a time: the same Runnable is removed before it is posted
        // again 2000 ms later, and nothing is posted while the dialog is hidden.
        if (!dialog.hidden) {
            if (dialog.scanRetryTask == null) {
                dialog.scanRetryTask = new PayScanSmsQueryResultRunnable(dialog);
            }
            dialog.mainHandler.removeCallbacks(dialog.scanRetryTask);
            dialog.mainHandler.postDelayed(dialog.scanRetryTask, 2000L);
        }
    }

    /**
     * Drops the reference without cancelling; afterwards cancelCountdown and startCountdown type 1
     * see null and skip their cancel calls.
     */
    static void clearSmsTimer(PayScanSmsPicDialog dialog) {
        dialog.smsTimer = null;
    }

    // 校验短信支付手机号
    static void checkSmsNumber(PayScanSmsPicDialog dialog) {
        // Two separate checks: length exactly 11 and NetworkUtil2.isValidPhoneNumber. For example,
        // five typed digits fail the first check, so the tv_input_error_num message is shown and
        // the number field is focused and clicked again.
        dialog.smsNumberComplete = dialog.smsNumber.length() == 11;
        dialog.smsNumberValid = NetworkUtil2.isValidPhoneNumber(dialog.smsNumber);
        if (dialog.smsNumberComplete && dialog.smsNumberValid) {
            dialog.numberErrorView.setVisibility(View.INVISIBLE);
        } else {
            // The error is hidden first and shown again only by a branch that sets its text, so a
            // message from an earlier check does not stay up when no branch sets a new one.
            dialog.numberErrorView.setVisibility(View.INVISIBLE);
            if (!dialog.smsNumberComplete) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.numberErrorView.setText(dialog.context.getResources().getString(R.string.tv_input_error_num));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.numberErrorView.setVisibility(View.VISIBLE);
                // performClick runs the layout's click listener just as a key press on it would.
                dialog.smsNumberLayout.requestFocus();
                dialog.smsNumberLayout.performClick();
            } else if (dialog.smsNumberComplete && !dialog.smsNumberValid) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.numberErrorView.setText(dialog.context.getResources()
                        .getString(R.string.dialog_pay_login_input_phonenum));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.numberErrorView.setVisibility(View.VISIBLE);
                dialog.smsNumberLayout.requestFocus();
                dialog.smsNumberLayout.performClick();
            } else if (dialog.smsNumberComplete && dialog.smsNumberValid && TextUtils.isEmpty(dialog.smsCode)) {
                dialog.setGetCodeEnabled(true, "sms");
                dialog.smsGetCodeButton.setFocusable(true);
                dialog.smsGetCodeButton.setFocusableInTouchMode(true);
                dialog.smsGetCodeButton.requestFocus();
            }
        }
    }

    /**
     * Sends only the SMS number; the result comes back through PayScanSmsPicVcodeCallback, which
     * holds this dialog.
     */
    static void sendSmsCodeRequest(PayScanSmsPicDialog dialog) {
        PayRequestManager.getInstance().requestPayQrCode(dialog.smsNumber, new PayScanSmsPicVcodeCallback(dialog));
    }

    /**
     * numberSelectPos 3 selects the phone number row; any other value selects the bind code row,
     * and only for id "bind". numberSelectLen is the count of characters already entered, so the
     * cursor sits on the next empty box. The VISIBLE path needs numberSelectLen below the box
     * count; for "sms" a position other than 3 changes nothing.
     */
    final void updateCursor(int numberSelectPos, int numberSelectLen,
                            int ime_cursor_visibility, String id) {

        if ("sms".equals(id)) {
            if (numberSelectPos == 3) {
                if (ime_cursor_visibility == View.VISIBLE) {
                    // Example: with four digits typed, numberSelectLen is 4 and the cursor is
                    // left-aligned to smsNumberViews[4], the fifth box.
                    TextView startNumberTextView = smsNumberViews[numberSelectLen];
                    RelativeLayout.LayoutParams cursorParams = (RelativeLayout.LayoutParams) smsCursor
                            .getLayoutParams();
                    cursorParams.addRule(RelativeLayout.ALIGN_LEFT,
                            startNumberTextView.getId());
                    smsCursor.setLayoutParams(cursorParams);
                    smsCursorAnim.start();
                } else {
                    smsCursorAnim.stop();
                }
                smsCursor.setVisibility(ime_cursor_visibility);
            }
        } else if ("bind".equals(id)) {
            if (numberSelectPos == 3) {
                //绑定选项被选时设置光标位置
                if (ime_cursor_visibility == View.VISIBLE) {
                    TextView cursorTextView = bindNumberViews[numberSelectLen];
                    RelativeLayout.LayoutParams cursorParams = (RelativeLayout.LayoutParams) bindCursor
                            .getLayoutParams();
                    cursorParams.addRule(RelativeLayout.ALIGN_LEFT,
                            cursorTextView.getId());
                    bindCursor.setLayoutParams(cursorParams);
                    bindCursorAnim.start();
                } else {
                    bindCursorAnim.stop();
                }
                bindCursor.setVisibility(ime_cursor_visibility);
            } else {
                //验证码被选时设置验证码
                if (ime_cursor_visibility == View.VISIBLE
                        && numberSelectLen < codeLength) {
                    // The box under the cursor is marked selected and both neighbours are cleared,
                    // so moving one step forward or back leaves just one box selected.
                    TextView codeCursorTextView = bindCodeViews[numberSelectLen];
                    codeCursorTextView.setSelected(true);
                    if (numberSelectLen > 0) {
                        bindCodeViews[numberSelectLen - 1].setSelected(false);
                    }
                    if (numberSelectLen < codeLength - 1) {
                        bindCodeViews[numberSelectLen + 1].setSelected(false);
                    }
                    RelativeLayout.LayoutParams cursorParams = (RelativeLayout.LayoutParams) bindCodeCursor
                            .getLayoutParams();
                    cursorParams.addRule(RelativeLayout.ALIGN_LEFT,
                            codeCursorTextView.getId());
                    bindCodeCursor.setLayoutParams(cursorParams);
                    bindCodeCursor.setVisibility(View.VISIBLE);
                    bindCodeCursorAnim.start();
                }
                //删除时设置光标状态
                else {
                    // Reached when hiding the cursor or when the whole code is entered; the
                    // animated cursor goes away. With all six digits entered, the last box stays
                    // selected only while the caller still passes VISIBLE.
                    bindCodeCursor.setVisibility(View.GONE);
                    bindCodeCursorAnim.stop();
                    if (numberSelectLen == codeLength) {
                        boolean codeAft = ime_cursor_visibility == View.VISIBLE;
                        bindCodeViews[numberSelectLen - 1].setSelected(codeAft);
                    } else {
                        bindCodeViews[numberSelectLen].setSelected(false);
                    }
                }
            }
        }
    }

    // 启动倒计时：1-短信验证码，2-扫码，3-绑定验证码
    static void startCountdown(PayScanSmsPicDialog dialog, int seconds, int type) {
        // Each type keeps its own Timer and counter: 1 is the SMS code countdown (message 2488), 2
        // the scan countdown (2485) and 3 the bind code countdown (2486). A running timer of the same type is cancelled first,
        // so only one countdown of each kind ticks. A cancelled Timer cannot be reused, which is
        // why a new one is created each time. Every timer fires at a fixed 1000 ms rate with no
        // initial delay, so the first tick comes at once.
        switch (type) {
            // Only type 1 keeps its TimerTask in a field, so only it cancels the task as well as
            // the timer; cancelCountdown relies on the same smsCountdownTask field.
            case 1:
                if (dialog.smsTimer != null) {
                    dialog.smsCountdownTask.cancel();
                    dialog.smsTimer.cancel();
                }
                dialog.smsCountdown = seconds;
                dialog.smsTimer = new Timer();
                dialog.smsCountdownTask = new SmsCountdownTask2(dialog);
                dialog.smsTimer.scheduleAtFixedRate(dialog.smsCountdownTask, 0L, 1000L);
                break;
            case 2: {
                if (dialog.bindTimer != null) {
                    dialog.bindTimer.cancel();
                }
                dialog.bindCountdown = seconds;
                dialog.bindTimer = new Timer();
                PayScanCountdownTask bindTask = new PayScanCountdownTask(dialog);
                dialog.bindTimer.scheduleAtFixedRate(bindTask, 0L, 1000L);
                break;
            }
            case 3: {
                if (dialog.scanTimer != null) {
                    dialog.scanTimer.cancel();
                }
                dialog.scanCountdown = seconds;
                // Type 3 runs while the bind form is up, so it also sets scanWaiting before the first
                // tick runs.
                dialog.scanWaiting = true;
                dialog.scanTimer = new Timer();
                PicCountdownTask scanTask = new PicCountdownTask(dialog);
                dialog.scanTimer.scheduleAtFixedRate(scanTask, 0L, 1000L);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Gives the classes built with this dialog access to the private setGetCodeEnabled.
     */
    static void updateGetCodeEnabled(PayScanSmsPicDialog dialog, boolean enabled, String type) {
        dialog.setGetCodeEnabled(enabled, type);
    }

    /**
     * Each call starts a new thread that runs PayScanSmsReportEventRunnable with the event id, so
     * the caller never waits on it; show, dismiss and reportEvent all go through here.
     */
    private void requestScan(String eid) {
        final String finalEid = eid;
        Thread thread = new Thread(new PayScanSmsReportEventRunnable(this, finalEid));
        thread.start();
    }

    /**
     * 设置验证码输入状态，
     *
     * @param enabled：是否可输入
     */
    private void setGetCodeEnabled(boolean enabled, String type) {
        // "sms" or "bind" picks the button; any other string leaves both unchanged.
        if("sms".equals(type)){
            smsGetCodeButton.setEnabled(enabled);
        }else if("bind".equals(type)){
            bindGetCodeButton.setEnabled(enabled);
        }
    }

    static void sendBindCodeRequest(PayScanSmsPicDialog dialog) {
        // The bind number goes to getLoginVerifyCode, and PayScanVerifyCallback, which holds this
        // dialog, handles the reply.
        PayController.getInstance().getLoginVerifyCode(dialog.bindNumber, new PayScanVerifyCallback(dialog));
    }

    // 提交绑定验证码，提交失败时提示错误
    static void submitBindCode(PayScanSmsPicDialog dialog) {
        // A false return from checkLoginVerifyCode is handled here: the loading indicator is closed, the
        // typed code is cleared and focus goes back to the code field with the pad open.
        if (!PayController.getInstance().checkLoginVerifyCode(dialog.bindNumber, dialog.smsCode, dialog.token,
                new PayScanBindCallback(dialog))) {
            LoadingDialogManager.getInstance().dismiss();
            dialog.logDebug("PayScanSmsPicDialog=====getCheckLoginVerifyCode Failed=====", true);
            dialog.clearBindCode();
            PluginResourceHelper.hookContext(dialog.context);
            dialog.bindCodeLayout.setFocusable(true);
            dialog.bindCodeLayout.setFocusableInTouchMode(true);
            dialog.bindCodeLayout.requestFocus();
            dialog.showBindTip();
            // This path shows p7_dialog_verify_other_error, whereas showVerifyError shows
            // p7_dialog_verify_error and does not clear the typed code.
            dialog.codeErrorView.setText(dialog.context.getResources()
                    .getString(R.string.p7_dialog_verify_other_error));
            dialog.codeErrorView.setVisibility(View.VISIBLE);
            dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
            PluginResourceHelper.restoreContext(dialog.context);
        }
    }

    // 绑定成功后切换到扫码
    static void showScanAfterBind(PayScanSmsPicDialog dialog) {
        // Moves from the bind form to polling: the flags are set the way onRelogin sets them, the
        // old failure and timeout texts are hidden, and startScan creates a fresh executor for the
        // poll.
        dialog.bindTabContent.setVisibility(View.GONE);
        dialog.loggedIn = true;
        dialog.scanShown = true;
        dialog.scanActive = true;
        dialog.scanWaiting = false;
        // With the bind form gone, down from the scan tab returns to the tab widget instead of
        // pay_number_bind, which showBindForm set.
        dialog.tabHost.getTabWidget().getChildAt(1).setNextFocusDownId(dialog.tabHost.getTabWidget().getId());
        dialog.refreshLoginState();
        dialog.scanFailedView.setVisibility(View.INVISIBLE);
        dialog.scanTimeoutView.setVisibility(View.INVISIBLE);
        dialog.scanContent.setVisibility(View.VISIBLE);
        dialog.startScan();
    }

    /**
     * Sends focus back to the code field and reopens the code pad with the plain verify error;
     * unlike the failure path in submitBindCode, the typed code is kept.
     */
    static void showVerifyError(PayScanSmsPicDialog dialog) {
        dialog.bindCodeLayout.setFocusable(true);
        dialog.bindCodeLayout.setFocusableInTouchMode(true);
        dialog.bindCodeLayout.requestFocus();
        dialog.showBindTip();
        dialog.codeErrorView.setText(dialog.context.getResources().getString(R.string.p7_dialog_verify_error));
        dialog.codeErrorView.setVisibility(View.VISIBLE);
        dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
    }

    static void markBindBlocked(PayScanSmsPicDialog dialog) {
        dialog.bindBlocked = true;
    }

    static void clearSmsNumberComplete(PayScanSmsPicDialog dialog) {
        // Only resets the flag; checkSmsNumber recomputes it from smsNumber the next time it runs.
        dialog.smsNumberComplete = false;
    }

    static void clearBindNumberComplete(PayScanSmsPicDialog dialog) {
        dialog.bindNumberComplete = false;
    }

    // 校验绑定手机号及验证码，mode为0时重新判断验证码是否输入完整
    static void checkBindInput(PayScanSmsPicDialog dialog, int mode) {
        // bindNumberComplete and bindNumberValid are always recomputed, but bindCodeComplete only
        // when mode is 0; other modes keep the value the caller last set.
        dialog.bindNumberComplete = dialog.bindNumber.length() == 11;
        dialog.bindNumberValid = NetworkUtil2.isValidPhoneNumber(dialog.bindNumber);
        if (mode == 0) {
            dialog.bindCodeComplete = dialog.smsCode.length() == dialog.codeLength;
        }
        // When all three conditions hold, any error shown is hidden, and enableConfirm decides the
        // confirm button's state from scanWaiting and scanFailed.
        if (dialog.bindCodeComplete && dialog.bindNumberComplete && dialog.bindNumberValid) {
            dialog.codeErrorView.setVisibility(View.INVISIBLE);
            dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
            dialog.enableConfirm();
        } else {
            dialog.codeErrorView.setVisibility(View.INVISIBLE);
            dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
            // An incomplete number takes priority over any code state: the typed code is cleared,
            // confirm is disabled and focus goes back to the number field.
            if (!dialog.bindNumberComplete) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.numberErrorBindView.setText(dialog.context.getResources()
                        .getString(R.string.tv_input_error_num));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.clearBindCode();
                dialog.numberErrorBindView.setVisibility(View.VISIBLE);
                dialog.bindConfirmButton.setEnabled(false);
                dialog.bindNumberLayout.requestFocus();
                dialog.bindNumberLayout.performClick();
            } else if (dialog.bindNumberComplete && !dialog.bindNumberValid) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.numberErrorBindView.setText(dialog.context.getResources()
                        .getString(R.string.dialog_pay_login_input_phonenum));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.clearBindCode();
                dialog.numberErrorBindView.setVisibility(View.VISIBLE);
                dialog.bindConfirmButton.setEnabled(false);
                dialog.bindNumberLayout.requestFocus();
                dialog.bindNumberLayout.performClick();
            } else if (dialog.bindNumberComplete && dialog.bindNumberValid
                    && (!dialog.bindCodeSent || TextUtils.isEmpty(dialog.smsCode)) && !dialog.bindBlocked) {
                // Reached with a complete, valid number when no code has been sent or the typed
                // code is empty, and the get-code button is not blocked; focus then goes to that
                // button.
                dialog.setGetCodeEnabled(true, "bind");
                dialog.bindGetCodeButton.setFocusable(true);
                dialog.bindGetCodeButton.setFocusableInTouchMode(true);
                dialog.bindGetCodeButton.requestFocus();
            } else if (!dialog.bindCodeComplete && !dialog.bindNumberComplete && dialog.bindCodeSent) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.numberErrorBindView.setText(dialog.context.getResources()
                        .getString(R.string.tv_input_error_all));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.clearBindCode();
                dialog.numberErrorBindView.setVisibility(View.VISIBLE);
                dialog.bindConfirmButton.setEnabled(false);
                dialog.bindNumberLayout.requestFocus();
                dialog.bindNumberLayout.performClick();
            } else if (dialog.bindNumberComplete && dialog.bindCodeSent && !dialog.bindCodeComplete) {
                // Example: with a valid 11-digit number, a code sent and smsCode "123", mode 0
                // sets bindCodeComplete false. The branch above fails because the code is not
                // empty, so this branch shows tv_input_error_code, clears the three digits and
                // reopens the code pad.
                PluginResourceHelper.hookContext(dialog.context);
                dialog.codeErrorView.setText(dialog.context.getResources()
                        .getString(R.string.tv_input_error_code));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.clearBindCode();
                dialog.codeErrorView.setVisibility(View.VISIBLE);
                dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
                dialog.bindCodeLayout.setFocusable(true);
                dialog.bindCodeLayout.setFocusableInTouchMode(true);
                dialog.bindCodeLayout.requestFocus();
                dialog.bindConfirmButton.setEnabled(false);
                dialog.showBindTip();
            }
        }
    }

    static void showPayFailed(PayScanSmsPicDialog dialog, int code) {
        // A new failure dialog is created on each call; PayScanSmsCancelOrderCallback holds this
        // dialog.
        new PayFailedDialog(dialog.context, dialog.payId, new PayScanSmsCancelOrderCallback(dialog)).showFailReason(code);
    }

    static void reportEvent(PayScanSmsPicDialog dialog, String eventId) {
        // Static route to requestScan for the classes that hold this dialog; the event is reported
        // on a new thread.
        dialog.requestScan(eventId);
    }

    static void markBindCodeSent(PayScanSmsPicDialog dialog) {
        dialog.bindCodeSent = true;
    }

    // 显示手机号输入键盘
    static void showNumberPad(PayScanSmsPicDialog dialog, String type) {
        // A new pad is created only when none is showing in smsTipPopup; the "1" mode string is
        // passed as is, and the same layout is given for both show arguments.
        if (dialog.smsTipPopup == null || !dialog.smsTipPopup.isShowing()) {
            dialog.smsTipPopup = new NumberPadDialog(dialog.context, new SmsInputListener(dialog, type), "1");
            if ("sms".equals(type)) {
                dialog.smsTipPopup.show(dialog.smsNumberLayout, dialog.smsNumberLayout);
            } else if ("bind".equals(type)) {
                dialog.smsTipPopup.show(dialog.bindNumberLayout, dialog.bindNumberLayout);
            }
        }
    }

    // 填入已保存的手机号
    private void restoreSavedNumber() {
        int i = 0;
        // The verify-code number is preferred, and the bind number is read only if that is null;
        // either one is used only if NetworkUtil2.isValidPhoneNumber accepts it.
        String number = UserDataStore.readVerifyCodeNumberFromSdcard();
        if (number == null) {
            number = UserDataStore.readBindNumberFromSdcard();
        }
        if (number != null && NetworkUtil2.isValidPhoneNumber(number)) {
            for (; i < 11; i++) {
                // Reads exactly characters 0 to 10, one per box, so the stored number must have at
                // least 11 characters.
                smsNumberViews[i].setText(String.valueOf(number.charAt(i)));
            }
            smsNumber = number;
            smsNumberComplete = true;
            smsNumberValid = true;
            smsGetCodeButton.setFocusable(true);
            smsGetCodeButton.setFocusableInTouchMode(true);
            smsGetCodeButton.requestFocus();
            setGetCodeEnabled(true, "sms");
            // Called with length 11 and GONE, so the cursor is hidden and no box index is read.
            updateCursor(3, 11, View.GONE, "sms");
            return;
        }
        // With no usable saved number, focus and a click go to the empty number field, and the
        // cursor is placed on box 0.
        smsNumberLayout.requestFocus();
        smsNumberLayout.performClick();
        updateCursor(3, 0, View.VISIBLE, "sms");
    }

    /**
     * Stops the SMS countdown without clearing smsTimer, then sends message 2488 with arg1 0 to
     * mainHandler, so the zero count is handled on the main thread.
     */
    final void cancelCountdown() {
        //取消验证码输入时间;
        if (smsTimer != null) {
            smsCountdownTask.cancel();
            smsTimer.cancel();
            Message msg = new Message();
            msg.what = 2488;
            msg.arg1 = 0;
            mainHandler.sendMessage(msg);
        }
    }

    //绑定监听事件
    private void bindListeners() {
        //手机号编辑 绑定TabChange事件
        tabHost.setOnTabChangedListener(new SmsTabChangeListener(this));
        //手机号编辑 绑定show事件
        setOnShowListener(new SmsDialogShowListener(this));
        // Every box gets its own InputTextWatcher. The layout's focus and click listeners are set
        // on each pass, and each set replaces the one before, leaving one of each.
        for (int wa = 0;wa < 11;wa++){
            smsNumberViews[wa].addTextChangedListener(new InputTextWatcher(this));
            smsNumberLayout.setOnFocusChangeListener(new InputFocusListener(this));
            //手机号码事件
            smsNumberLayout.setOnClickListener(new InputClickListener(this));
        }
        // All header and form buttons share focusListener for their focus changes.
        smsGetCodeButton.setOnFocusChangeListener(focusListener);
        //获取验证码事件
        SubmitClickListener2 submitClickListener2 = new SubmitClickListener2(this);
        smsGetCodeButton.setOnClickListener(submitClickListener2);
        bindGetCodeButton.setOnFocusChangeListener(focusListener);
        //获取绑定手机验证码事件
        BindClickListener2 bindClickListener2 = new BindClickListener2(this);
        bindGetCodeButton.setOnClickListener(bindClickListener2);
        backButton.setOnFocusChangeListener(focusListener);
        //关闭事件
        CloseClickListener2 closeClickListener2 = new CloseClickListener2(this);
        backButton.setOnClickListener(closeClickListener2);
        bindConfirmButton.setOnFocusChangeListener(focusListener);
        //确定提交事件
        ResendClickListener resendClickListener = new ResendClickListener(this);
        bindConfirmButton.setOnClickListener(resendClickListener);
        loginButton.setOnFocusChangeListener(focusListener);
        //登录事件
        LoginLauncherClickListener loginLauncherClickListener = new LoginLauncherClickListener(this);
        loginButton.setOnClickListener(loginLauncherClickListener);
        userStatusView.setOnFocusChangeListener(focusListener);
        CampaignClickListener2 campaignClickListener2 = new CampaignClickListener2(this);
        userStatusView.setOnClickListener(campaignClickListener2);
    }

    //显示验证码输入键盘
    final void showBindTip() {
        // Opens the code pad only if none is showing, so repeated calls do not stack pads; both
        // the number and code layouts are passed to show.
        if (bindTipPopup == null || !bindTipPopup.isShowing()) {
            bindTipPopup = new NumberPadDialog(this.context, new PayScanHandlerSender(this), "0");
            bindTipPopup.show(bindNumberLayout, bindCodeLayout);
            // new Handler() binds to the calling thread's looper, so this must be called on a
            // looper thread; SmsPicRetryRunnable runs 50 ms later, after the show call above has
            // returned.
            Handler focusHandler = new Handler();
            focusHandler.postDelayed(new SmsPicRetryRunnable(this), 50L);
        }
    }

    //显示绑定手机表单
    final void showBindForm() {
        // Marks the dialog as waiting for a bind: scanWaiting true and scanShown false, which
        // onRelogin and the give-up dialog read.
        scanWaiting = true;
        scanShown = false;

        View progress = findViewById(R.id.p7_layout_content_progress_scanpic);
        progress.setVisibility(View.VISIBLE);

        bindCodeLayout.setVisibility(View.VISIBLE);
        // Boxes 4 and 5 are made visible so all six code boxes, matching codeLength, are on
        // screen.
        bindCodeViews[4].setVisibility(View.VISIBLE);
        bindCodeViews[5].setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        // Down from the scan tab now reaches the bind number field; showScanAfterBind points it
        // back at the tab widget.
        tabHost.getTabWidget().getChildAt(1).setNextFocusDownId(R.id.pay_number_bind);
        bindBlocked = false;
        bindNumberLayout.setNextFocusUpId(tabHost.getTabWidget().getId());
        // Only one of scanContent and bindTabContent is visible at a time; the scan paths swap
        // them back.
        scanContent.setVisibility(View.GONE);
        bindTabContent.setVisibility(View.VISIBLE);

        // Watchers and listeners for the bind fields are attached here rather than in the
        // constructor, so they exist only once the bind form has been shown.
        for (int n = 0; n < 11; ++n) {
            bindNumberViews[n].addTextChangedListener(new HideHintWatcher2(this));
        }
        for (int n = 0; n < codeLength; ++n) {
            bindCodeViews[n].addTextChangedListener(new HideErrorWatcher(this));
        }
        bindNumberLayout.setOnFocusChangeListener(new PinFocusListener(this));
        bindNumberLayout.setOnClickListener(new TouchFocusClickListener(this));
        bindCodeLayout.setOnFocusChangeListener(new PayScanSmsFocusListener(this));
        bindCodeLayout.setOnClickListener(new PayScanSmsGetCodeClickListener(this));
    }

    final void refreshLoginState() {
        //当用户登录后-刷新Tab
        int licensed = 2;
        // Both tabs' up-focus goes to whichever header control this branch leaves visible: the
        // masked phone when logged in, otherwise the login button.
        if (loggedIn) {
            userStatusView.setText(StringUtil.maskPhone(UserSession.getInstance().getPhoneNumber()));
            userStatusView.setVisibility(View.VISIBLE);
            loginUserLayout.setVisibility(View.GONE);
            for (int checkSpan = 0; checkSpan < licensed; ++checkSpan) {
                tabHost.getTabWidget().getChildAt(checkSpan).setNextFocusUpId(R.id.tv_user_status_pay);
            }
        } else {
            userStatusView.setVisibility(View.GONE);
            loginUserLayout.setVisibility(View.VISIBLE);
            for (int radEmard = 0; radEmard < licensed; ++radEmard) {
                tabHost.getTabWidget().getChildAt(radEmard).setNextFocusUpId(R.id.btn_user_login_pay);
            }
        }
    }

    // 清空已输入的绑定验证码
    final void clearBindCode() {
        // Covers codeLength boxes and resets smsCode, which the code checks read.
        for (int i = 0; i < codeLength; i++) {
            bindCodeViews[i].setText("");
            bindCodeViews[i].setSelected(false);
        }
        smsCode = "";
    }

    /**
     * While scanWaiting is set, the confirm button is always enabled and focused. Otherwise
     * scanFailed keeps it disabled, and without either flag it is enabled and focused the same
     * way.
     */
    final void enableConfirm() {
        if(scanWaiting){
            bindConfirmButton.setEnabled(true);
            bindConfirmButton.setFocusable(true);
            bindConfirmButton.setFocusableInTouchMode(true);
            bindConfirmButton.requestFocus();
            codeErrorView.setVisibility(View.INVISIBLE);
        }else if (scanFailed) {
            bindConfirmButton.setEnabled(false);
        } else {
            bindConfirmButton.setEnabled(true);
            bindConfirmButton.setFocusable(true);
            bindConfirmButton.setFocusableInTouchMode(true);
            bindConfirmButton.requestFocus();
            codeErrorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes the pending retry and clears scanActive before asking PayRequestManager to cancel
     * the pay; the result arrives through PayScanSmsCancelResultCallback.
     */
    final void stopScanPolling() {
        mainHandler.removeCallbacks(scanRetryTask);
        scanActive = false;
        PayRequestManager.getInstance().cancelPay(new PayScanSmsCancelResultCallback(this));
    }

    // The close button's end of the pay: the paying flag that show() set is cleared.
    static void beforeDismiss() {
        TvHomeSDK.setIsPaying(false);
    }

    /**
     * Like clearSmsTimer, drops the reference without cancelling, so the next startCountdown type
     * 3 or dismiss will not cancel that timer.
     */
    static void clearScanTimer(PayScanSmsPicDialog dialog) {
        dialog.scanTimer = null;
    }

    //开始二维码轮询
    public final void startScan() {
        // Clears firstScan, then runs PayScanSmsPollRunnable on a new single-thread executor. The
        // Thread object is used only as a Runnable, so its run method executes on the executor's
        // worker, not on a thread of its own.
        firstScan = false;
        executor = Executors.newSingleThreadExecutor();
        Thread thread = new Thread(new PayScanSmsPollRunnable(this));
        executor.execute(thread);
    }

    @Override
    public void dismiss() {
        // Teardown order: drop the charge callback and system key handling, stop polling and all
        // three countdown timers, close the child dialogs and pads, then mark the dialog inactive
        // and hidden so no further scan retry is posted.
        PayCommonHandler.getInstance().clearChargeCallback();
        OPD_Agent.setIsSystemKeyEvent(false);
        // shutdownNow tries to stop the poll by interrupting the executor's worker thread.
        if (executor != null) {
            executor.shutdownNow();
        }
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer.purge();
        }
        if (bindTimer != null) {
            bindTimer.cancel();
        }
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        if (giveUpDialog != null && giveUpDialog.isShowing()) {
            giveUpDialog.dismiss();
        }
        if (smsTipPopup != null) {
            smsTipPopup.dismiss();
        }
        if (bindTipPopup != null) {
            bindTipPopup.dismiss();
        }

        if (picVcodeDialog != null && picVcodeDialog.isShowing()) {
            picVcodeDialog.dismiss();
        }
        scanActive = false;
        // With hidden set, a scheduleScanRetry call from a poll that is still finishing posts
        // nothing.
        hidden = true;
        super.dismiss();

        // The closing event E0002_3 is reported after super.dismiss, on its own thread, matching
        // the E0002_0 that show sends.
        requestScan("E0002_3");

        CampaignReporter.getInstance().reportPaymentAmount();
    }

    /**
     * Applies the same header change as the logged-in branch of refreshLoginState, and shows the
     * scan content in place of the bind form.
     */
    @Override
    public final void onRelogin() {
        super.onRelogin();
        loggedIn = true;

        userStatusView.setText(StringUtil.maskPhone(UserSession.getInstance().getPhoneNumber()));
        loginUserLayout.setVisibility(View.GONE);
        userStatusView.setVisibility(View.VISIBLE);
        for (int i = 0; i < 2; i++) {
            tabHost.getTabWidget().getChildAt(i).setNextFocusUpId(R.id.tv_user_status_pay);
        }
        bindTabContent.setVisibility(View.GONE);
        scanFailedView.setVisibility(View.INVISIBLE);
        scanTimeoutView.setVisibility(View.INVISIBLE);
        scanContent.setVisibility(View.VISIBLE);

        // Polling restarts only if the bind form was waiting; a scan that is already running is
        // left alone.
        if (scanWaiting) {
            scanWaiting = false;
            scanShown = true;
            scanActive = true;
            this.startScan();
        }
    }

    @Override
    public final void onLoginOut() {
        super.onLoginOut();
        // scanWaiting and ready must both be false for polling to stop; ready starts true in the
        // constructor.
        if (!scanWaiting && !ready) {
            stopScanPolling();
        }
    }

    /**
     * 刷新登陆用户
     */
    @Override
    public final void onRefreshRedOval() {
        // The user icon is always drawn. setCompoundDrawables needs explicit bounds, so each
        // drawable's bounds are set from its intrinsic size first.
        super.onRefreshRedOval();
        PluginResourceHelper.hookContext(this.context);
        Drawable drawable = this.context.getResources().getDrawable(
                R.drawable.green_user);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        // The campaign dot is added when any one of the four CampaignManager checks is true; only
        // when all are false is the icon shown alone.
        if (!CampaignManager.getInstance().canShowCampaigns() && !CampaignManager.getInstance().hasUnreadMessages()
                && !CampaignManager.getInstance().hasLotteryChances() && !CampaignManager.getInstance().hasExchangePrizes()) {
            userStatusView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable campaignMark = this.context.getResources().getDrawable(
                    R.drawable.shape_circle);
            // Shifts the dot 5 px left and 10 px up; for a 12 by 12 dot the bounds become -5, -10,
            // 7, 2.
            campaignMark.setBounds(-5, -10, campaignMark.getIntrinsicWidth() - 5,
                    campaignMark.getIntrinsicHeight() - 10);
            userStatusView.setCompoundDrawables(drawable, null, campaignMark, null);
        }
        PluginResourceHelper.restoreContext(this.context);
    }

    //监听返回键
    @Override
    public void onBackPressed() {
        // 当返回键出现弹出话框时
        if (smsTipPopup != null && smsTipPopup.isShowing()) {
            // Back first closes whichever pad is open, checking the number pad before the code
            // pad, and asks whether to give up the pay only when no pad is open.
            smsTipPopup.dismiss();
            // scanWaiting tells whether the pad was for the bind number or the SMS number; focus
            // moves to the matching get-code button only when 11 digits are typed.
            if (scanWaiting) {
                if (bindNumber.length() == 11) {
                    bindGetCodeButton.setFocusable(true);
                    bindGetCodeButton.setFocusableInTouchMode(true);
                    bindGetCodeButton.requestFocus();
                }
            } else {
                // Closing the SMS number pad with a full number stops the SMS countdown before
                // focusing the get-code button.
                if (smsNumber.length() == 11) {
                    // 取消计时
                    cancelCountdown();
                    smsGetCodeButton.requestFocus();
                }
            }
        } else if (bindTipPopup != null && bindTipPopup.isShowing()) {
            bindTipPopup.dismiss();
            // For the code pad: a partial code of 1 to 5 digits shows tv_input_error_code and
            // disables confirm, an empty code changes nothing, and a full code goes to
            // enableConfirm.
            if (smsCode.length() < codeLength) {
                if (smsCode.length() != 0) {
                    PluginResourceHelper.hookContext(this.context);
                    bindConfirmButton.setEnabled(false);
                    codeErrorView.setText(this.context.getResources().getString(
                            R.string.tv_input_error_code));
                    PluginResourceHelper.restoreContext(this.context);
                    codeErrorView.setVisibility(View.VISIBLE);
                    numberErrorBindView.setVisibility(View.INVISIBLE);
                }
            } else {
                enableConfirm();
            }
        } else {
            // 弹出是否取消付费框
            giveUpDialog = new PayGiveUpDialog(this.context,
                    new PayScanSmsShowRunnable(this),new PayScanSmsDismissRunnable(this),
                    scanShown);
            giveUpDialog.show();
        }
    }

    /**
     * The pay type and the E0002_0 event are set only when the dialog is not yet showing, so a
     * second show call does not report again; startOnScan picks type "7", otherwise "6".
     */
    @Override
    public void show() {
        if(!this.isShowing()){
            if(startOnScan){
                TvHomeSDK.getReportInfo().setPayType("7");
            } else {
                TvHomeSDK.getReportInfo().setPayType("6");
            }
            requestScan("E0002_0");
        }
        // These run on every call, even when the dialog is already showing; dismiss undoes the
        // system key flag and hidden, and beforeDismiss clears the paying flag.
        OPD_Agent.setIsSystemKeyEvent(true);
        TvHomeSDK.setIsPaying(true);
        hidden = false;
        super.show();
    }
    
}
