/*
 * Builds a dialog reporting a successful payment for one order. The constructor fills the product
 * details from PayBillingManager, shows the stored phone number and the passed phone number
 * masked, and prepares a countdown label that starts at 3 but stays hidden. It then sets the
 * shared pay result to 0. The static startBackgroundTask and openCenter take the dialog as an
 * argument. dismiss cancels the countdown timer, clears the paying flag and passes the pay result
 * info to the home SDK callback, so every way of closing the dialog reports that result.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Package-private fields such as countdown, countdownTimer, countdownText, countdownView and
 * handler are shared with same-package helper classes that are built with this dialog.
 */
public class PaySuccessDialog extends BaseDialog {

    Button backToGameButton;
    Button downloadButton;
    Context context;
    private ChargePointInfo chargePointInfo;
    String countdownText;
    TextView countdownView;
    /**
     * Starts at 0 and is set to 3 by the constructor, matching the literal "3" used for the first
     * countdown text.
     */
    int countdown = 0;
    /**
     * Nothing in this class creates the timer, which is why dismiss checks it for null before
     * cancelling.
     */
    Timer countdownTimer;
    private ImageView paymentIconView;
    private TextView paymentNameView;
    private TextView paymentPriceView;
    private TextView paymentBriefView;
    private TextView paymentTelView;
    private TextView paymentCorporationView;
    private TextView phoneNumView;
    private String phoneNumber;
    private String payOrderId;
    View.OnFocusChangeListener focusListener = new PaySuccessFocusListener(this);
    private TextView resultInfoView;
    private TextView resultPromptView;
    private TextView userStatusView;

    /**
     * The handler is bound to the main looper, so the messages it handles run on the UI thread
     * whatever thread sends them.
     */
    Handler handler = new PaySuccessHandler(this, android.os.Looper.getMainLooper());

    /**
     * payOrderId is the order id used to look up the charge point. phoneNumber is the phone number
     * shown masked in the result text.
     */
    public PaySuccessDialog(Context context, String payOrderId, String phoneNumber) {
        super(context, R.style.PayBaseDialog, R.layout.dialog_pay_result_success, 1);
        this.context = context;
        this.payOrderId=payOrderId;
        this.phoneNumber = phoneNumber;
        chargePointInfo = PayBillingManager.getmChargePointInfo(payOrderId);
        PluginResourceHelper.hookContext(this.context);
        this.userStatusView = (TextView) getContentView().findViewById(R.id.tv_user_status);
        // This masked number is shown only when it is exactly 11 characters. The phoneNumber below
        // is masked with no length check.
        String storedPhone = UserDataStore.getPhoneNumber(getContext());
        if(storedPhone != null && storedPhone.length() == 11){
        	userStatusView.setText(StringUtil.maskPhone(storedPhone));
        }
        // Back is hidden, leaving back-to-game as the only button wired here.
        getContentView().findViewById(R.id.btn_back).setVisibility(View.GONE);
        this.backToGameButton = (Button) getContentView().findViewById(R.id.btn_back_togame);
        this.paymentIconView = (ImageView) getContentView().findViewById(R.id.iv_payment);
        this.paymentNameView = (TextView) getContentView().findViewById(R.id.tv_payment_name);
        this.paymentPriceView = (TextView) getContentView().findViewById(R.id.tv_payment_price);
        this.paymentBriefView = (TextView) getContentView().findViewById(R.id.tv_payment_brief);
        this.paymentTelView = (TextView) getContentView().findViewById(R.id.tv_payment_tel);
        this.paymentCorporationView = (TextView) getContentView().findViewById(R.id.tv_payment_corporation);
        this.resultInfoView = (TextView) getContentView().findViewById(R.id.tv_pay_result_info);
        this.resultPromptView = (TextView) getContentView().findViewById(R.id.tv_pay_result_prompt);
        this.downloadButton = (Button) getContentView().findViewById(R.id.tv_pay_result_download);
        this.countdownView = (TextView) getContentView().findViewById(R.id.tv_pay_result_countdown);
        this.phoneNumView = (TextView) getContentView().findViewById(R.id.tv_pay_result_phonenum);
        // phoneNumber is inserted into the success phone-info format string after maskPhone.
        this.phoneNumView.setText(String.format(context.getResources().getString(R.string.dialog_pay_result_success_phone_info), StringUtil.maskPhone(phoneNumber)));
        TextView tv_version = (TextView) getContentView().findViewById(R.id.tv_version);
        tv_version.setText(context.getResources().getString(R.string.sdkversion));
        this.countdownText = context.getResources().getString(R.string.dialog_pay_result_countdown);
        // countdown and the formatted text must agree: with a value of 3, countdownText is
        // formatted with "3". Changing one means changing the other.
        this.countdown = 3;
        String initialCountdown = String.format(countdownText, "3");
        countdownView.setText(initialCountdown);
        // INVISIBLE keeps the label's layout space, unlike GONE, so revealing it later does not
        // shift the other views.
        countdownView.setVisibility(View.INVISIBLE);
        if (chargePointInfo != null) {
            this.paymentNameView.setText(this.chargePointInfo.getPropsName());
            this.paymentPriceView.setText(String.valueOf(this.chargePointInfo.getTotalFee()));
            this.paymentBriefView.setText(this.chargePointInfo.getPropsBrief());
            try {
                int iconSize = context.getResources().getDimensionPixelSize(R.dimen.payment_icon_size);
                int iconRadius = context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
                String icon = chargePointInfo.getProPicPath();
                Bitmap bitmap = null;
                InputStream iconStream = PluginResourceHelper.getHostResources().getAssets().open(icon);
                // The decoded bitmap is rounded to iconSize by iconSize with corner radius
                // iconRadius before it is set on the view.
                bitmap = BitmapFactory.decodeStream(iconStream);
                iconStream.close();
                ((ImageView) findViewById(R.id.iv_payment)).setImageBitmap(BitmapUtil.getRoundedCornerBitmap(bitmap, iconRadius, iconSize, iconSize));
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.paymentTelView.setText(String.format(context.getResources().getString(R.string.p5_tv_pay_phone_number), chargePointInfo.getServiceTel()));
            this.paymentCorporationView.setText(this.chargePointInfo.getGameProvider());
            // When chargePointInfo is null, this result text is never set and the layout default
            // remains.
            this.resultInfoView.setText(String.format(context.getResources().getString(R.string.dialog_pay_result_success_info), this.chargePointInfo.getPropsName()));
        } else {
            logDebug("======mChargePointInfo is null====", true);
        }
        setOnShowListener(new PaySuccessShowListener(this));
        this.backToGameButton.setOnFocusChangeListener(this.focusListener);
        this.backToGameButton.setOnClickListener(new PaySuccessBackClickListener(this));
        // The context is restored before the pay result is reset, so the billing manager call runs
        // outside the hook pair.
        PluginResourceHelper.restoreContext(this.context);
        // Sets the shared result to 0 when the dialog is built, so dismiss reports 0 unless some
        // other code changes it first.
        PayBillingManager.getmPayResultInfo().setPayResult(0);
    }

    /**
     * Each call starts a new thread for a report runnable that holds the dialog, so calling this
     * twice runs it twice.
     */
    static void startBackgroundTask(PaySuccessDialog dialog) {
        new Thread(new PaySuccessReportRunnable(dialog)).start();
    }

    // Opens the center login when the network is available, otherwise shows an error and closes.
    static void openCenter(PaySuccessDialog dialog) {
        // Both strings are read inside the hook pair, and the context is restored before any Toast
        // or TvInstallCenter call.
        PluginResourceHelper.hookContext(dialog.context);
        boolean networkAvailable = NetworkUtil2.isNetworkAvailable(dialog.context);
        String loginText = dialog.context.getResources().getString(R.string.dialog_pay_install_client_login_3);
        String networkErrorText = dialog.context.getResources()
                .getString(R.string.dialog_pay_login_failed_network_error);
        PluginResourceHelper.restoreContext(dialog.context);
        if (!networkAvailable) {
            try {
                // The toast is wrapped in a try block so that a failure to show it does not stop
                // the dismiss that follows.
                Toast.makeText(dialog.context.getApplicationContext(), networkErrorText, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        } else {
            // The instance is obtained first, then a callback that holds this dialog is
            // registered, and only then does the download progress start with the login text.
            TvInstallCenter.getInstance(dialog.context);
            TvInstallCenter.setInstallListener(new PaySuccessCenterCallback(dialog));
            TvInstallCenter.getInstance(dialog.context).showDownloadProgress(loginText);
        }
    }

    @Override
    public void dismiss() {
        // The timer is null when no countdown was started, so the check avoids a
        // NullPointerException.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        TvHomeSDK.setIsPaying(false);
        // This runs on every dismiss, including the back key and the network-error path in
        // openCenter, so each of them reports the result.
        TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
       // Resets the system-key flag so key events are no longer treated as system events once the
       // dialog closes.
       OPD_Agent.setIsSystemKeyEvent(false);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
    	// The back key goes through dismiss so that the timer is cancelled and the result is
    	// reported.
    	dismiss();
    }
}
