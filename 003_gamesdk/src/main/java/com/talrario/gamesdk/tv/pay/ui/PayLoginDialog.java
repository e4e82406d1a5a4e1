package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.SdkSettings;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.FailureCallback;
import com.talrario.gamesdk.tv.pay.login.ScanLoginQueryManager;
import com.talrario.gamesdk.tv.pay.login.ScanLoginApplyManager;
import com.talrario.gamesdk.tv.pay.login.LoginManager;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;
import com.openpad.api.OPD_Agent;

import java.util.Timer;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * Login dialog for the pay flow with two tabs: phone number plus SMS code, and QR scan. Listener
 * and callback classes reach back into it through the static helpers below.
 */
public class PayLoginDialog extends BaseDialog {
    static final int SMS_BUY_MAX_COUNTDOWN = 50;

    /**
     * Show modes for show(): -1 puts up only the loading dialog, 1 closes the loading dialog
     * without showing this one, and 2 closes it and shows this dialog.
     */
    private static final int SHOW_MODE_CACHE_LOADING = -1;
    private static final int SHOW_MODE_SHOW_LOADING = 1;
    private static final int SHOW_MODE_NORMAL_LOGIN = 2;

    PayLoadDialog loadingDialog;
    PayLoginFailedDialog failedDialog;
    
    /**
     * Starts in loading mode, so a show() before the mode changes brings up only the loading
     * dialog.
     */
    int showMode = -1;

    Context context;
    private String orderInfo;

    NinePadDialog phonePad;
    NinePadDialog codePad;

    // Set once a code was sent, which lets the code row open its pad.
    boolean verifyCodeSent;
    // 0 until the QR tab has asked for a login token.
    int requestState;
    // Identity of the typed number, which the code login sends along.
    String password;

    Runnable loginCallback; 

    TabHost tabHost;

    int smsCountdownSeconds = 0;
    /**
     * One view per digit. checkInputValid accepts a phone number only when it has exactly this
     * many characters, 11.
     */
    TextView phoneDigitViews[] = new TextView[11];
    /**
     * One view per code digit. A code counts as complete only at six characters.
     */
    TextView smsCodeViews[] = new TextView[6];

    String phoneNumber = ""; 
    String smsCode = ""; 
    /**
     * Count of digits entered so far, which is also the index of the next slot
     * highlightCurrentDigit marks.
     */
    int phoneNumberLength = 0;
    int smsCodeLength = 0;

    int[] tabPadding = new int[2];
    private String[] tabLabels = new String[2];
    private View[] tabIndicators = new View[2];

    ImageView qrImageView;
    Button loginButton;
    Button getSmsButton;
    private Button backButton, scanBackButton;
    LinearLayout numberLayout;
    LinearLayout verifyCodeLayout;

    AnimationDrawable getSmsAnimation;
    TextView smsCodeErrorView;
    TextView phoneErrorView;

    int loginStep;

    private int timeoutSeconds = SMS_BUY_MAX_COUNTDOWN;

    boolean focusEnabled = true;

    int maxTimeout = 40;

    Timer loginTimer;

    String qrCodeContent;

    /**
     * Set by dismiss(). Once true, refreshQrCode sends no more login-state requests, so polling
     * stops. hide() leaves it false.
     */
    private boolean dismissed = false;

    private FailureCallback qrListener = new PayLoginStatusListener(this);
    private View.OnKeyListener keyListener = new LoginKeyListener(this);

    Handler handler = new LoginHandler(this, Looper.getMainLooper());
    protected boolean showing = false;

    String pendingToken;

    public PayLoginDialog(Context context, String orderinfo, Runnable callback) {
        super(context, R.style.PayBaseInsideDialog, R.layout.dialog_pay_login, 1);
        this.context = context;
        
        orderInfo = orderinfo;
        loginCallback = callback;

        // Resource lookups in the constructor run between enter here and exit at the end; keep
        // exit as the last step.
        PluginResourceHelper.hookContext(this.context);
        
        loadingDialog = new PayLoadDialog(this.context);
        
        GameLog.log(this, "====checkNetTvUniLogin=====", true, 2);
        // Unless direct phone login is set, a unified TV login is tried first and its callback
        // decides what to show. Otherwise the dialog shows at once in normal mode and fetches a
        // login token for the QR tab.
        if(!SdkSettings.isPhoneLoginDirect(this.context)) {
            LoginManager.getInstance(this.context).login(new LoginPhaseCallback(this));            
        } else {
            showMode = 2;
            
            show();
            
            requestLoginState();
        }

        tabLabels[0] = this.context.getString(R.string.dialog_pay_login_byphone);
        tabLabels[1] = this.context.getString(R.string.dialog_pay_login_scan);
        tabHost = (TabHost) getContentView().findViewById(R.id.tabhost_login_content);
        tabHost.setup();
        
        for (int i = 0; i < 2; i++) {
            tabIndicators[i] = LayoutInflater.from(this.context).inflate(
                    R.layout.pay_tabwidget, null);
            ((TextView) tabIndicators[i].findViewById(R.id.tv_label))
                    .setText(tabLabels[i]);
        }
        
        tabHost.addTab(tabHost.newTabSpec("tab1")
                .setIndicator(tabIndicators[0])
                .setContent(R.id.tab_login_byphone));

        tabHost.addTab(tabHost.newTabSpec("tab2")
                .setIndicator(tabIndicators[1])
                .setContent(R.id.tab_login_scan));
        // The dialog opens on the scan tab, index 1.
        tabHost.setCurrentTab(1);
        qrImageView = (ImageView) findViewById(R.id.iv_two_dimen_code);
        
        scanBackButton = (Button) getContentView().findViewById(R.id.btn_scan_back);
        
        loginButton = (Button) getContentView().findViewById(R.id.btn_login);
        
        backButton = (Button) getContentView().findViewById(R.id.btn_back);
        
        numberLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_number);
        // The number row takes the first focus, so D-pad input starts with the phone number.
        numberLayout.setFocusable(true);
        numberLayout.setFocusableInTouchMode(true);
        numberLayout.requestFocus();
        
        verifyCodeLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_verifycode);
        verifyCodeLayout.setClickable(false);
        
        getSmsAnimation = (AnimationDrawable) this.context.getResources().getDrawable(R.drawable.pay_vercode_enable_focus);
        getSmsButton = (Button) getContentView().findViewById(R.id.pay_item_get_smscode_btn);
        
        smsCodeErrorView = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error);
        phoneErrorView = (TextView) getContentView().findViewById(R.id.tv_login_number_error);
        
        // Colors characters 11 to 14 of the hint text. There is one range, flag_start.length is 1,
        // and both colors are the same green.
        int lightGreen = this.context.getResources().getColor(R.color.key_green);
        int[] rgb = { lightGreen, lightGreen };
        int[] flag_start = { 11 };
        int[] flag_end = { 14 };
        
        TextView getSmsText = (TextView) findViewById(R.id.pay_item_get_smscode);

        String strFormat = getSmsText.getText().toString();
        getSmsText.setText(NetworkUtil2.highlightText(strFormat, rgb, flag_start, flag_end,
                flag_start.length));

        smsCodeErrorView.setVisibility(View.INVISIBLE);

        phoneDigitViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv0);
        phoneDigitViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv1);
        phoneDigitViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv2);
        phoneDigitViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv3);
        phoneDigitViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv4);
        phoneDigitViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv5);
        phoneDigitViews[6] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv6);
        phoneDigitViews[7] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv7);
        phoneDigitViews[8] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv8);
        phoneDigitViews[9] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv9);
        phoneDigitViews[10] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv10);

        smsCodeViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv0);
        smsCodeViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv1);
        smsCodeViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv2);
        smsCodeViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv3);
        smsCodeViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv4);
        smsCodeViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv5);
        
        scanBackButton.setOnClickListener( new LoginBackClickListener(this));

        tabHost.setOnTabChangedListener(new LoginTabChangeListener(this));

        numberLayout.setOnFocusChangeListener( new LoginFocusListener(this));
        
        numberLayout.setOnClickListener( new LoginInputClickListener(this));
        numberLayout.setOnKeyListener(keyListener);

        verifyCodeLayout.setOnFocusChangeListener( new PasswordFocusListener(this));
        verifyCodeLayout.setOnClickListener( new VerifyCodeClickListener(this));
        verifyCodeLayout.setOnKeyListener(keyListener);

        backButton.setOnClickListener( new BackClickListener(this));
        loginButton.setOnClickListener( new SubmitClickListener(this));
        // Set after the listener, which makes the button clickable: it stays unclickable until
        // checkInputValid sees a full phone number and a full code.
        loginButton.setClickable(false);
        getSmsButton.setOnFocusChangeListener( new VerifyCodeFocusListener2(this));
        getSmsButton.setOnClickListener( new GetVerifyCodeClickListener(this));

        // A cached number is copied into the digit views, and phoneNumberLength takes its length,
        // so 11 cached digits mark the number as full.
        String cachePhoneNum = UserDataStore.getOtherPhoneNumber(getContext());
        if (cachePhoneNum != null) {
            phoneNumber = cachePhoneNum;
            phoneNumberLength = phoneNumber.length();

            for (int i = 0; i < phoneNumberLength; i++) {
                if (phoneNumber.length() > i) {
                    phoneDigitViews[i].setText(phoneNumber.charAt(i) + "");
                }
            }
        }
        
        highlightCurrentDigit();
        PluginResourceHelper.restoreContext(this.context);
        
    }

    // Requests an SMS verification code for the entered phone number.
    static void requestSmsCode(PayLoginDialog dialog) {
        PayController.getInstance().getLoginVerifyCode(dialog.phoneNumber, new LoginStateCallback(dialog));
    }

    // Replaces any running timer with a new one that ticks every second.
    static void startLoginTimer(PayLoginDialog dialog) {
        // The old timer is cancelled first so only one task ticks at a time. The first tick runs
        // at once, then once a second.
        if (dialog.loginTimer != null) {
            dialog.loginTimer.cancel();
        }
        dialog.loginTimer = new Timer();
        CountdownTask2 task = new CountdownTask2(dialog);
        dialog.loginTimer.scheduleAtFixedRate(task, 0L, 1000L);
    }

    static void showLoginFailed(PayLoginDialog dialog, int failureType) {
        // Only one failure dialog is kept; an earlier one is dismissed before the new one opens.
        if (dialog.failedDialog != null) {
            dialog.failedDialog.dismiss();
        }
        dialog.failedDialog = new PayLoginFailedDialog(dialog.context, failureType,
                new LoginResendRunnable(dialog), new LoginBackRunnable(dialog));
        dialog.failedDialog.show();
    }

    static void updateSmsButton(PayLoginDialog dialog, boolean enabled) {
        dialog.setSmsButtonEnabled(enabled);
    }

    // Shows the QR code for the login token, then starts polling the login state.
    static void showQrCode(PayLoginDialog dialog, String token) {
        // The QR payload is "login=" plus the token, e.g. token "abc" gives "login=abc". If no
        // bitmap is made, this only logs; the loading dialog still closes and polling still
        // starts.
        Bitmap bitmap = QrCodeUtils.createQrBitmap("login=" + token);
        if (bitmap != null) {
            dialog.qrImageView.setImageBitmap(bitmap);
        } else {
            GameLog.log(dialog, "=====creat two dimen code failed=======", true, 2);
        }
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        dialog.refreshQrCode();
    }

    static void collectInput(PayLoginDialog dialog, int type) {
        dialog.collectInputText(type);
    }

    private void collectInputText(int type) {
        // Type 0 rebuilds the SMS code from the first smsCodeLength views and type 3 rebuilds the
        // phone number. The bounds keep the loops inside the arrays. Any other type only
        // re-validates.
        if (type == 0 && smsCodeViews != null && smsCodeLength >= 0 && smsCodeLength <= smsCodeViews.length) {
            smsCode = "";
            for (int i = 0; i < smsCodeLength; i++) {
                smsCode += smsCodeViews[i].getText().toString();
            }
        } else if (type == 3 && phoneDigitViews != null && phoneNumberLength >= 0 && phoneNumberLength <= phoneDigitViews.length) {
            phoneNumber = "";
            for (int i = 0; i < phoneNumberLength; i++) {
                phoneNumber += phoneDigitViews[i].getText().toString();
            }
        }
        checkInputValid();
    }

    void setSmsButtonEnabled(boolean enabled) {
        getSmsButton.setEnabled(enabled);
        // Only a focused button swaps its background and animation; an unfocused one still changes
        // its enabled state.
        if (getSmsButton.isFocused()) {
            if (enabled) {
                getSmsButton.setBackgroundDrawable(getSmsAnimation);
                getSmsAnimation.start();
            } else {
                getSmsAnimation.stop();
                PluginResourceHelper.hookContext(context);
                getSmsButton.setBackgroundResource(R.drawable.pay_vercode_button);
                PluginResourceHelper.restoreContext(context);
            }
        }
    }

    final void requestLoginState() {
        ScanLoginApplyManager.getInstance(context).applyToken(new LoginUserCallback(this));
    }

    final void refreshQrCode() {
        // Sends nothing until a QR content exists or after the dialog was dismissed.
        if (qrCodeContent != null && !dismissed) {
            ScanLoginQueryManager.getInstance(context).queryLogin(qrCodeContent, qrListener);
        }
    }

    private void cancelCountdowns() {
        // Open keyboards are closed on both dismiss and hide.
        if (phonePad != null && phonePad.isShowing()) {
            phonePad.hide();
        }
        if (codePad != null && codePad.isShowing()) {
            codePad.hide();
        }
    }

    /**
     * The phone number is checked first: it must have 11 characters and pass isPhoneNumber. The
     * code is checked only after that. Returns true only when both are complete, and an invalid
     * number sends focus back to the number row.
     */
    public final boolean checkInputValid() {
        if (phoneNumber.length() == phoneDigitViews.length && NetworkUtil2.isValidPhoneNumber(phoneNumber)) {
            phoneErrorView.setVisibility(View.INVISIBLE);
            // The SMS button is re-enabled only when no countdown is running.
            if (smsCountdownSeconds <= 0) {
            	setSmsButtonEnabled(true);
            }
            if (smsCode.length() == smsCodeViews.length) {
                loginButton.setClickable(true);
                smsCodeErrorView.setVisibility(View.INVISIBLE);
                return true;
            } else if (smsCode.length() == 0) {
                loginButton.setClickable(false);
                smsCodeErrorView.setVisibility(View.VISIBLE);
                PluginResourceHelper.hookContext(context);
                smsCodeErrorView.setText(context.getResources().getString(R.string.dialog_pay_login_input_smscode));
                PluginResourceHelper.restoreContext(context);
                return false;
            } else {
                loginButton.setClickable(false);
                smsCodeErrorView.setVisibility(View.VISIBLE);
                PluginResourceHelper.hookContext(context);
                smsCodeErrorView.setText(context.getResources().getString(R.string.tv_input_error_code));
                PluginResourceHelper.restoreContext(context);
                return false;
            }
        } else {
            loginButton.setClickable(false);

            PluginResourceHelper.hookContext(context);
            phoneErrorView.setText(context.getResources().getString(R.string.dialog_pay_login_input_phonenum));
            phoneErrorView.setVisibility(View.VISIBLE);
            smsCodeErrorView.setVisibility(View.INVISIBLE);
            PluginResourceHelper.restoreContext(context);

            numberLayout.setFocusable(true);
            numberLayout.setFocusableInTouchMode(true);
            numberLayout.requestFocus();
            return false;
        }
    }

    public final void highlightCurrentDigit() {
        // With 11 digits entered, no slot is marked and the row background is left as it is.
        if (focusEnabled) {
            if (phoneNumberLength != phoneDigitViews.length) {
                numberLayout.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
            }
            for (int i = 0; i < phoneDigitViews.length; i++) {
                phoneDigitViews[i].setBackgroundResource(0);
                if (phoneNumberLength < phoneDigitViews.length) {
                    phoneDigitViews[phoneNumberLength].setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
                }
            }
        }
    }

    // The QR token could not be had: focus moves to the number row of the phone tab.
    final void focusInput(int key) {
        tabHost.setCurrentTab(0);
        numberLayout.requestFocus();
        if (phonePad != null) {
            phonePad.focusDigit(key);
        }
    }

    public final void clearDigitHighlight() {
        numberLayout.setBackgroundResource(R.drawable.user_main_dialog_btn_selector);
        for (int i = 0; i < phoneDigitViews.length; i++) {
            phoneDigitViews[i].setBackgroundResource(0);
        }
    }

    @Override
    public void dismiss() {
        // dismissed is set after the countdowns close, so refreshQrCode stops from then on.
        super.dismiss();
        cancelCountdowns();
        if (loginTimer != null) {
            loginTimer.cancel();
        }
        dismissed = true;
    }

    @Override
    public void hide() {
        super.hide();
        cancelCountdowns();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open keyboard and commits its text rather than closing the dialog.
        // Focus moves on only when the field is full: a full number goes to the SMS button, a full
        // code to the login button.
        if (phonePad != null && phonePad.isShowing()) {
            phonePad.hide();
            
            if (phoneNumberLength == phoneDigitViews.length) {
                getSmsButton.setFocusable(true);
                getSmsButton.setFocusableInTouchMode(true);
                getSmsButton.requestFocus();
                getSmsButton.requestFocusFromTouch();
            }
            collectInputText(3);
        } else if (codePad != null && codePad.isShowing()) {
            codePad.hide();
            if (smsCodeLength == smsCodeViews.length) {
                loginButton.setFocusable(true);
                loginButton.setFocusableInTouchMode(true);
                loginButton.requestFocus();
                loginButton.requestFocusFromTouch();
            }
            collectInputText(0);
        } else {
            // With no keyboard open, back cancels the dialog.
            cancel();
        }
    }

    @Override
    public void show() {
        // Only mode 2 actually shows this dialog; the other modes only manage the loading dialog.
        switch (showMode) {
            case SHOW_MODE_CACHE_LOADING:
                if (loadingDialog == null) {
                    loadingDialog = new PayLoadDialog(context);
                    loadingDialog.show();
                } else if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                break;
            case SHOW_MODE_SHOW_LOADING:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                break;
            case SHOW_MODE_NORMAL_LOGIN:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                
                super.show();
                OPD_Agent.setIsSystemKeyEvent(true);
                break;
        }
    }

}
