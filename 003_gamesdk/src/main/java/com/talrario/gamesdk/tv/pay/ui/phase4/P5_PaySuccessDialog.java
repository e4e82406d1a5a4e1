/*
 * Builds the payment-success dialog, and constructing it also records the payment result and sends
 * a report. The constructor fills the same charge-point fields as the failed dialog, plus a
 * success line naming the item. It then picks one of two layouts: without the client installed it
 * shows a prompt and a download button; otherwise it sets countdown to 4 and shows the countdown
 * view. After setup it stores result 0 in the shared pay result info, fills the report fields and
 * posts message 46 to the billing handler. dismiss cancels any timer, clears the paying flag,
 * delivers the result info to the home SDK callback and resets the system key flag. The back key
 * goes through the same dismiss path.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.BitmapUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.center.ClientLoginManager;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.user.UserSession;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import com.talrario.gamesdk.util.NetworkUtil2;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class P5_PaySuccessDialog extends BaseDialog
{
  Context context;
  private ChargePointInfo chargePointInfo;
  private String chargePointId;
  /**
   * Stays 0 when the client is not installed; set to 4 in the constructor otherwise.
   */
  int countdown = 0;
  /**
   * Not set in this class; dismiss cancels it only when it is non-null.
   */
  Timer countdownTimer;

  private TextView userStatusView;
  private ImageView paymentIcon;
  private TextView paymentNameView;
  private TextView paymentPriceView;
  private TextView paymentBriefView;
  private TextView paymentTelView;
  private TextView paymentCorporationView;
  private TextView payResultInfoView;
  private TextView payResultPromptView;
  Button backToGameButton;
  Button downloadButton;
  TextView countdownView;
  /**
   * Format text for the countdown view, loaded in the constructor while the plugin context is
   * hooked.
   */
  String countdownText;
  View.OnFocusChangeListener focusListener = new FocusChangeListener(this);

  /**
   * Built with this dialog, like the focus and click listeners.
   */
  Handler handler = new CountdownHandler(this);

  public P5_PaySuccessDialog(Context context2, String chargePointId) {

    super(context2, R.style.PayBaseDialog,
          R.layout.p5_dialog_pay_result_success,
          1);
    this.context = context2;
    this.chargePointId = chargePointId;
    this.chargePointInfo = PayBillingManager.getmChargePointInfo(this.chargePointId);

    PluginResourceHelper.hookContext(this.context);
    this.userStatusView = ((TextView)getContentView().findViewById(R.id.tv_user_status));

    String phoneNum = UserDataStore.getPhoneNumber(getContext());

    if ((phoneNum != null) && (phoneNum.length() == 11)) {
      this.userStatusView.setText(StringUtil.maskPhone(phoneNum));
    }

    // The back button is hidden; only back-to-game gets listeners here.
    getContentView().findViewById(R.id.btn_back).setVisibility(View.GONE);
    this.backToGameButton = ((Button)getContentView().findViewById(R.id.btn_back_togame));
    this.paymentIcon = ((ImageView)getContentView().findViewById(R.id.iv_payment));
    this.paymentNameView = ((TextView)getContentView().findViewById(R.id.tv_payment_name));
    this.paymentPriceView = ((TextView)getContentView().findViewById(R.id.tv_payment_price));
    this.paymentBriefView = ((TextView)getContentView().findViewById(R.id.tv_payment_brief));
    this.paymentTelView = ((TextView)getContentView().findViewById(R.id.tv_payment_tel));
    this.paymentCorporationView = ((TextView)getContentView().findViewById(R.id.tv_payment_corporation));
    this.payResultInfoView = ((TextView)getContentView().findViewById(R.id.tv_pay_result_info));
    this.payResultPromptView = ((TextView)getContentView().findViewById(R.id.tv_pay_result_prompt));
    this.downloadButton = ((Button)getContentView().findViewById(R.id.tv_pay_result_download));
    this.countdownView = ((TextView)getContentView().findViewById(R.id.tv_pay_result_countdown));
    ((TextView)getContentView().findViewById(R.id.tv_version)).setText(this.context.getResources().getString(R.string.sdkversion));
    this.countdownText = this.context.getResources().getString(R.string.dialog_pay_result_countdown);
    ImageView inicon;
    // Exactly one of the two result layouts becomes visible: the download prompt or the countdown.
    if (!PayBillingManager.isClientInstalled()) {
      this.payResultPromptView.setVisibility(View.VISIBLE);
      this.downloadButton.setVisibility(View.VISIBLE);
    }
    else {
      this.countdown = 4;
      this.countdownView.setVisibility(View.VISIBLE);
    }
    Bitmap bm2;
    if (this.chargePointInfo != null) {
      this.paymentNameView.setText(this.chargePointInfo.getPropsName());
      this.paymentPriceView.setText(String.valueOf(this.chargePointInfo.getTotalFee()));
      this.paymentBriefView.setText(this.chargePointInfo.getPropsBrief());
      try {
      	final int size = this.context.getResources().getDimensionPixelSize(R.dimen.payment_icon_size);
      	final int corner = this.context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
		final String iconPath = chargePointInfo.getProPicPath();
		InputStream iconStream = UserSession.getSdkResources().getAssets().open(iconPath);
		Bitmap bitmap = BitmapFactory.decodeStream(iconStream);
		iconStream.close();
		// Looked up with the dialog's findViewById and the same id as paymentIcon.
		inicon = (ImageView) findViewById(R.id.iv_payment);
		bm2 = BitmapUtil.getRoundedCornerBitmap(bitmap, corner, size, size);
		inicon.setImageBitmap(bm2);
		} catch (IOException e2) {
	  			e2.printStackTrace();
	    }
      this.paymentTelView.setText(
        String.format(
        this.context.getResources().getString(R.string.p5_tv_pay_phone_number), 
        new Object[] { 
        this.chargePointInfo.getServiceTel() }));

      this.paymentCorporationView.setText(this.chargePointInfo.getGameProvider());
      // The success info line is the dialog_pay_result_success_info format with the item name
      // inserted.
      this.payResultInfoView.setText(String.format(
        this.context.getResources().getString(R.string.dialog_pay_result_success_info), 
        new Object[] { this.chargePointInfo.getPropsName() }));
    } else {
      logDebug("======mChargePointInfo is null====", Boolean.valueOf(true));
    }
    setOnShowListener(new SuccessShowListener(this));

    this.backToGameButton.setOnFocusChangeListener(this.focusListener);
    this.backToGameButton.setOnClickListener(new BackToGameClickListener(this));

    
    // Restored before the reporting steps, which read no resources.
    PluginResourceHelper.restoreContext(this.context);

    // Stores result 0 in the shared pay result info; dismiss later passes that same object to
    // onPayResult.
    PayBillingManager.getmPayResultInfo().setPayResult(0);

    // Elapsed whole seconds since the pay start time, truncated by integer division: a payment
    // started 12,500 ms earlier gives "12".
    long payDuration = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000L;
    TvHomeSDK.getReportInfo().setPayDuration(payDuration + "");
    TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
    // Seconds since TvHomeSDK.getsTime(), computed with the same truncation.
    TvHomeSDK.getReportInfo().setEventInvokeTime((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L + "");
    TvHomeSDK.getReportInfo().setEventId("E0002_4");

    Message msg = Message.obtain();
    // The message carries TvHomeSDK.cloneReportInfo() rather than the live getReportInfo() object.
    msg.what = 46;
    msg.obj = TvHomeSDK.cloneReportInfo();
    PayBillingManager.getSendBillingHandler().sendMessage(msg);
    logDebug("PaySuccessDialog reportSuccessLog eventID: E0002_4, logInfo: " + TvHomeSDK.getReportInfo().toString(),
      Boolean.valueOf(BillingSDK.DEBUG));
  }

  // Without a network shows an error and closes; otherwise starts the client login.
  static void showClientLogin(P5_PaySuccessDialog dialog)
  {
    // Both strings are read while hooked, and the context is restored before the toast or login
    // runs.
    PluginResourceHelper.hookContext(dialog.context);
    boolean networkAvailable = NetworkUtil2.isNetworkAvailable(dialog.context);
    String loginPrompt = dialog.context.getResources().getString(R.string.dialog_pay_install_client_login_3);
    String networkError = dialog.context.getResources().getString(R.string.dialog_pay_login_failed_network_error);
    PluginResourceHelper.restoreContext(dialog.context);
    if (!networkAvailable) {
      try {
        // Any exception from the toast is printed so that dismiss below still runs.
        Toast.makeText(dialog.context.getApplicationContext(), networkError, Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Dismissing here also delivers the stored pay result through dismiss.
      dialog.dismiss();
    } else {
      // The instance is created for this context before the static listener is set and showLogin
      // is called on it.
      ClientLoginManager.getInstance(dialog.context);
      ClientLoginManager.setLoginListener(new ClientLoginListener(dialog));
      ClientLoginManager.getInstance(dialog.context).showLogin(loginPrompt);
    }
  }

  @Override
  public void dismiss()
  {
    // The timer is cancelled first so that it does not keep running after the dialog closes.
    if (this.countdownTimer != null) {
      this.countdownTimer.cancel();
    }

    TvHomeSDK.setIsPaying(false);
    // Every call to dismiss hands the current pay result info to the home SDK callback.
    TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());

    OPD_Agent.setIsSystemKeyEvent(false);
    super.dismiss();
  }

  @Override
  public void onBackPressed()
  {
    // Routes the back key through dismiss, so the timer, the paying flag and the result callback
    // are handled the same way as on other closes.
    dismiss();
  }
}
