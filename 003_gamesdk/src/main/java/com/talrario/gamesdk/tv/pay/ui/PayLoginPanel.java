/*
 * Drives a TV login screen with two routes: typing a phone number and SMS code on number-pad
 * dialogs, or scanning a QR code. getInstance hands out one shared panel, and createView must run
 * before the view methods because it inflates the layout and wires digit views, cursors and
 * listeners back to this object. Clicks and focus changes feed updateInputState, which validates
 * input and moves focus or shows errors, while the main-thread handler applies digit edits. Server
 * results return through callback objects; the host learns of progress through PayLoginListener.
 * release drops the timer, queued messages, instance and context.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.pay.callback.FailureCallback;
import com.talrario.gamesdk.tv.pay.login.ScanLoginApplyManager;
import com.talrario.gamesdk.tv.pay.login.ScanLoginQueryManager;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NumberPadDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

import java.util.Timer;
import java.util.TimerTask;
import com.talrario.gamesdk.util.NetworkUtil2;

/**
 * tv 登录页面(验证码与二维码方式)
 */
public final class PayLoginPanel implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * onLoadingChanged gets true when a click starts a request and false through hideLoading;
     * onPanelVisibilityChanged gets VISIBLE for the phone form and GONE on switching to QR; onStep
     * carries step or failure codes.
     */
    public interface PayLoginListener {
        void onLoadingChanged(boolean visible);

        void onPanelVisibilityChanged(int visibility);

        void onStep(int step);
    }
    
    /**
     * Shared instance; release sets it to null so the next getInstance builds a fresh panel.
     */
    private static PayLoginPanel instance = null;
    
    /**
     * Static so the handler can read it as PayLoginPanel.context; getInstance replaces it on every
     * call, so resources and dialogs use the latest caller's context.
     */
    static Context context;
    CodeResultCallback payCallback;
    PayLoginListener listener;
    
    private View contentView;
    TextView phoneErrorView;//手机号输入出错显示
    Button loginButton;//登录按钮
    RelativeLayout phoneNumberContainer;//手机号输入区域
    RelativeLayout smsCodeContainer;//验证码输入区域
    Button getSmsCodeButton;//获取验证码按钮
    TextView smsCodeErrorView;//验证码输入出错显示
    
    View qrLoginContent;//二维码方式布局层
    ImageView qrCodeImage;//二维码图片
    private View phoneLoginContent;//手机登录布局层
    private Button scanButton;
    
    private ImageView numberCursor;
    private AnimationDrawable numberCursorAnim;
    private ImageView codeCursor;
    private AnimationDrawable codeCursorAnim;
    
    /**
     * The length of each string is also the index of its next empty digit view, which the handler
     * and moveCursor rely on.
     */
    String phoneNumber = "";//输入的手机号
    String smsCode = "";//输入的短信验证码
    
    /**
     * Cached by updateInputState and read by onClick straight after; smsCodeLengthValid is
     * refreshed only when the source is 0.
     */
    private boolean phoneNumberValid;
    private boolean phoneLengthValid;
    private boolean smsCodeLengthValid;
    /**
     * Set by the first login click and never reset in this class; it enables the submit-time error
     * cases in updateInputState.
     */
    private boolean loginSubmitted;

    //手机上输入的文字
    TextView[] phoneDigitViews = new TextView[11];//11位电话号码
    /**
     * Code-length checks compare against this array's length, while phone checks use a literal 11.
     */
    TextView[] smsDigitViews = new TextView[6];//6位数的验证码
    
    //计时器，获取验证码计时用
    Timer countdownTimer;
    /**
     * Start value written by startCountdown and requestQrCode; this class never decrements it.
     */
    int countdownSeconds;
    private static final int COUND_DOWN_TIME = 40;
    /**
     * MOVE_CURSOR and DEL_NUMBER carry the field selector in arg2; MOVE_CURSOR also carries the
     * digit in arg1, and DEL_NUMBER carries the clear-all flag in obj.
     */
    static final int SMS_CODE_COUNT_DOWN = 2485;
    static final int MOVE_CURSOR = 1;
    static final int DEL_NUMBER = 2;
    static final int HIDE_TIP = 3;
    /** 该变量记录是否已经向服务器发送了获取短信验证码请求*/
    boolean smsSent;
    /**
     * Bound to the main looper, so messages sent to it from any thread are handled on the UI
     * thread.
     */
    Handler handler = new PayLoginHandler(this, Looper.getMainLooper());
    protected String smsRequestId;//发送短信验证码后的请求ID
    NumberPadDialog phoneTipPopup;
    NumberPadDialog smsTipPopup;
    
    Bitmap qrCodeBitmap;//生成的二维码图片位图对象
    /**
     * One listener object is reused for every scan-login query.
     */
    private FailureCallback qrPollCallback = new LoginTokenStatusListener(this);//扫描二维码，轮询服务器获取请求结果回调函数
    String qrCodeKey;
    
    private PayLoginPanel(Context context) {
        super();
        PayLoginPanel.context = context;
    }

    /**
     * 获取PayLoginPanel的实例对象
     * @param context Context参数
     * @return PayLoginPanel实例对象
     */
    public static synchronized PayLoginPanel getInstance(Context context) {
        if (instance == null) {
            instance = new PayLoginPanel(context);
        } else {
            PayLoginPanel.context = context;
        }
        
        return instance;
    }
    
    /**
     * Recomputes phone validity and, only for source 0, code-length validity, then applies the
     * first matching case. All valid enables and focuses login. A wrong length or invalid number
     * shows a phone error, clears the code and reopens the phone pad. A valid number with no code
     * sent focuses the get-code button. After a login attempt, an incomplete code shows a code
     * error and reopens the code pad. Other states only hide both errors.
     */
    private void updateInputState(int source) {
        // update states
        phoneLengthValid = phoneNumber.length() == 11;
        phoneNumberValid = NetworkUtil2.isValidPhoneNumber(phoneNumber);
        if (source == 0) {
            smsCodeLengthValid = smsCode.length() == smsDigitViews.length;
        }
        if (smsCodeLengthValid && phoneLengthValid && phoneNumberValid) {
            // input valid.
            smsCodeErrorView.setVisibility(View.INVISIBLE);
            phoneErrorView.setVisibility(View.INVISIBLE);
            loginButton.setEnabled(true);
            loginButton.setFocusable(true);
            loginButton.setFocusableInTouchMode(true);
            loginButton.requestFocus();
        } else {
            // invalid.
            smsCodeErrorView.setVisibility(View.INVISIBLE);
            phoneErrorView.setVisibility(View.INVISIBLE);
            if (!phoneLengthValid) {
                PluginResourceHelper.hookContext(context);
                phoneErrorView.setText(context.getResources().getString(R.string.tv_input_error_num));
                PluginResourceHelper.restoreContext(context);
                clearSmsCode();
                phoneErrorView.setVisibility(View.VISIBLE);
                phoneNumberContainer.setFocusable(true);
                phoneNumberContainer.setFocusableInTouchMode(true);
                phoneNumberContainer.requestFocus();
                loginButton.setEnabled(false);
                showPhoneTip();
            } else if (phoneLengthValid && !phoneNumberValid) {
                PluginResourceHelper.hookContext(context);
                phoneErrorView.setText((context.getResources().getString(R.string.dialog_pay_login_input_phonenum)));
                PluginResourceHelper.restoreContext(context);
                clearSmsCode();
                phoneErrorView.setVisibility(View.VISIBLE);
                phoneNumberContainer.setFocusable(true);
                phoneNumberContainer.setFocusableInTouchMode(true);
                phoneNumberContainer.requestFocus();
                loginButton.setEnabled(false);
                showPhoneTip();
            } else if (phoneLengthValid && phoneNumberValid
                    && (!loginSubmitted || TextUtils.isEmpty(smsCode)) && !smsSent) {
                getSmsCodeButton.setEnabled(true);
                getSmsCodeButton.setFocusable(true);
                getSmsCodeButton.setFocusableInTouchMode(true);
                getSmsCodeButton.requestFocus();
            } else if (!smsCodeLengthValid && !phoneLengthValid && loginSubmitted) {
                PluginResourceHelper.hookContext(context);
                phoneErrorView.setText(context.getResources().getString(R.string.tv_input_error_all));
                PluginResourceHelper.restoreContext(context);
                clearSmsCode();
                phoneErrorView.setVisibility(View.VISIBLE);
                phoneNumberContainer.setFocusable(true);
                phoneNumberContainer.setFocusableInTouchMode(true);
                phoneNumberContainer.requestFocus();
                loginButton.setEnabled(false);
                showPhoneTip();
            } else if (phoneLengthValid && loginSubmitted && !smsCodeLengthValid) {
                PluginResourceHelper.hookContext(context);
                smsCodeErrorView.setText(context.getResources().getString(R.string.tv_input_error_code));
                PluginResourceHelper.restoreContext(context);
                clearSmsCode();
                smsCodeErrorView.setVisibility(View.VISIBLE);
                phoneErrorView.setVisibility(View.INVISIBLE);
                smsCodeContainer.setFocusable(true);
                smsCodeContainer.setFocusableInTouchMode(true);
                smsCodeContainer.requestFocus();
                loginButton.setEnabled(false);
                showSmsTip();
            }
        }
    }
    
    /**
     * whichEdit 3 is the phone row and any other value the code row; popNumsDigit is the slot
     * index, normally the current length. The cursor image is aligned with an ALIGN_LEFT rule on
     * its layout params. For the phone row, VISIBLE needs an index below 11. For the code row,
     * index 6 hides the cursor and keeps the last box selected only when type is VISIBLE; e.g. a
     * full code gaining focus shows box six highlighted without a cursor.
     */
    final void moveCursor(int whichEdit, int popNumsDigit, int type) {
        if (whichEdit == 3) {
            // edit phone number.
            if (type == View.VISIBLE) {
                TextView currentDigitView = phoneDigitViews[popNumsDigit];
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) numberCursor.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_LEFT, currentDigitView.getId());
                numberCursor.setLayoutParams(params);
                numberCursorAnim.start();
            } else {
                numberCursorAnim.stop();
            }
            numberCursor.setVisibility(type);
        } else {
            // edit smsCode.
            if (type == View.VISIBLE && popNumsDigit < smsDigitViews.length) {
                TextView currentDigitView = smsDigitViews[popNumsDigit];
                currentDigitView.setSelected(true);
                // Both neighbours are deselected so only the current box stays highlighted after a
                // step in either direction.
                if (popNumsDigit > 0) {
                    smsDigitViews[popNumsDigit - 1].setSelected(false);
                }
                if (popNumsDigit < smsDigitViews.length - 1) {
                    smsDigitViews[popNumsDigit + 1].setSelected(false);
                }
                
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) codeCursor.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_LEFT, currentDigitView.getId());
                codeCursor.setLayoutParams(params);
                codeCursor.setVisibility(View.VISIBLE);
                codeCursorAnim.start();
            } else {
                codeCursor.setVisibility(View.GONE);
                codeCursorAnim.stop();
                if (popNumsDigit == smsDigitViews.length) {
                    smsDigitViews[popNumsDigit - 1].setSelected(type == View.VISIBLE);
                } else {
                    smsDigitViews[popNumsDigit].setSelected(false);
                }
            }
        }
    }

    /**
     * 通知监听者当前步骤
     * @param step 步骤
     */
    void notifyStep(int step) {
        if (listener != null) {
            listener.onStep(step);
        }
    }
    
    /**
     * 启动计时器倒计时
     * @param second 倒计时秒数
     */
    final void startCountdown(int second) {
        this.countdownSeconds = second;
        // A running timer is cancelled first so two never tick at once.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        // Queued count messages are dropped before posting 0, so an older count cannot overwrite
        // the reset label.
        if (second <= 0) {
            handler.removeMessages(SMS_CODE_COUNT_DOWN);
            Message msg = new Message();
            msg.what = SMS_CODE_COUNT_DOWN;
            msg.arg1 = 0;
            handler.sendMessage(msg);
        } else {
            this.countdownTimer = new Timer();
            final TimerTask task = new CountdownTask(this);
            // Fixed-rate one-second schedule with no initial delay.
            this.countdownTimer.scheduleAtFixedRate(task, 0, 1000);
        }
    }

    /**
     * 根据key生成二维码图片，然后查询扫码登录结果
     * @param key 二维码的key
     */
    void showQrCode(String key) {
        // The encoded payload is "login=" followed by the key.
        qrCodeBitmap = QrCodeUtils.createQrBitmap("login=" + key);
        if (qrCodeBitmap != null) {
            qrCodeImage.setImageBitmap(qrCodeBitmap);
        } else {
            GameLog.log(this, "=====creat two dimen code failed=======", true);
        }
        // Polling reads the qrCodeKey field rather than the key argument, and runs even when the
        // bitmap could not be built.
        startQrPolling();
    }

    /**
     * A code was sent: the code row may open and the get-code button counts down from 90.
     */
    static void prepareLoginState(PayLoginPanel panel) {
        // smsSent also stops updateInputState from pulling focus back to the get-code button.
        panel.smsSent = true;
        panel.startCountdown(90);
    }

    // The listener is told the failure code, as a step.
    static void showLoginFailure(PayLoginPanel panel, int code) {
        panel.notifyStep(code);
    }

    /**
     * 清空储存验证码的控件信息
     */
    final void clearSmsCode() {
        // Only the code row is cleared; the cursor is not moved.
        for (int i = 0; i < smsDigitViews.length; i++) {
            smsDigitViews[i].setText("");
            smsDigitViews[i].setSelected(false);
        }
        smsCode = "";
    }
    
    private void showLoading() {
        if (listener != null) {
            listener.onLoadingChanged(true);
        }
    }
    
    final void hideLoading() {
        if (listener != null) {
            listener.onLoadingChanged(false);
        }
    }
    
    final void startQrPolling() {
        // With no key set, no query is sent.
        if (qrCodeKey != null) {
            ScanLoginQueryManager.getInstance(context).queryLogin(qrCodeKey, qrPollCallback);
        }
    }

    final void showPhoneTip() {
        // A new pad is built only when none is showing, so repeated calls while it is open do
        // nothing.
        if (phoneTipPopup == null || !phoneTipPopup.isShowing()) {
            phoneTipPopup = new NumberPadDialog(context,new PayLoginViewCallback(this),"1");
            phoneTipPopup.show(phoneNumberContainer,
                        phoneNumberContainer);
        }
    }
    
    final void showSmsTip() {
        if (smsTipPopup == null || !smsTipPopup.isShowing()) {
            smsTipPopup = new NumberPadDialog(context,new PayLoginHandlerCallback(this),"0");
            smsTipPopup.show(phoneNumberContainer, smsCodeContainer);
            // 弹出输入面板后稍作延迟再处理
            new Handler().postDelayed(new InitialStateRunnable(this),50);
        }
    }

    /**
     * 重新请求登录验证码
     */
    void resendLoginVerifyCode() {
        // Sends the code request for the number as currently typed.
        PayController.getInstance().getLoginVerifyCode(phoneNumber, new LoginAuthCallback(this));
    }
    
    public final View showPhoneLogin() {
        // Dropping queued 999 messages stops the QR re-query once the phone form is back;
        // createView must have run, or the layout fields are null.
        handler.removeMessages(999);
        if (listener != null) {
            listener.onPanelVisibilityChanged(View.VISIBLE);
        }
        phoneLoginContent.setVisibility(View.VISIBLE);
        qrLoginContent.setVisibility(View.GONE);
        
        return contentView;
    }
    
    public final void setPayCallback(CodeResultCallback payCallback) {
        this.payCallback = payCallback;
    }
    
    public final void setListener(PayLoginListener listener) {
        this.listener = listener;
    }
    
    public final void createView() {
        // Inflates only once; later calls keep the existing views and listeners.
        if (contentView == null) {
            contentView = ((LayoutInflater)context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pay_login_layout, null);
            phoneLoginContent = contentView.findViewById(R.id.login_content_vcode);
            qrLoginContent = contentView.findViewById(R.id.login_content_scan);
            qrCodeImage = (ImageView) qrLoginContent.findViewById(R.id.iv_two_dimen_code_login);
            qrCodeImage.setFocusable(false);
            qrCodeImage.setFocusableInTouchMode(false);
            loginButton = (Button) phoneLoginContent.findViewById(R.id.btn_login);
            loginButton.setEnabled(false);
            scanButton = (Button) phoneLoginContent.findViewById(R.id.dialog_pay_login_scan);
            phoneNumberContainer = (RelativeLayout) phoneLoginContent.findViewById(R.id.pay_number);
            phoneDigitViews[0] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv0);
            phoneDigitViews[1] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv1);
            phoneDigitViews[2] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv2);
            phoneDigitViews[3] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv3);
            phoneDigitViews[4] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv4);
            phoneDigitViews[5] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv5);
            phoneDigitViews[6] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv6);
            phoneDigitViews[7] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv7);
            phoneDigitViews[8] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv8);
            phoneDigitViews[9] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv9);
            phoneDigitViews[10] = (TextView) phoneNumberContainer.findViewById(R.id.pay_item_input_phnum_tv10);
            numberCursor = (ImageView) phoneNumberContainer.findViewById(R.id.number_cursor);
            numberCursorAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.input_cursor_list);
            numberCursor.setImageDrawable(numberCursorAnim);
            getSmsCodeButton = (Button) phoneLoginContent.findViewById(R.id.pay_getsms_code);
            // The initial label is formatted with 90, the same figure prepareLoginState counts
            // down from.
            String getPwd = String.format(context.getResources()
                    .getString(R.string.dialog_pay_login_get_smscode_btn),
                    String.valueOf(90));
            getSmsCodeButton.setText(getPwd);
            //验证码输入框
            smsCodeContainer = (RelativeLayout) phoneLoginContent.findViewById(R.id.pay_layout_verifycode);
            smsCodeContainer.setVisibility(View.VISIBLE);
            smsDigitViews[0] = (TextView) smsCodeContainer.findViewById(R.id.pay_item_input_smscode_et0);
            smsDigitViews[1] = (TextView) smsCodeContainer.findViewById(R.id.pay_item_input_smscode_et1);
            smsDigitViews[2] = (TextView) smsCodeContainer.findViewById(R.id.pay_item_input_smscode_et2);
            smsDigitViews[3] = (TextView) smsCodeContainer.findViewById(R.id.pay_item_input_smscode_et3);
            smsDigitViews[4] = (TextView) smsCodeContainer.findViewById(R.id.pay_item_input_smscode_et4);
            smsDigitViews[5] = (TextView) smsCodeContainer.findViewById(R.id.pay_item_input_smscode_et5);
            codeCursor = (ImageView) smsCodeContainer.findViewById(R.id.code_cursor);
            codeCursorAnim = (AnimationDrawable) context.getResources()
                    .getDrawable(R.drawable.input_cursor_list);
            codeCursor.setImageDrawable(codeCursorAnim);

            smsCodeErrorView = (TextView) (phoneLoginContent.findViewById(R.id.tv_login_smscode_error));
            phoneErrorView = (TextView) (phoneLoginContent.findViewById(R.id.tv_login_number_error));
            smsCodeErrorView.setVisibility(View.INVISIBLE);
            getSmsCodeButton.setNextFocusUpId(R.id.pay_number);
            getSmsCodeButton.setNextFocusRightId(R.id.pay_layout_verifycode);
            // Left and right from login and scan lead to each other, so the D-pad toggles between
            // the two buttons.
            loginButton.setNextFocusLeftId(R.id.dialog_pay_login_scan);
            loginButton.setNextFocusRightId(R.id.dialog_pay_login_scan);
            scanButton.setNextFocusLeftId(R.id.btn_login);
            scanButton.setNextFocusRightId(R.id.btn_login);
            // Each digit view gets its own watcher tied to this panel.
            for (int i = 0; i < 11; i++) {
                phoneDigitViews[i].addTextChangedListener(new HideErrorTextWatcher(this));
            }
            for (int i = 0; i < smsDigitViews.length; i++) {
                smsDigitViews[i].addTextChangedListener(new HideErrorHintWatcher(this));
            }
            loginButton.setOnFocusChangeListener(this);
            loginButton.setOnClickListener(this);
            scanButton.setOnFocusChangeListener(this);
            scanButton.setOnClickListener(this);
            getSmsCodeButton.setOnFocusChangeListener(this);
            getSmsCodeButton.setOnClickListener(this);
            phoneNumberContainer.setOnClickListener(this);
            phoneNumberContainer.setOnFocusChangeListener(this);
            smsCodeContainer.setOnClickListener(this);
            smsCodeContainer.setOnFocusChangeListener(this);
        }
    }
    /**
     * 重置手机号与验证码输入内容
     */
    public final void reset() {
        // 首先重置验证码输入框
        this.clearSmsCode();
        // Empties every phone digit view and the typed number.
        for (int i = 0; i < phoneDigitViews.length; i++) {
        	phoneDigitViews[i].setText("");
        	phoneNumber = "";
        }
        // startCountdown(0) cancels the timer and posts a zero count, which re-enables the
        // get-code button; clearing smsSent makes the code row require a new code.
        this.startCountdown(0);
        this.smsSent = false;
    }
    /**
     * 产生二维码的key，并根据此key产生二维码图片
     */
    public final void requestQrCode() {
        // Stores 40, which nothing in this class reads afterwards.
        this.countdownSeconds = COUND_DOWN_TIME;
        // The token result is delivered to PayOrderCallback.
        ScanLoginApplyManager.getInstance(context).applyToken(
                new PayOrderCallback(this));
    }
    public final void release() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Queued countdown and poll messages are removed so they do not run against a released
        // panel.
        handler.removeMessages(SMS_CODE_COUNT_DOWN);
        handler.removeMessages(999);
        if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
            qrCodeBitmap.recycle();
        }
        // Nulling the static fields makes the next getInstance build a new panel with the caller's
        // context.
        context = null;
        instance = null;
    }
    
    public final void focusPhoneNumber() {
        // Does nothing before createView has set up the views.
        if (phoneNumberContainer != null) {
            phoneNumberContainer.setFocusable(true);
            phoneNumberContainer.setFocusableInTouchMode(true);
            phoneNumberContainer.requestFocus();
            // The cursor is placed on slot 0 whatever the typed length.
            moveCursor(3, 0, View.VISIBLE);
            // RefreshLayoutRunnable runs 100 ms later on the calling thread's looper.
            new Handler().postDelayed(new RefreshLayoutRunnable(this),100);
        }
    }
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.pay_number:
            showPhoneTip();
            break;
        case R.id.pay_getsms_code:
            // Source 3 leaves the code flag as it was; if the number is bad, updateInputState may
            // already have opened the phone pad, and showPhoneTip will not open a second.
            updateInputState(3);
            if (!phoneLengthValid || !phoneNumberValid) {
                hideLoading();
                phoneNumberContainer.setFocusable(true);
                phoneNumberContainer.setFocusableInTouchMode(true);
                phoneNumberContainer.requestFocus();
                showPhoneTip();
            } else {
                // The button stays disabled while implicitAuth runs; the countdown's zero message
                // is one place that re-enables it.
                getSmsCodeButton.setEnabled(false);
                showLoading();
                PayController.getInstance().implicitAuth(
                        phoneNumber, new UserInfoCallback(this));
            }
            break;
        case R.id.pay_layout_verifycode:
            // The code pad opens only after a code has been sent; otherwise a "get code first"
            // error is shown.
            if (smsSent) {
                showSmsTip();
            } else {
                PluginResourceHelper.hookContext(context);
                smsCodeErrorView.setText(context.getResources().getString(R.string.tv_input_getvcode_first));
                PluginResourceHelper.restoreContext(context);
                smsCodeErrorView.setVisibility(View.VISIBLE);
                phoneErrorView.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.btn_login:
            // Set before validation so the submit-time error cases in updateInputState apply.
            loginSubmitted = true;
            updateInputState(0);
            if (!smsCodeLengthValid || !phoneLengthValid || !phoneNumberValid) {
                // do nothing.
            } else {
                loginButton.setEnabled(false);
                // A false return means the check was refused at once: the code is cleared, the pad
                // reopened and an error shown. True means a request is under way, so loading shows
                // until LoginResultCallback answers.
                if (!PayController.getInstance().checkLoginVerifyCode(phoneNumber,
                        smsCode, smsRequestId, new LoginResultCallback(this))) {
                    hideLoading();
                    clearSmsCode();
                    smsCodeContainer.setFocusable(true);
                    smsCodeContainer.setFocusableInTouchMode(true);
                    smsCodeContainer.requestFocus();
                    showSmsTip();
                    smsCodeErrorView.setVisibility(View.VISIBLE);
                    PluginResourceHelper.hookContext(context);
                    smsCodeErrorView.setText(context.getResources().getString(R.string.dialog_pay_login_input_smscode_error));
                    PluginResourceHelper.restoreContext(context);
                    loginButton.setEnabled(false);
                } else {
                    showLoading();
                }
            }
            break;
        case R.id.dialog_pay_login_scan:
            phoneLoginContent.setVisibility(View.GONE);
            qrLoginContent.setVisibility(View.VISIBLE);
            View root = contentView;
            
            // Reset first so the phone form is empty and the countdown stopped when the user comes
            // back.
            reset();
            requestQrCode();
            if (listener != null) {
                listener.onPanelVisibilityChanged(View.GONE);
            }
            break;
        }
    }
    
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
        case R.id.pay_number:
            int type = View.GONE;
            // The cursor shows only with focus and fewer than 11 digits; at 11, moveCursor would
            // index past phoneDigitViews.
            if (hasFocus && phoneNumber.length() < 11) {
                type = View.VISIBLE;
            }
            moveCursor(3, phoneNumber.length(), type);
            break;
        case R.id.pay_layout_verifycode:
            // A full code reaches moveCursor with index 6, which hides the cursor there.
            moveCursor(0, smsCode.length(),
                    hasFocus ? View.VISIBLE : View.GONE);
            break;
        default:
            if (hasFocus) {
                // The get-code button gets a repeating pulse, so on focus loss its running
                // animation is cancelled before scaleDown.
                if (v.getId() == R.id.pay_getsms_code) {
                    ViewAnimations.pulseRepeat(v);
                } else {
                    ViewAnimations.scaleUp(v);
                }
            } else {
                // cancel orginal animation
                if (v.getId() == R.id.pay_getsms_code) {
                    Animation anim = v.getAnimation();
                    if (anim != null) {
                        anim.cancel();
                    }
                }
                ViewAnimations.scaleDown(v);
            }
            break;
        }
    }
}
