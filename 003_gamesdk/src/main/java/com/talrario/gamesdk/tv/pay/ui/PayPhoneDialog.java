/*
 * Drives a phone payment screen for one charge point, offering three tabs: a QR code to scan, an
 * SMS verification code, and a sound that can be played. The constructor builds the tabs, fills in
 * the product details, prefills a stored phone number and asks ChargeTokenManager for a pay token
 * straight away. Once payNo is known, showQrCode draws the code and starts a token check repeated
 * through uiHandler. Digits typed into nine-pad popups are gathered by validateInput into
 * phoneNumber and smsCode, which confirmSmsPay then sends. dialogDismissed is cleared by show()
 * and set by dismiss(), and the two scheduling helpers check it, so no polling is posted before
 * show or after dismiss.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.pay.utils.SoundUtil;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class PayPhoneDialog extends BaseDialog {
    /**
     * Starting value for digitWidth.
     */
    private static final int DIGIT_WIDTH = 50;
    /**
     * Length of a full phone number; it sizes phoneDigitViews, and validateInput and
     * highlightDigits compare against that array's length.
     */
    private static final int PHONE_NO_LEN_MAX = 11;
    /**
     * Length of a full SMS code; it sizes codeDigitViews, so validateInput accepts only a code of
     * exactly this many digits.
     */
    private static final int PWD_LEN = 6;
    /**
     * Sizes tabTitles; the constructor's loop indexes tabTitles up to TABWIDGET_NUM, so this must
     * be at least that value.
     */
    private static final int TABNUM = 3;
    private static final int TABWIDGET_NUM = 3;
    String payNo;
    /**
     * Set by validateInput(3) only when the number has full length and NetworkUtil2 accepts its
     * format; it stays false whenever the length check fails.
     */
    boolean phoneFormatOk;
    /**
     * Set by validateInput(0); it starts false, so a complete phone number alone never moves focus
     * to the confirm button.
     */
    boolean codeValid;
    boolean phoneLengthOk;
    NinePadDialog numberPopup;
    NinePadDialog codePopup;
    TextView[] phoneDigitViews = new TextView[PHONE_NO_LEN_MAX];
    TextView[] codeDigitViews = new TextView[PWD_LEN];
    /**
     * Count of phone digits entered so far; highlightDigits also uses it as the index of the next
     * box to fill.
     */
    int phoneDigitCount = 0;
    int codeDigitCount = 0;
    int countdownSeconds = 0;
    String phoneNumber = "";
    String smsCode = "";
    boolean voicePlaying = false;
    private View[] tabIndicators = new View[TABWIDGET_NUM];
    int[] cursorPosition = new int[2];
    int digitWidth = DIGIT_WIDTH;
    boolean highlightEnabled = true;
    /**
     * Starts true so that scheduleTokenCheck and schedulePollTask post nothing before show() has
     * run.
     */
    boolean dialogDismissed = true;
    PayResultSuccessDialog successDialog = null;
    PayResultFailedDialog failedDialog = null;
    private String[] tabTitles = new String[TABNUM];
    /**
     * A single listener instance is attached to both the phone-number and verify-code layouts.
     */
    private View.OnKeyListener keyListener = new PhoneKeyListener(this);
    /**
     * Bound to the main looper, so the token check and poll tasks posted here run on the UI
     * thread.
     */
    Handler uiHandler = new PayPhoneHandler(this, Looper.getMainLooper());
    /**
     * A java.util.Timer runs its tasks on its own background thread, not on the UI thread.
     */
    Timer countdownTimer;
    Context context;
    TabHost tabHost;
    private TextView nameView;
    private TextView priceView;
    private TextView briefView;
    private TextView telView;
    private Button backButton;
    ImageView qrImage;
    Button voicePlayButton;
    ImageView voiceIcon;
    AnimationDrawable voiceAnimation;
    Timer voicePlayTimer;
    LinearLayout verifyCodeLayout;
    LinearLayout phoneNumberLayout;
    Button getSmsCodeButton;
    Button confirmButton;
    TextView errorText;
    /**
     * Decides between pointing the user at the get-code button and reporting a bad code in
     * validateInput.
     */
    boolean smsRequested;
    PayLoadDialog loadingDialog;
    private TextView versionText;
    String chargeId;
    PayTimeoutDialog timeoutDialog;
    PayTimerDialog timerDialog;
    private ChargePointInfo chargePointInfo;
    /**
     * Created once and reused, so removeCallbacks can find and cancel the pending post of the same
     * instance.
     */
    private Runnable tokenCheckTask;
    Runnable pollTask;

    public PayPhoneDialog(Context context, String chargeId) {
        super(context, R.style.PayBaseDialog, R.layout.dialog_pay_by_phone, 1);
        this.context = context;
        this.chargeId = chargeId;
        this.chargePointInfo = PayBillingManager.getmChargePointInfo(chargeId);
        // Resource lookups below sit between hookContext and restoreContext. New getString or
        // getColor calls belong inside that span.
        PluginResourceHelper.hookContext(this.context);
        // Titles are read before the tabs are built because the loop below copies them into the
        // indicator labels.
        this.tabTitles[0] = this.context.getResources().getString(R.string.dialog_pay_byphone_tab_scan);
        this.tabTitles[1] = this.context.getResources().getString(R.string.dialog_pay_byphone_tab_smscode);
        this.tabTitles[2] = this.context.getResources().getString(R.string.dialog_pay_byphone_tab_sound);
        this.tabHost = (TabHost) getContentView().findViewById(R.id.tabhost_pay_content_byphone);
        // A TabHost that is not hosted by a TabActivity must have setup() called before addTab.
        this.tabHost.setup();
        for (int i = 0; i < TABWIDGET_NUM; i++) {
            this.tabIndicators[i] = LayoutInflater.from(this.context).inflate(R.layout.pay_tabwidget, null);
            ((TextView) this.tabIndicators[i].findViewById(R.id.tv_label)).setText(this.tabTitles[i]);
        }
        // The three tab specs map, in order, to the scan, SMS and sound content views; the
        // indicator index and the title index must stay aligned with this order.
        this.tabHost.addTab(this.tabHost.newTabSpec("tab1").setIndicator(this.tabIndicators[0]).setContent(R.id.tab_pay_content_scan));
        this.tabHost.addTab(this.tabHost.newTabSpec("tab2").setIndicator(this.tabIndicators[1]).setContent(R.id.tab_pay_content_sms));
        this.tabHost.addTab(this.tabHost.newTabSpec("tab3").setIndicator(this.tabIndicators[2]).setContent(R.id.tab_pay_content_sound));
        this.tabHost.setCurrentTab(0);
        this.nameView = (TextView) getContentView().findViewById(R.id.tv_payment_name);
        this.priceView = (TextView) getContentView().findViewById(R.id.tv_payment_price);
        this.briefView = (TextView) getContentView().findViewById(R.id.tv_payment_brief);
        this.telView = (TextView) getContentView().findViewById(R.id.tv_payment_tel);
        this.backButton = (Button) getContentView().findViewById(R.id.btn_back);
        this.qrImage = (ImageView) getContentView().findViewById(R.id.iv_two_dimen_code);
        this.voicePlayButton = (Button) getContentView().findViewById(R.id.btn_voice_play);
        // Looked up on the dialog itself rather than on the content view, unlike the other views.
        this.voiceIcon = (ImageView) findViewById(R.id.iv_voice);
        this.voiceIcon.setVisibility(View.INVISIBLE);
        this.voiceIcon.setBackgroundResource(R.drawable.pay_play_sound_animation);
        // The cast holds only because the line above set an animation-list drawable as the
        // background.
        this.voiceAnimation = (AnimationDrawable) this.voiceIcon.getBackground();
        this.verifyCodeLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_verifycode);
        this.phoneNumberLayout = (LinearLayout) getContentView().findViewById(R.id.pay_layout_number);
        this.phoneNumberLayout.setFocusable(true);
        this.phoneNumberLayout.setFocusableInTouchMode(true);
        // Initial focus goes to the phone-number row so that D-pad input starts there.
        this.phoneNumberLayout.requestFocus();
        this.getSmsCodeButton = (Button) getContentView().findViewById(R.id.pay_item_get_smscode_btn);
        int color = this.context.getResources().getColor(R.color.key_green);
        int[] color_span = {color, color};
        // Marks a single span, characters 11 to 14 of the label, in key_green; the count passed is
        // postion_start.length, which is 1, so only the first entry of color_span is used.
        int[] postion_start = {11};
        int[] postion_end = {14};
        TextView getSmsText = (TextView) getContentView().findViewById(R.id.pay_item_get_smscode);
        getSmsText.setText(NetworkUtil2.highlightText(getSmsText.getText().toString(), color_span, postion_start, postion_end, postion_start.length));
        this.confirmButton = (Button) getContentView().findViewById(R.id.btn_pay_confirm);
        this.phoneDigitViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv0);
        this.phoneDigitViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv1);
        this.phoneDigitViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv2);
        this.phoneDigitViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv3);
        this.phoneDigitViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv4);
        this.phoneDigitViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv5);
        this.phoneDigitViews[6] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv6);
        this.phoneDigitViews[7] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv7);
        this.phoneDigitViews[8] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv8);
        this.phoneDigitViews[9] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv9);
        this.phoneDigitViews[10] = (TextView) getContentView().findViewById(R.id.pay_item_input_phnum_tv10);
        this.codeDigitViews[0] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv0);
        this.codeDigitViews[1] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv1);
        this.codeDigitViews[2] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv2);
        this.codeDigitViews[3] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv3);
        this.codeDigitViews[4] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv4);
        this.codeDigitViews[5] = (TextView) getContentView().findViewById(R.id.pay_item_input_smscode_tv5);
        this.errorText = (TextView) getContentView().findViewById(R.id.tv_login_smscode_error);
        this.smsRequested = false;
        this.loadingDialog = new PayLoadDialog(this.context);
        this.versionText = (TextView) getContentView().findViewById(R.id.tv_version);
        // The resume runnable receives this dialog, so the timeout dialog can hand control back to
        // it.
        this.timeoutDialog = new PayTimeoutDialog(this.context, new PayPhoneResumeRunnable(this));
        String phoneNumberString = UserDataStore.getOtherPhoneNumber(this.context);
        // Expects the stored number to hold at least 11 characters, one for each box;
        // phoneDigitCount becomes the full string length.
        if (phoneNumberString != null) {
            char[] numberChars = phoneNumberString.toCharArray();
            for (int i = 0; i < this.phoneDigitViews.length; i++) {
                this.phoneDigitViews[i].setText(String.valueOf(numberChars[i]));
            }
            this.phoneNumber = phoneNumberString;
            this.phoneDigitCount = this.phoneNumber.length();
        }
        // Done after the prefill so that a full 11-digit number leaves no box marked as the next
        // one to fill.
        highlightDigits();
        this.nameView.setText(this.chargePointInfo.getPropsName());
        // Fills the format string with the prop price as text and the total fee as a Float.
        this.priceView.setText(String.format(this.context.getResources().getString(R.string.payment_purpase_price), String.valueOf(this.chargePointInfo.getPropsPrice()), Float.valueOf(this.chargePointInfo.getTotalFee())));
        this.briefView.setText(this.chargePointInfo.getPropsBrief());
        // If the asset cannot be opened, the IOException is only printed and the image view keeps
        // its layout default; the finally block closes the stream once it has been opened.
        try {
            String proPicPath = this.chargePointInfo.getProPicPath();
            InputStream picStream = this.context.getAssets().open(proPicPath);
            try {
                ((ImageView) findViewById(R.id.iv_payment)).setImageBitmap(BitmapFactory.decodeStream(picStream));
            } finally {
                picStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.telView.setText(this.chargePointInfo.getServiceTel());
        // The token request starts in the constructor, before show(), so its reply can come back
        // before the dialog is visible.
        requestPayInfo();
        this.phoneNumberLayout.setOnFocusChangeListener(new PayPhoneFocusListener(this));
        this.phoneNumberLayout.setOnClickListener(new PayPhonePinClickListener(this));
        this.phoneNumberLayout.setOnKeyListener(this.keyListener);
        this.verifyCodeLayout.setOnFocusChangeListener(new PayPhoneSelectionFocusListener(this));
        this.verifyCodeLayout.setOnClickListener(new PayPhoneCursorClickListener(this));
        this.verifyCodeLayout.setOnKeyListener(this.keyListener);
        this.getSmsCodeButton.setOnClickListener(new SendCodeClickListener(this));
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        this.voicePlayButton.setOnClickListener(new PlaySoundClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.tabHost.setOnTabChangedListener(new TabChangeListener(this));
        this.versionText.setText(this.context.getResources().getString(R.string.sdkversion));
        // Same static helper that any dialog with the login, logout and status views can use.
        updateLoginState(this, context, chargeId);
        PluginResourceHelper.restoreContext(this.context);
    }

    // source 0 reads the SMS code digits, source 3 reads the phone number digits
    private void validateInput(int source) {
        // Only the flags for the given source are recomputed; the flags for the other input keep
        // their values from the previous call. Example: codeDigitCount 4 with digits 1,2,3,4
        // builds "1234", whose length 4 is not 6, so codeValid becomes false.
        if (source == 0 && this.codeDigitViews != null && this.codeDigitCount >= 0 && this.codeDigitCount <= this.codeDigitViews.length) {
            this.smsCode = "";
            for (int i = 0; i < this.codeDigitCount; i++) {
                this.smsCode = String.valueOf(this.smsCode) + this.codeDigitViews[i].getText().toString();
            }
            if (this.smsCode.length() != this.codeDigitViews.length) {
                this.codeValid = false;
            } else {
                this.codeValid = true;
            }
        } else if (source == 3 && this.phoneDigitViews != null && this.phoneDigitCount >= 0 && this.phoneDigitCount <= this.phoneDigitViews.length) {
            this.phoneNumber = "";
            for (int i = 0; i < this.phoneDigitCount; i++) {
                this.phoneNumber = String.valueOf(this.phoneNumber) + this.phoneDigitViews[i].getText().toString();
            }
            // Reset first so that a number of the wrong length always counts as badly formatted as
            // well.
            this.phoneFormatOk = false;
            if (this.phoneNumber.length() != this.phoneDigitViews.length) {
                this.phoneLengthOk = false;
            } else {
                this.phoneLengthOk = true;
                this.phoneFormatOk = NetworkUtil2.isValidPhoneNumber(this.phoneNumber);
            }
        }
        // All three flags must hold before focus moves to confirm; otherwise the first matching
        // branch below picks the message and the focus target.
        if (this.codeValid && this.phoneLengthOk && this.phoneFormatOk) {
            this.errorText.setVisibility(View.INVISIBLE);
            this.confirmButton.setFocusable(true);
            this.confirmButton.requestFocus();
        } else {
            // The error text is hidden before the branch choice, so it stays hidden in the
            // get-code case, which shows no message.
            this.errorText.setVisibility(View.INVISIBLE);
            if (!this.phoneLengthOk) {
                // Each string lookup is wrapped in hookContext and restoreContext, the same span
                // the constructor uses.
                PluginResourceHelper.hookContext(this.context);
                this.errorText.setText(this.context.getResources().getString(R.string.tv_input_error_num));
                PluginResourceHelper.restoreContext(this.context);
                this.errorText.setVisibility(View.VISIBLE);
                this.phoneNumberLayout.setFocusable(true);
                this.phoneNumberLayout.requestFocus();
            } else if (this.phoneLengthOk && !this.phoneFormatOk) {
                PluginResourceHelper.hookContext(this.context);
                this.errorText.setText(this.context.getResources().getString(R.string.dialog_pay_login_input_phonenum));
                PluginResourceHelper.restoreContext(this.context);
                this.errorText.setVisibility(View.VISIBLE);
                this.phoneNumberLayout.setFocusable(true);
                this.phoneNumberLayout.requestFocus();
            } else if (this.phoneLengthOk && this.phoneFormatOk && !this.smsRequested) {
                this.getSmsCodeButton.setFocusable(true);
                this.getSmsCodeButton.requestFocus();
            } else if (!this.codeValid && !this.phoneLengthOk && this.smsRequested) {
                PluginResourceHelper.hookContext(this.context);
                this.errorText.setText(this.context.getResources().getString(R.string.tv_input_error_all));
                PluginResourceHelper.restoreContext(this.context);
                this.errorText.setVisibility(View.VISIBLE);
                this.phoneNumberLayout.setFocusable(true);
                this.phoneNumberLayout.requestFocus();
            } else if (this.phoneLengthOk && this.smsRequested && !this.codeValid) {
                PluginResourceHelper.hookContext(this.context);
                this.errorText.setText(this.context.getResources().getString(R.string.tv_input_error_code));
                PluginResourceHelper.restoreContext(this.context);
                this.errorText.setVisibility(View.VISIBLE);
                this.verifyCodeLayout.setFocusable(true);
                this.verifyCodeLayout.requestFocus();
            }
        }
    }

    public static void updateLoginState(Dialog dialog, Context context, String chargeId) {
        String phoneNumber = UserDataStore.getPhoneNumber(context);
        // Counts as logged in only when the stored number is exactly 11 characters; a null or
        // shorter value shows the login button instead.
        if (phoneNumber == null || phoneNumber.length() != 11) {
            View loginButton = dialog.findViewById(R.id.btn_user_login);
            loginButton.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.btn_user_logout).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_user_status).setVisibility(View.GONE);
            loginButton.setOnClickListener(new LoginClickListener(context, chargeId, dialog));
            return;
        }
        View logoutButton = dialog.findViewById(R.id.btn_user_logout);
        logoutButton.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.btn_user_login).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_user_status).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_user_status)).setText(StringUtil.maskPhone(phoneNumber));
        logoutButton.setOnClickListener(new LogoutClickListener(context, dialog));
    }

    private void reportEventLog(String eventID) {
        // The start event records the pay start time in a static field of LogReportUtil; every
        // other event id skips that step.
        if ("E0002_0".equals(eventID)) {
            LogReportUtil.sPayStartTime = System.currentTimeMillis();
        } else {
            long timeStamp = System.currentTimeMillis() - LogReportUtil.sPayStartTime;
        }
        // Fills the shared report object from TvHomeSDK, which every call overwrites, and then
        // hands that same object to the billing handler.
        TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // Whole seconds since TvHomeSDK's start time, because of integer division; for example
        // 12,345 ms gives "12".
        TvHomeSDK.getReportInfo().setEventInvokeTime(new StringBuilder(String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000)).toString());
        TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(this.context));
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(eventID);
        TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(this.context));
        TvHomeSDK.getReportInfo().setChargePolicy("");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
        Message msg = Message.obtain();
        // Message code 46 is what this method sends to the billing handler to carry the report.
        msg.what = 46;
        msg.obj = TvHomeSDK.getReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
        logDebug("PayPhoneDialog reportEventLog eventID: " + eventID + ", logInfo: " + TvHomeSDK.getReportInfo().toString(), (Boolean) true);
    }

    final void scheduleTokenCheck() {
        logDebug("=====searchTokenStatus=========", (Boolean) true);
        // After dismiss() nothing is posted. removeCallbacks before postDelayed keeps at most one
        // pending check, restarting the 2-second delay.
        if (!this.dialogDismissed) {
            if (this.tokenCheckTask == null) {
                this.tokenCheckTask = new TokenRequestTask(this);
            }
            this.uiHandler.removeCallbacks(this.tokenCheckTask);
            this.uiHandler.postDelayed(this.tokenCheckTask, 2000);
        }
    }

    final void requestPayInfo() {
        ChargeTokenManager.getInstance().applyToken(this.chargeId, new PayInfoCallback(this));
    }

    final void closeDialog() {
        logDebug("========closeDialog= flag=" + PayBillingManager.getmDialogFlag(), (Boolean) true);
        PluginResourceHelper.hookContext(this.context);
        // Reopens the dialog that matches the billing manager's dialog flag; any other flag just
        // closes this one. The new dialog is built between hookContext and restoreContext so its
        // resource lookups go through the hooked context.
        switch (PayBillingManager.getmDialogFlag()) {
            case 1:
                new PayInitDialog(this.context, this.chargeId, PayBillingManager.isClientInstalled()).show();
                break;
            case 2:
                new PayUserPointDialog(this.context, this.chargeId).show();
                break;
            case 3:
                // The return value is not used in this case.
                PayBillingManager.isClientInstalled();
                new PayPolicy5Dialog(this.context, this.chargeId).show();
                break;
            default:
                break;
        }
        PluginResourceHelper.restoreContext(this.context);
        dismiss();
    }

    final void stopVoicePlay() {
        // Sound playback is stopped every time, but the button and animation are reset only while
        // a voice timer exists.
        SoundUtil.stopPlay();
        if (this.voicePlayTimer != null) {
            // Cancelling stops later repeats of the sound task; the field keeps pointing at the
            // cancelled timer until dismiss() sets it to null.
            this.voicePlayTimer.cancel();
            PluginResourceHelper.hookContext(this.context);
            Drawable d = this.context.getResources().getDrawable(R.drawable.pay_icon_voice_play);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            this.voicePlayButton.setCompoundDrawables(d, null, null, null);
            this.voicePlayButton.setText(R.string.dialog_pay_byphone_start_play_sound);
            if (this.voiceAnimation != null) {
                this.voiceAnimation.stop();
                this.voiceIcon.setVisibility(View.INVISIBLE);
            }
            PluginResourceHelper.restoreContext(this.context);
            this.voicePlaying = false;
        }
    }

    public final void highlightDigits() {
        if (this.highlightEnabled) {
            // The row stays in its normal background while the number is incomplete, and switches
            // to the clicked look only when it is complete and the number popup exists and is
            // hidden.
            if (this.phoneDigitCount != this.phoneDigitViews.length) {
                this.phoneNumberLayout.setBackgroundResource(R.drawable.user_main_dialog_btn_normal);
            } else if (this.numberPopup != null && !this.numberPopup.isShowing()) {
                this.phoneNumberLayout.setBackgroundResource(R.drawable.user_main_dialog_btn_clicked);
            }
            // Every box is cleared, then the box at index phoneDigitCount is marked. Example: with
            // 4 digits entered, box 4, the fifth one, is marked; with all 11, no box is.
            for (int i = 0; i < this.phoneDigitViews.length; i++) {
                this.phoneDigitViews[i].setBackgroundResource(0);
                if (this.phoneDigitCount < this.phoneDigitViews.length) {
                    this.phoneDigitViews[this.phoneDigitCount].setBackgroundResource(R.drawable.pay_input_focus_bg_plus);
                }
            }
        }
    }

    public final void clearDigitHighlight() {
        // Unlike highlightDigits, this ignores highlightEnabled and the digit count, and returns
        // the row to its selector background.
        this.phoneNumberLayout.setBackgroundResource(R.drawable.user_main_dialog_btn_selector);
        for (int i = 0; i < this.phoneDigitViews.length; i++) {
            this.phoneDigitViews[i].setBackgroundResource(0);
        }
    }

    @Override
    public void dismiss() {
        // The close event is reported before super.dismiss, while the dialog is still showing.
        reportEventLog("E0002_3");
        super.dismiss();
        stopVoicePlay();
        if (this.numberPopup != null) {
            this.numberPopup.hide();
        }
        if (this.codePopup != null) {
            this.codePopup.hide();
        }
        // Both timers are cancelled and set to null, so a later start creates fresh ones.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        if (this.voicePlayTimer != null) {
            this.voicePlayTimer.cancel();
            this.voicePlayTimer = null;
        }
        // Setting this flag stops the scheduling helpers from posting again; the removeCallbacks
        // calls then drop anything already queued.
        this.dialogDismissed = true;
        this.uiHandler.removeCallbacks(this.pollTask);
        this.uiHandler.removeCallbacks(this.tokenCheckTask);
    }

    @Override
    public void hide() {
        // Unlike dismiss(), this keeps the countdown timer, dialogDismissed and any posted token
        // or poll task, so polling goes on while the dialog is hidden.
        super.hide();
        if (this.numberPopup != null) {
            this.numberPopup.hide();
        }
        if (this.codePopup != null) {
            this.codePopup.hide();
        }
        stopVoicePlay();
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever popup is open and re-checks the input; only when no popup is
        // showing does it leave the dialog through closeDialog.
        if (this.numberPopup != null && this.numberPopup.isShowing()) {
            this.numberPopup.hide();
            validateInput(3);
        } else if (this.codePopup == null || !this.codePopup.isShowing()) {
            closeDialog();
        } else {
            this.codePopup.hide();
            // The phone is re-checked before the code so that the code branch of validateInput
            // sees fresh phone flags.
            validateInput(3);
            validateInput(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends the start event, which also records the pay start time.
        reportEventLog("E0002_0");
    }

    @Override
    public void show() {
        super.show();
        // Clearing this flag enables the token check and poll posting.
        this.dialogDismissed = false;
        OPD_Agent.setIsSystemKeyEvent(true);
        TvHomeSDK.setIsPaying(true);
    }

    // Shows the playing animation and replays the sound every 5.5 seconds
    static void startVoicePlay(PayPhoneDialog dialog) {
        // Cancels any previous timer so that only one repeating sound task runs.
        if (dialog.voicePlayTimer != null) {
            dialog.voicePlayTimer.cancel();
        }
        dialog.voicePlayTimer = new Timer();
        if (dialog.voiceIcon != null) {
            dialog.voiceIcon.setVisibility(View.VISIBLE);
        }
        if (dialog.voiceAnimation != null) {
            dialog.voiceAnimation.start();
        }
        dialog.voicePlaying = true;
        if (dialog.voiceIcon != null) {
            dialog.voiceIcon.setVisibility(View.VISIBLE);
        }
        SoundPlayTask voicePlayTask = new SoundPlayTask(dialog);
        // The first play starts at once with delay 0, and later plays follow at a fixed rate on
        // the Timer's background thread.
        dialog.voicePlayTimer.scheduleAtFixedRate(voicePlayTask, 0L, 5500L);
    }

    static void showPayFailedDialog(PayPhoneDialog dialog) {
        PluginResourceHelper.hookContext(dialog.context);
        // Created once and reused; it is shown only when not already showing, so repeated failures
        // never stack dialogs.
        if (dialog.failedDialog == null) {
            dialog.failedDialog = new PayResultFailedDialog(dialog.context, dialog.chargeId, new PayPhoneVisibilityListener(dialog));
        }
        if (!dialog.failedDialog.isShowing()) {
            dialog.failedDialog.show();
        }
        PluginResourceHelper.restoreContext(dialog.context);
    }

    static void schedulePollTask(PayPhoneDialog dialog) {
        // Same gating and de-duplication as scheduleTokenCheck, but with the poll task.
        if (!dialog.dialogDismissed) {
            if (dialog.pollTask == null) {
                dialog.pollTask = new PayPhoneStarter(dialog);
            }
            dialog.uiHandler.removeCallbacks(dialog.pollTask);
            dialog.uiHandler.postDelayed(dialog.pollTask, 2000L);
        }
    }

    static void showQrCode(PayPhoneDialog dialog) {
        // The QR content is "payno=" followed by payNo; if payNo is still null, Java string
        // concatenation encodes the text "null".
        Bitmap bitmap = QrCodeUtils.createQrBitmap("payno=" + dialog.payNo);
        if (bitmap != null) {
            dialog.qrImage.setImageBitmap(bitmap);
        } else {
            dialog.logDebug("=====creat two dimen code failed=======", (Boolean) true);
        }
        // The loading dialog is closed whether or not the bitmap was made, and the token check
        // starts in both cases.
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        dialog.scheduleTokenCheck();
    }

    static void checkInput(PayPhoneDialog dialog, int source) {
        dialog.validateInput(source);
    }

    static void requestSmsCode(PayPhoneDialog dialog, String phone) {
        String payId = PayBillingManager.getmPayCommonConstant().getPayId();
        PayBillingManager.getmPayCommonConstant().getImsi();
        PayBillingManager.getmPayCommonConstant().getDeviceId();
        // Sets the report pay type to "5" before the code is requested.
        TvHomeSDK.getReportInfo().setPayType("5");
        // The result callback wraps a new SendCodeClickListener bound to this dialog, not the one
        // attached to the button.
        PayRequestManager.getInstance().getVerifyCode(phone,
                new SendCodeResultCallback(new SendCodeClickListener(dialog)));
    }

    static void markSmsRequested(PayPhoneDialog dialog) {
        // After this, validateInput reports a missing or incomplete code as an error instead of
        // pointing at the get-code button.
        dialog.smsRequested = true;
    }

    // Ticks once per second starting from the given number of seconds
    static void startCountdown(PayPhoneDialog dialog, int seconds) {
        dialog.countdownSeconds = seconds;
        // Cancels any running countdown first so that only one task decrements countdownSeconds.
        if (dialog.countdownTimer != null) {
            dialog.countdownTimer.cancel();
        }
        dialog.countdownTimer = new Timer();
        PhoneCountdownTask countdownTask = new PhoneCountdownTask(dialog);
        // The first tick runs at once, and each tick runs on the Timer thread, not the UI thread.
        dialog.countdownTimer.scheduleAtFixedRate(countdownTask, 0L, 1000L);
    }

    static void clearCountdownTimer(PayPhoneDialog dialog) {
        // Drops the reference without cancelling the timer; any cancel has to happen before this
        // call.
        dialog.countdownTimer = null;
    }

    static void queryPayStatus(PayPhoneDialog dialog) {
        // A missing loading dialog is created first, and it is shown before the status query
        // starts.
        if (dialog.loadingDialog == null) {
            dialog.loadingDialog = new PayLoadDialog(dialog.context);
        }
        dialog.loadingDialog.show();
        // Queries the status of the current payNo; the callback wraps a new TokenRequestTask, not
        // the cached tokenCheckTask.
        ChargeTokenManager.getInstance().queryTokenStatus(dialog.payNo,
                new TokenStatusCallback(new TokenRequestTask(dialog)));
    }

    static void confirmSmsPay(PayPhoneDialog dialog) {
        // Sends smsCode and phoneNumber as validateInput last built them, so they are current only
        // after both inputs have been validated.
        PayCommonHandler.getInstance().getThridPartySession(5, dialog.smsCode, dialog.phoneNumber, null,
                new PhonePayCallback(dialog));
    }
}
