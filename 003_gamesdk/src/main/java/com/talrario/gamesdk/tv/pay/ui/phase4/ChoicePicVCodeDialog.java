/*
 * Builds a payment dialog that shows a charge point's name, price, brief, service phone, provider
 * and icon, above an 11-digit phone field and a button that requests an SMS code. The constructor
 * fills these views and sets focus paths by login state. It pre-fills the last saved number when
 * it passes NetworkUtil2.isValidPhoneNumber: the verify-code number is tried first, then the bind
 * number. validatePhoneNumber sets phoneLengthValid and phoneValid and chooses an error message.
 * requestSmsCode sends the number to PayRequestManager. startCountdown runs PicCountdownTask2 once
 * a second on a Timer. cancelCountdown stops that task and posts message 2485 to the main-looper
 * handler. dismiss cancels the timer and reports events.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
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
import com.talrario.gamesdk.util.NetworkUtil2;

/**
 * 三方支付 手机号和验证码输入界面.
 */
public class ChoicePicVCodeDialog extends BaseDialog {

    /**
     * UI 层接口
     */
    Context context;
    /**
     * Created by showNumberKeyboard and null until then; onBackPressed checks it before deciding
     * what back does.
     */
    NumberPadDialog numberKeyboard;

    /**
     * 业务层数据
     */
    String phoneNumber = "";
    /**
     * Starts empty, so TextUtils.isEmpty(smsCode) is true until something assigns it.
     */
    String smsCode = "";
    /**
     * Key used to look up the ChargePointInfo, and passed on to PayPhoneDialogP4 when the user
     * switches payment method.
     */
    String propsCode;
    /**
     * Read only in the constructor, to pick between the masked-phone view and the login button.
     */
    private boolean loggedIn;
    /**
     * One view per digit of an 11-digit number. This matches the length of 11 checked in
     * validatePhoneNumber and onBackPressed.
     */
    TextView[] digitViews = new TextView[11];
    /**
     * Set together with phoneValid by validatePhoneNumber; a valid pre-filled number sets both to
     * true.
     */
    boolean phoneLengthValid = false;
    boolean phoneValid = false;
    /**
     * Only formatted into the button text at construction, so the button first shows 60.
     */
    int countdownSeconds = 60;
    /**
     * Format string with one placeholder, which receives the seconds count.
     */
    String smsButtonTextFormat;


    /**
     * UI 视图
     */
    private Button backButton;
    private AnimationDrawable cursorAnimation;
    Button smsButton;
    /**
     * A non-null timer means a countdown may be running. startCountdown replaces it, and
     * cancelCountdown and dismiss check it for null.
     */
    Timer countdownTimer;
    /**
     * Always scheduled on countdownTimer; the two are created and cancelled as a pair.
     */
    TimerTask countdownTask;
    private ImageView cursorView;
    private TextView userStatusView;
    private Button changeMethodButton;
    TextView errorView;
    RelativeLayout numberLayout;
    private View loginUserLayout;
    private Button loginButton;

    ConfirmCancelCallback payResultCallback = new PicVCodeStateCallback(this);


    /**
     * One shared instance serves as the focus listener for the SMS, change-method, status, login
     * and back views.
     */
    private View.OnFocusChangeListener focusListener = new ChoicePicButtonFocusListener(this);


    /**
     * UI handler
     */
    Handler handler = new ChoicePicDialogHandler(this, Looper.getMainLooper());


    /**
     * 初始化界面相关状态.
     */
    public ChoicePicVCodeDialog(Context context, String propsCode, boolean loggedIn) {
        // The layout and style used by the base dialog; the last argument is passed to BaseDialog
        // unchanged.
        super(context, R.style.PayBaseDialog, R.layout.p8_pay_choicepic_dialog, 1);

        this.context = context;
        this.propsCode = propsCode;
        this.loggedIn = loggedIn;

        // Every resource lookup in the constructor runs between this hook and restoreContext at
        // the end.
        PluginResourceHelper.hookContext(context);

        /**
         * info 1: 支付信息.
         */
        TextView propsNameView = (TextView) getContentView().findViewById(R.id.tv_payment_name);
        TextView propsPriceView = (TextView) getContentView().findViewById(R.id.tv_payment_price);
        TextView propsBriefView = (TextView) getContentView().findViewById(R.id.tv_payment_brief);
        TextView supportNumberView = (TextView) getContentView().findViewById(R.id.tv_payment_tel);
        TextView gameProviderView = (TextView) getContentView().findViewById(R.id.tv_payment_corporation);

        // All the product text and the icon path below come from this one ChargePointInfo.
        ChargePointInfo info = PayBillingManager.getmChargePointInfo(propsCode);

        propsNameView.setText(info.getPropsName());
        // The fee is shown as String.valueOf of the raw total, with no formatting applied.
        propsPriceView.setText(String.valueOf(info.getTotalFee()));
        propsBriefView.setText(info.getPropsBrief());
        supportNumberView.setText(String.format(context.getResources().getString(R.string
                .p5_tv_pay_phone_number), info.getServiceTel()));
        gameProviderView.setText(info.getGameProvider());


        /**
         * info 2: 图标
         */
        try {
            // The icon is scaled to an iconSize-by-iconSize square, with corners rounded by
            // cornerRadius pixels.
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.payment_icon_size);
            int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
            String path = info.getProPicPath();
            // The asset is opened from the host's resources rather than from this context, using
            // the path stored in the charge info.
            InputStream is = PluginResourceHelper.getHostResources().getAssets().open(path);
            Bitmap iconBitmap = BitmapFactory.decodeStream(is);
            is.close();
            ImageView paymentIcon = (ImageView) findViewById(R.id.iv_payment);
            paymentIcon.setImageBitmap(BitmapUtil.getRoundedCornerBitmap(iconBitmap, cornerRadius, iconSize, iconSize));

        } catch (IOException e) {
            // An IOException is only printed, so the dialog still opens, just without an icon.
            e.printStackTrace();
        }

        /**
         * info 3: 输入框.
         */
        backButton = (Button) getContentView().findViewById(R.id.btn_back_pay);
        smsButton = (Button) getContentView().findViewById(R.id.p8_pay_getsms_code);
        loginUserLayout = getContentView().findViewById(R.id.rl_login_user);
        userStatusView = (TextView) getContentView().findViewById(R.id.tv_user_status_pay);
        // Pressing down from the status view or the login button moves focus to the SMS button.
        userStatusView.setNextFocusDownId(R.id.p8_pay_getsms_code);
        loginButton = (Button) getContentView().findViewById(R.id.btn_user_login_pay);
        loginButton.setNextFocusDownId(R.id.p8_pay_getsms_code);

        // 设置倒计时中按钮文字
        smsButtonTextFormat = context.getResources().getString(R.string
                .dialog_pay_login_get_smscode_btn_time);
        // For example, with countdownSeconds at 60 this puts 60 into the format.
        String smsBtnTxt = String.format(smsButtonTextFormat, countdownSeconds);
        smsButton.setText(smsBtnTxt);

        changeMethodButton = (Button) getContentView().findViewById(R.id.pay_changemethod_btn);
        // Hidden from the start, although bindListeners still attaches listeners to it.
        changeMethodButton.setVisibility(View.GONE);
        errorView = (TextView) getContentView().findViewById(R.id.p8_tv_login_number_error);
        numberLayout = (RelativeLayout) getContentView().findViewById(R.id.p8_pay_number);

        // 焦点跳转设置
        if (this.loggedIn) {
            // When logged in, the masked number is shown, and pressing up from the input or the
            // SMS button moves focus to the status view.
            userStatusView.setText(StringUtil.maskPhone(UserSession.getInstance().getPhoneNumber()));
            numberLayout.setNextFocusUpId(R.id.tv_user_status_pay);
            smsButton.setNextFocusUpId(R.id.tv_user_status_pay);
            userStatusView.setVisibility(View.VISIBLE);
            loginUserLayout.setVisibility(View.GONE);
        } else {
            // When not logged in, the login button is shown instead and becomes the up-focus
            // target.
            userStatusView.setVisibility(View.GONE);
            loginUserLayout.setVisibility(View.VISIBLE);
            numberLayout.setNextFocusUpId(R.id.btn_user_login_pay);
            smsButton.setNextFocusUpId(R.id.btn_user_login_pay);
        }

        // 光标
        cursorAnimation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.input_cursor_list);
        // The cursor view inside the number layout plays the animated cursor drawable.
        cursorView = (ImageView) numberLayout.findViewById(R.id.p8_number_cursor);
        cursorView.setImageDrawable(cursorAnimation);

        // 输入框数字
        digitViews[0] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv0);
        // Index i shows digit i, and moveCursor aligns the cursor with digitViews[pos].
        digitViews[1] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv1);
        digitViews[2] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv2);
        digitViews[3] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv3);
        digitViews[4] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv4);
        digitViews[5] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv5);
        digitViews[6] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv6);
        digitViews[7] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv7);
        digitViews[8] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv8);
        digitViews[9] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv9);
        digitViews[10] = (TextView) numberLayout.findViewById(R.id.p8_pay_item_input_phnum_tv10);

        // 版本号
        TextView tvVersion = (TextView) getContentView().findViewById(R.id.tv_version);
        // Shows the SDK version string resource.
        tvVersion.setText(context.getResources().getString(R.string.sdkversion));

        // 上次使用的手机号显示.
        String number = UserDataStore.readVerifyCodeNumberFromSdcard();
        // The bind number is used only when no verify-code number is saved.
        if (number == null) {
            number = UserDataStore.readBindNumberFromSdcard();
        }

        // A valid saved number fills all 11 views and marks the input valid. It then enables and
        // focuses the SMS button and hides the cursor.
        if (number != null && NetworkUtil2.isValidPhoneNumber(number)) {
            for (int i = 0; i < digitViews.length; i++) {
                digitViews[i].setText(number.charAt(i) + "");
            }
            phoneNumber = number;
            phoneLengthValid = true;
            phoneValid = true;
            smsButton.setEnabled(true);
            smsButton.setFocusable(true);
            smsButton.setFocusableInTouchMode(true);
            smsButton.requestFocus();
            enableSmsButton();
            // With GONE, moveCursor never reads digitViews[pos], so passing 11 (one past the last
            // index) is harmless here.
            moveCursor(digitViews.length, View.GONE);
        } else {
            // With no usable number, focus goes to the empty input and the cursor sits at the
            // first digit.
            numberLayout.requestFocus();
            numberLayout.performClick();
            moveCursor(0, View.VISIBLE);
        }

        // Sets the status view's icons once at startup; onLoginOut calls it again later.
        onRefreshRedOval();

        // 注册事件
        bindListeners();

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_cm_logout");
        filter.addAction("com.talrario.gamesdk.tv.pay.refresh.login");

        // Ends the resource hook opened at the start of the constructor.
        PluginResourceHelper.restoreContext(context);
    }

    /**
     * 展现/隐藏插入符号.
     */
    void moveCursor(int pos, int visibility) {
        // When showing, the cursor's left edge is aligned with digitViews[pos], so pos must be
        // between 0 and 10. When hiding, pos is ignored and only the animation stops.
        if (visibility == View.VISIBLE) {
            TextView lastDigitText = digitViews[pos];
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cursorView
                    .getLayoutParams();
            // addRule replaces the earlier ALIGN_LEFT anchor, so the cursor follows the newest
            // position instead of collecting rules.
            params.addRule(RelativeLayout.ALIGN_LEFT, lastDigitText.getId());
            cursorView.setLayoutParams(params);
            cursorAnimation.start();
        } else {
            cursorAnimation.stop();
        }
        cursorView.setVisibility(visibility);
    }

    /**
     * 上报
     */
    private void trackEvent(String event) {
        // Each report runs on its own new thread, keeping that work off the UI thread.
        new Thread(new ReportEventTask(this, event)).start();
    }

    /**
     * UI及动作反馈.
     */
    private void bindListeners() {
        setOnShowListener(new ChoicePicDialogShowListener(this));

        // 设置事件
        for (int i = 0; i < digitViews.length; i++) {
            // Each digit view gets its own watcher instance.
            digitViews[i].addTextChangedListener(new ChoicePicInputWatcher(this));
            numberLayout.setOnFocusChangeListener(new ChoicePicFocusListener(this));
            numberLayout.setOnClickListener(new ChoicePicFocusClickListener(this));
        }

        // The SMS button sends the request through ChoicePicSubmitListener.
        smsButton.setOnFocusChangeListener(focusListener);
        smsButton.setOnClickListener(new ChoicePicSubmitListener(this));

        changeMethodButton.setOnFocusChangeListener(focusListener);
        changeMethodButton.setOnClickListener(new ChoicePicRefreshListener(this));

        userStatusView.setOnFocusChangeListener(focusListener);
        userStatusView.setOnClickListener(new ChoicePicVCodeClickListener(this));

        loginButton.setOnFocusChangeListener(focusListener);
        loginButton.setOnClickListener(new PicVCodeClickListener(this));

        backButton.setOnFocusChangeListener(focusListener);
        backButton.setOnClickListener(new ChoicePicCloseListener(this));
    }

    /**
     * 启用获取短信验证码按钮.
     */
    final void enableSmsButton() {
        // This only sets the enabled state; focus and focusability are set elsewhere.
        smsButton.setEnabled(true);
    }

    /**
     * Only drops the reference and does not cancel the Timer. After this, cancelCountdown and
     * dismiss see no countdown.
     */
    static void clearCountdownTimer(ChoicePicVCodeDialog dialog) {
        dialog.countdownTimer = null;
    }

    /**
     * Does nothing when no timer exists. Otherwise it cancels the task and the timer, then posts
     * what 2485 with arg1 0 to the main-looper handler.
     */
    final void cancelCountdown() {
        // 关闭计时线程
        if (countdownTimer != null) {
            countdownTask.cancel();
            countdownTimer.cancel();
            Message msg = new Message();
            msg.what = 2485;
            msg.arg1 = 0;
            handler.sendMessage(msg);
        }
    }

    // 弹出数字键盘
    static void showNumberKeyboard(ChoicePicVCodeDialog dialog) {
        // A new keypad is built only when none exists or the last one has closed, so two keypads
        // never stack.
        if (dialog.numberKeyboard == null || !dialog.numberKeyboard.isShowing()) {
            dialog.numberKeyboard = new NumberPadDialog(dialog.context, new ChoicePicActionListener(dialog), "1");
            dialog.numberKeyboard.show(dialog.numberLayout, dialog.numberLayout);
        }
    }

    // 校验输入的手机号, 不合法时显示错误提示
    static void validatePhoneNumber(ChoicePicVCodeDialog dialog) {
        // The length must be exactly 11; for example, 10 digits gives false and the
        // tv_input_error_num message.
        dialog.phoneLengthValid = dialog.phoneNumber.length() == 11;
        dialog.phoneValid = NetworkUtil2.isValidPhoneNumber(dialog.phoneNumber);
        if (dialog.phoneLengthValid && dialog.phoneValid) {
            dialog.errorView.setVisibility(View.INVISIBLE);
        } else {
            // The error is hidden first and then shown again only by the branch that sets its
            // text.
            dialog.errorView.setVisibility(View.INVISIBLE);
            // In both error branches, focus returns to the number layout and performClick is
            // triggered on it.
            if (!dialog.phoneLengthValid) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.errorView.setText(dialog.context.getResources().getString(R.string.tv_input_error_num));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.errorView.setVisibility(View.VISIBLE);
                dialog.numberLayout.requestFocus();
                dialog.numberLayout.performClick();
            } else if (dialog.phoneLengthValid && !dialog.phoneValid) {
                PluginResourceHelper.hookContext(dialog.context);
                dialog.errorView.setText(dialog.context.getResources()
                        .getString(R.string.dialog_pay_login_input_phonenum));
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.errorView.setVisibility(View.VISIBLE);
                dialog.numberLayout.requestFocus();
                dialog.numberLayout.performClick();
            } else if (dialog.phoneLengthValid && dialog.phoneValid && TextUtils.isEmpty(dialog.smsCode)) {
                dialog.cancelCountdown();
                dialog.smsButton.requestFocus();
            }
        }
    }

    // 获取短信验证码
    static void requestSmsCode(ChoicePicVCodeDialog dialog) {
        // The event report is started before the network request goes out.
        dialog.trackEvent("E0002_1");
        // The typed phone number goes to requestPayQrCode, and PicVCodeCallback receives the
        // result.
        PayRequestManager.getInstance().requestPayQrCode(dialog.phoneNumber, new PicVCodeCallback(dialog));
    }

    // 开始倒计时, 每秒执行一次
    static void startCountdown(ChoicePicVCodeDialog dialog) {
        // Any earlier task and timer are cancelled first, so only one countdown ticks at a time.
        if (dialog.countdownTimer != null) {
            dialog.countdownTask.cancel();
            dialog.countdownTimer.cancel();
        }
        dialog.countdownTimer = new Timer();
        dialog.countdownTask = new PicCountdownTask2(dialog);
        // The first tick runs with no delay, then every 1000 ms. Fixed-rate scheduling catches up
        // after a late tick.
        dialog.countdownTimer.scheduleAtFixedRate(dialog.countdownTask, 0L, 1000L);
    }

    static void clearPhoneLengthValid(ChoicePicVCodeDialog dialog) {
        // Only the length flag is cleared; phoneValid keeps its value.
        dialog.phoneLengthValid = false;
    }

    /**
     * 切换支付方式.
     */
    protected final void showPhoneDialog() {
        // The phone dialog opens with the same propsCode before this dialog closes.
        new PayPhoneDialogP4(context, propsCode, PayBillingManager.isClientInstalled()).show();
        dismiss();
    }

    @Override
    public void dismiss() {
        // The charge callback is cleared and system key events are turned off before the window
        // closes.
        PayCommonHandler.getInstance().clearChargeCallback();
        OPD_Agent.setIsSystemKeyEvent(false);
        if (countdownTimer != null) {
            // Timer.cancel discards all scheduled tasks, and purge drops the cancelled ones. The
            // field itself is left non-null.
            countdownTimer.cancel();
            countdownTimer.purge();
        }
        super.dismiss();
        // The close event and payment amount are reported after super.dismiss, on the report
        // thread.
        trackEvent("E0002_3");
        CampaignReporter.getInstance().reportPaymentAmount();
    }

    @Override
    public final void onRelogin() {
        // After a new login, the same view and focus setup as the logged-in path in the
        // constructor is applied, and focus goes to the input.
        super.onRelogin();

        userStatusView.setText(StringUtil.maskPhone(UserSession.getInstance().getPhoneNumber()));
        loginUserLayout.setVisibility(View.GONE);
        userStatusView.setVisibility(View.VISIBLE);

        numberLayout.setNextFocusUpId(R.id.tv_user_status_pay);
        smsButton.setNextFocusUpId(R.id.tv_user_status_pay);
        numberLayout.requestFocus();
    }

    @Override
    public final void onLoginOut() {
        super.onLoginOut();
        onRefreshRedOval();
    }

    @Override
    public final void onRefreshRedOval() {
        super.onRefreshRedOval();
        // The drawable lookups below need the hooked context, which is restored at the end.
        PluginResourceHelper.hookContext(context);
        // 设置小人
        Resources res = context.getResources();
        Drawable leftDrawable = res.getDrawable(R.drawable.green_user);
        // setCompoundDrawables uses each drawable's bounds, so bounds are set to the intrinsic
        // size first.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable
                .getIntrinsicHeight());

        // The badge shows if any one of the four campaign checks is true.
        if (CampaignManager.getInstance().canShowCampaigns()
                || CampaignManager.getInstance().hasUnreadMessages()
                || CampaignManager.getInstance().hasLotteryChances()
                || CampaignManager.getInstance().hasExchangePrizes()) {
            Drawable rightDrawable = res.getDrawable(R.drawable.shape_circle);
            // The badge keeps its size but moves 5 px left and 10 px up; for example, a 20×20
            // drawable gets bounds (-5,-10,15,10).
            rightDrawable.setBounds(-5, -10, rightDrawable.getIntrinsicWidth() - 5, rightDrawable
                    .getIntrinsicHeight() - 10);
            userStatusView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        } else {
            userStatusView.setCompoundDrawables(leftDrawable, null, null, null);
        }

        PluginResourceHelper.restoreContext(context);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open keypad. If 11 digits have been typed, it also stops the
        // countdown and focuses the SMS button.
        if (numberKeyboard != null && numberKeyboard.isShowing()) {
            numberKeyboard.dismiss();
            if (phoneNumber.length() == 11) {
                cancelCountdown();
                smsButton.requestFocus();
            }
        } else {
            // Without a keypad open, back asks for confirmation; the two runnables handle the
            // user's choice.
            PayGiveUpDialog dialog = new PayGiveUpDialog(context,
                    new ChoicePicShowRunnable(this), new ChoicePicDismissRunnable(this), false);
            dialog.show();
        }
    }

    @Override
    public void show() {
        // Logs the saved user id at error level on every show call.
        GameLog.logError("PayVCodeDialog", UserDataStore.readUserIdFromSdcard(), true);
        // E0002_0 is reported only when the dialog was not already showing, so repeated show calls
        // do not report it twice.
        if (!isShowing()) {
            trackEvent("E0002_0");
        }
        // Turned on here and turned off again in dismiss.
        OPD_Agent.setIsSystemKeyEvent(true);
        TvHomeSDK.setIsPaying(true);
        super.show();
    }
}
