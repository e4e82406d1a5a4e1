/*
 * Builds and shows a dialog reporting a failed payment for one order. The constructor looks up the
 * order's charge point through PayBillingManager and fills in the product name, price, brief,
 * icon, service phone and provider. It shows the stored phone number masked, and attaches focus
 * and click listeners that each hold this dialog to the give-up and retry buttons. showFailReason
 * chooses a failure message from a result code and then calls show. Every resource and view lookup
 * in both methods sits between PluginResourceHelper.hookContext and restoreContext.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.io.IOException;
import java.io.InputStream;
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * retryButton, resultCallback and payOrderId are package-private, so same-package classes such as
 * the listeners built here can read them from the dialog they are given.
 */
public class PayFailedDialog extends BaseDialog {
    private Button backButton;
    private Button giveUpButton;
    private ChargePointInfo chargePointInfo;
    private Context context;
    Button retryButton;
    com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback resultCallback;
    private ImageView paymentIconView;
    private TextView paymentNameView;
    private TextView paymentPriceView;
    private TextView paymentBriefView;
    private TextView paymentTelView;
    private TextView paymentCorporationView;
    private TextView userStatusView;

    String payOrderId;
    /**
     * The same listener instance is attached to both the give-up and retry buttons, and it is
     * built at field initialization with a reference to this dialog.
     */
    private View.OnFocusChangeListener focusListener = new FocusHighlightListener(this);

    public PayFailedDialog(Context context, String payOrderId, com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback resultCallback) {
        super(context, R.style.PayBaseDialog, R.layout.dialog_pay_result_failed, 1);
        this.context = context;
        this.payOrderId = payOrderId;
        // The lookup can return null, and the branch further down then logs instead of filling the
        // product views.
        chargePointInfo = PayBillingManager.getmChargePointInfo(this.payOrderId);
        this.resultCallback = resultCallback;
        // All resource and view lookups below sit between hookContext and
        // restoreContext; keep new lookups inside this pair.
        PluginResourceHelper.hookContext(this.context);
        this.userStatusView = (TextView) getContentView().findViewById(R.id.tv_user_status);
        this.paymentIconView = (ImageView) getContentView().findViewById(R.id.iv_payment);
        this.paymentNameView = (TextView) getContentView().findViewById(R.id.tv_payment_name);
        this.paymentPriceView = (TextView) getContentView().findViewById(R.id.tv_payment_price);
        this.paymentBriefView = (TextView) getContentView().findViewById(R.id.tv_payment_brief);
        this.paymentTelView = (TextView) getContentView().findViewById(R.id.tv_payment_tel);
        this.paymentCorporationView = (TextView) getContentView().findViewById(R.id.tv_payment_corporation);
        TextView tv_version = (TextView) getContentView().findViewById(R.id.tv_version);
        tv_version.setText(this.context.getResources().getString(R.string.sdkversion));
        this.giveUpButton = (Button) getContentView().findViewById(R.id.btn_giveup);
        this.retryButton = (Button) getContentView().findViewById(R.id.btn_retry);
        this.backButton = (Button) getContentView().findViewById(R.id.btn_back);
        // Only give-up and retry are offered. Retry is made focusable in both modes so remote or
        // keyboard focus can land on it.
        this.backButton.setVisibility(View.GONE);
        this.retryButton.setVisibility(View.VISIBLE);
        this.retryButton.setFocusable(true);
        this.retryButton.setFocusableInTouchMode(true);
        String storedPhone = UserDataStore.getPhoneNumber(getContext());
        // The number must be exactly 11 characters to be shown; any other length, or null, leaves
        // the layout's own text in userStatusView.
        if(storedPhone!= null && storedPhone.length() == 11){
        	userStatusView.setText(StringUtil.maskPhone(storedPhone));
        }
        if (this.chargePointInfo != null) {
            this.paymentNameView.setText(this.chargePointInfo.getPropsName());
            // The total fee is shown as its plain String.valueOf form, with no currency or decimal
            // formatting.
            this.paymentPriceView.setText(String.valueOf(this.chargePointInfo.getTotalFee()));
            this.paymentBriefView.setText(this.chargePointInfo.getPropsBrief());
            try {
                int iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.payment_icon_size);
                int iconRadius = this.context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
                String icon = this.chargePointInfo.getProPicPath();
                Bitmap bitmap = null;
                // The icon path is opened from the host's assets, not the plugin's. An IOException
                // skips only the icon, and the phone and provider text after this block are still
                // set.
                InputStream iconStream = PluginResourceHelper.getHostResources().getAssets().open(icon);
                try {
                    bitmap = BitmapFactory.decodeStream(iconStream);
                } finally {
                    // Closing in finally releases the stream even when decoding throws.
                    iconStream.close();
                }
                ((ImageView) findViewById(R.id.iv_payment)).setImageBitmap(BitmapUtil.getRoundedCornerBitmap(bitmap, iconRadius, iconSize, iconSize));
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.paymentTelView.setText(String.format(this.context.getResources().getString(R.string.p5_tv_pay_phone_number), this.chargePointInfo.getServiceTel()));
            this.paymentCorporationView.setText(this.chargePointInfo.getGameProvider());
        } else {
        	GameLog.log(this, "====mChargePointInfo is null!!!!!=======", true,2);
        }
        setOnShowListener(new PayFailedShowListener(this));
        this.giveUpButton.setOnFocusChangeListener(this.focusListener);
        this.retryButton.setOnFocusChangeListener(this.focusListener);
        // With a null callback, both buttons still get the focus listener but no click listener,
        // so clicks do nothing here.
        if (this.resultCallback != null) {
            this.giveUpButton.setOnClickListener(new PayFailedCloseListener(this));
            this.retryButton.setOnClickListener(new PayFailedRetryListener(this));
        }
        PluginResourceHelper.restoreContext(this.context);
    }

    /**
     * Maps a payment result code to a message string and shows it; for example, 204 and 601107
     * both select dialog_pay_result_fail_over. Any code not listed hides the message view. The
     * dialog is then shown.
     */
    public final void showFailReason(int payResult) {
        PluginResourceHelper.hookContext(this.context);
        TextView failMsg = (TextView) getContentView().findViewById(R.id.tv_pay_result_fail);
        switch (payResult) {
            case 204:
            case 601107:
                failMsg.setText(R.string.dialog_pay_result_fail_over);
                failMsg.setVisibility(View.VISIBLE);
                break;
            case 205:
            case 601108:
                failMsg.setText(R.string.dialog_pay_result_fail_over_month);
                failMsg.setVisibility(View.VISIBLE);
                break;
            case 1124:
            case 201006:
            case 601096:
                failMsg.setText(R.string.dialog_pay_result_fail_message);
                failMsg.setVisibility(View.VISIBLE);
                break;
            case 600077:
                failMsg.setText(R.string.dialog_pay_result_fail_pwderr);
                failMsg.setVisibility(View.VISIBLE);
                break;
            case 201242:
                failMsg.setText(R.string.dialog_pay_result_fail_vcode);
                failMsg.setVisibility(View.VISIBLE);
                break;
            case 201301:
            	failMsg.setText(R.string.dialog_pay_result_fail_cancel_order);
                failMsg.setVisibility(View.VISIBLE);
                break;
            case 201299:
            	failMsg.setText(R.string.dialog_pay_result_fail_timeout);
                failMsg.setVisibility(View.VISIBLE);
                break;
            default:
                failMsg.setVisibility(View.GONE);
                break;
        }
        PluginResourceHelper.restoreContext(this.context);
        // show is called only after restoreContext, so the context is back in its normal state
        // before the dialog appears.
        show();
    }
}
