/*
 * Builds and shows the payment-failed dialog for one charge point. The constructor looks up the
 * charge point info by id, finds the layout's views and fills them with the item name, price,
 * brief, rounded icon, service phone and provider. When the stored phone number is exactly 11
 * characters it also shows that number masked. Every resource and view lookup happens between
 * PluginResourceHelper.hookContext and restoreContext, so any new resource access must stay inside
 * that pair. The retry button is shown and made focusable while back is hidden, and showResult
 * optionally reveals an extra failure line before showing the dialog.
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
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.UserSession;

import java.io.IOException;
import java.io.InputStream;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class P5_PayFailedDialog extends BaseDialog
{
  private Context context;
  /**
   * Null when PayBillingManager has no info for chargePointId; the constructor then skips every
   * charge-point field and only logs.
   */
  private ChargePointInfo chargePointInfo;
  String chargePointId;
  PayResultCallback payCallback;

  private TextView userStatusView;
  private ImageView paymentIcon;
  private TextView paymentNameView;
  private TextView paymentPriceView;
  private TextView paymentBriefView;
  private TextView paymentTelView;
  private TextView paymentCorporationView;
  private Button giveUpButton;
  Button retryButton;

  private Button backButton;

  /**
   * One listener instance, built with this dialog, is attached to both the give-up and the retry
   * button.
   */
  private View.OnFocusChangeListener focusListener = new FocusChangeHandler(this);

  public P5_PayFailedDialog(Context context2, String chargePointId, PayResultCallback payCallback)
  {
    super(context2, R.style.PayBaseDialog,
           R.layout.p5_dialog_pay_result_failed,
           1);
    this.context = context2;
    this.chargePointId = chargePointId;
    this.chargePointInfo = PayBillingManager.getmChargePointInfo(this.chargePointId);
    this.payCallback = payCallback;

    // Switches the context to the plugin's resources; restoreContext at the end of the constructor
    // undoes it.
    PluginResourceHelper.hookContext(this.context);

    this.userStatusView = ((TextView)getContentView().findViewById(R.id.tv_user_status));

    this.paymentIcon = ((ImageView)getContentView().findViewById(R.id.iv_payment));
    this.paymentNameView = ((TextView)getContentView().findViewById(R.id.tv_payment_name));
    this.paymentPriceView = ((TextView)getContentView().findViewById(R.id.tv_payment_price));
    this.paymentBriefView = ((TextView)getContentView().findViewById(R.id.tv_payment_brief));
    this.paymentTelView = ((TextView)getContentView().findViewById(R.id.tv_payment_tel));
    this.paymentCorporationView = ((TextView)getContentView().findViewById(R.id.tv_payment_corporation));

    ((TextView)getContentView().findViewById(R.id.tv_version)).setText(this.context.getResources().getString(R.string.sdkversion));

    this.giveUpButton = ((Button)getContentView().findViewById(R.id.btn_giveup));
    retryButton = ((Button)getContentView().findViewById(R.id.btn_retry));
    backButton = ((Button) getContentView().findViewById(R.id.btn_back));

    // Back is hidden and retry made visible and focusable, so the remote can move focus between
    // give-up and retry.
    backButton.setVisibility(View.GONE);
    retryButton.setVisibility(View.VISIBLE);
    retryButton.setFocusable(true);
    retryButton.setFocusableInTouchMode(true);

    String phoneNum = UserDataStore.getPhoneNumber(getContext());

    // Any other length, or null, leaves the layout's default text in the user status view.
    if ((phoneNum != null) && (phoneNum.length() == 11))
      this.userStatusView.setText(StringUtil.maskPhone(phoneNum));
    ImageView inicon;

    if (this.chargePointInfo != null) {
      this.paymentNameView.setText(this.chargePointInfo.getPropsName());
      // The fee is shown as String.valueOf of getTotalFee with no currency or decimal formatting.
      this.paymentPriceView.setText(String.valueOf(this.chargePointInfo.getTotalFee()));
      this.paymentBriefView.setText(this.chargePointInfo.getPropsBrief());
      Bitmap inicon2;
      try {
          // Both sizes are pixel values from dimension resources; the icon is scaled to a
          // size×size square with rounded corners of radius corner.
          final int size = this.context.getResources().getDimensionPixelSize(R.dimen.payment_icon_size);
          final int corner = this.context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
  		  final String iconPath = chargePointInfo.getProPicPath();
  		  // The icon path is opened from the SDK resources' assets, not from the dialog context's
  		  // assets.
  		  InputStream iconStream = UserSession.getSdkResources().getAssets().open(iconPath);
  		  Bitmap bitmap;
  		  // The finally block closes the stream even when decoding throws.
  		  try {
  		    bitmap = BitmapFactory.decodeStream(iconStream);
  		  } finally {
  		    iconStream.close();
  		  }
  		  inicon = (ImageView) findViewById(R.id.iv_payment);
  		  inicon2 = BitmapUtil.getRoundedCornerBitmap(bitmap, corner, size, size);
  		  inicon.setImageBitmap(inicon2);
  	} catch (IOException e2) {
  			e2.printStackTrace();
  	}
      
      // The service phone is inserted into the p5_tv_pay_phone_number format string.
      this.paymentTelView.setText(
        String.format(
        this.context.getResources().getString(R.string.p5_tv_pay_phone_number), 
        new Object[] { 
        this.chargePointInfo.getServiceTel() }));

      this.paymentCorporationView.setText(this.chargePointInfo.getGameProvider());
    } else {
      GameLog.log(this, "====mChargePointInfo is null!!!!!=======", 
        true, 
        2);
    }

    setOnShowListener(new ShowListener(this));

    this.giveUpButton.setOnFocusChangeListener(this.focusListener);
    this.giveUpButton.setOnClickListener(new GiveUpClickListener(this));
    this.retryButton.setOnFocusChangeListener(this.focusListener);
    this.retryButton.setOnClickListener(new RetryClickListener(this));

    // Restores the context hooked at the start, after all resource lookups are done.
    PluginResourceHelper.restoreContext(this.context);
  }

  public final void showResult(int result)
  {
    // Only result code 201242 changes the layout: it reveals the failure line with the
    // verification-code message, using the same hook/restore pair around the resource access.
    if (result == 201242) {
      PluginResourceHelper.hookContext(this.context);
      TextView textView = (TextView)getContentView().findViewById(R.id.tv_pay_result_fail);
      textView.setVisibility(View.VISIBLE);
      textView.setText(R.string.dialog_pay_result_fail_vcode);
      PluginResourceHelper.restoreContext(this.context);
    }
    // The dialog is shown for every result code, with or without the extra line.
    show();
  }
}
