/*
 * Shows a QR-code payment screen for one charge point and tracks it until it closes. The
 * constructor fills in item details from PayBillingManager, wires focus and click listeners, and
 * starts a QR request on a single-thread executor, while PayScanHandler runs on the main looper.
 * show and dismiss bracket the session: show reports E0002_0 and sets the system-key and paying
 * flags, and dismiss stops the executor, timer and give-up dialog and reports E0002_3. The
 * dismissed, scanning and suppressPolling flags gate the delayed result query and the polling
 * started on login changes.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.openpad.api.OPD_Agent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PayScanDialog extends BaseDialog {
  private View loginUserView;

  /**
   * Bound to the main looper, so posted tasks such as hideTask run on the UI thread.
   */
  Handler handler;

  Button backButton;
  String chargePointId;
  
  /** Whether the dialog is dismissed. */
  boolean dismissed;

  TextView timeoutErrorView;

  /**
   * When true, onRelogin and onLoginOut return without calling pollPayResult.
   */
  boolean suppressPolling;

  /**
   * Starts true; pollPayResult and dismiss clear it.
   */
  boolean scanning;

  /**
   * 二维码图片
   */
  ImageView qrImageView;

  /**
   * Pixel width read from the two_dimen_code_width dimension in the constructor.
   */
  int codeWidth;

  TextView getFailedView;

  /**
   * Created by each startScanThread call; dismiss shuts it down.
   */
  ExecutorService executor;

  private View.OnFocusChangeListener focusListener;

  /**
   * Replaced on each back press; dismiss closes it if it is still showing.
   */
  PayGiveUpDialog giveUpDialog;

  /**
   * The context this dialog is in.
   */
  Context context;

  /**
   * Cancelled by onRelogin and dismiss; dismiss also purges it.
   */
  Timer scanTimer;

  private TextView tipText;
  /**
   * A ScanResultQueryRunnable created lazily; scheduleHideTask keeps at most one pending run of it
   * on the handler.
   */
  Runnable hideTask;

  private TextView userStatusView;

  private com.talrario.gamesdk.tv.center.InstallListener centerManager;

  public PayScanDialog(Context context, String chPointID) {
    super(context, com.talrario.gamesdk.R.style.PayBaseDialog, com.talrario.gamesdk.R.layout.dialog_pay_scan, 1);
    // dismissed starts true, so scheduleHideTask does nothing until show clears it.
    dismissed = true;
    scanning = true;
    focusListener = new ScanFocusListener(this);
    handler = new PayScanHandler(this, Looper.getMainLooper());

    this.context = context;
    this.chargePointId = chPointID;
    // Every resource lookup below runs against the hooked plugin context until restoreContext at
    // the end of the constructor.
    PluginResourceHelper.hookContext(this.context);
    TextView paymentNameView = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_payment_name);
    TextView paymentPriceView = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_payment_price);
    TextView paymentRuleView = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_payment_brief);
    TextView paymentTelView = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_payment_tel);
    TextView paymentCorporationView = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_payment_corporation);
    // chargePointId must map to charge point info in PayBillingManager, since the returned
    // object's getters are called without a null check.
    final ChargePointInfo cpi = PayBillingManager.getmChargePointInfo(chargePointId);
    paymentNameView.setText(cpi.getPropsName());
    paymentPriceView.setText(String.valueOf(cpi.getTotalFee()));
    paymentRuleView.setText(cpi.getPropsBrief());
    String paymentTelTip =
        String.format(this.context.getResources().getString(R.string.p5_tv_pay_phone_number), cpi.getServiceTel());
    paymentTelView.setText(paymentTelTip);
    paymentCorporationView.setText(cpi.getGameProvider());
    
    // The icon is optional: an IOException from opening the asset is printed, and the dialog is
    // built without it.
    try {
      int paymentIconSize = this.context.getResources().getDimensionPixelSize(com.talrario.gamesdk.R.dimen.payment_icon_size);
      int chargeInfoIconCorner = this.context.getResources().getDimensionPixelSize(R.dimen.charge_info_icon_corner);
      String path = cpi.getProPicPath();
      // The picture path comes from the charge point and is opened from the host app's assets, not
      // the plugin's.
      InputStream picStream = PluginResourceHelper.getHostResources().getAssets().open(path);
      Bitmap pic;
      try {
        pic = BitmapFactory.decodeStream(picStream);
      } finally {
        // finally closes the stream even when decoding throws.
        picStream.close();
      }
      // Rounds the corners with the charge_info_icon_corner radius and sizes the bitmap to a
      // square of payment_icon_size pixels.
      Bitmap cornerIcon =
          com.talrario.gamesdk.common.BitmapUtil.getRoundedCornerBitmap(pic, chargeInfoIconCorner, paymentIconSize, paymentIconSize);
      ImageView priceIcon = (ImageView) findViewById(R.id.iv_payment);
      priceIcon.setImageBitmap(cornerIcon);
    } catch (IOException e) {
      e.printStackTrace();
    }
    backButton = (Button) getContentView().findViewById(com.talrario.gamesdk.R.id.btn_back_pay);
    // Left from the back button and right from the user status view link the two, so the D-pad
    // moves between them.
    backButton.setNextFocusLeftId(com.talrario.gamesdk.R.id.tv_user_status_pay);
    loginUserView = getContentView().findViewById(com.talrario.gamesdk.R.id.rl_login_user);

    loginUserView = getContentView().findViewById(com.talrario.gamesdk.R.id.rl_login_user);
    userStatusView = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_user_status_pay);
    userStatusView.setNextFocusRightId(com.talrario.gamesdk.R.id.btn_back_pay);
    userStatusView.setText(StringUtil.maskPhone(UserSession.getInstance().getPhoneNumber()));
    userStatusView.setVisibility(View.VISIBLE);

    codeWidth = this.context.getResources().getDimensionPixelSize(com.talrario.gamesdk.R.dimen.two_dimen_code_width);
    qrImageView = (ImageView) getContentView().findViewById(com.talrario.gamesdk.R.id.dialog_pay_scan);
    tipText = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_two_dimension_code);
    // The formatted tip must contain the inserted three-character word; if indexOf returned -1,
    // setSpan would throw IndexOutOfBoundsException.
    String info = String.format(this.context.getResources().getString(com.talrario.gamesdk.R.string.p5_dialog_scanpay_only_info), "支付宝");
    int modifyIndex = info.indexOf("支付宝");
    SpannableString spannableString = new SpannableString(info);
    // All three spans cover exactly that word, from modifyIndex to modifyIndex + 3, giving it 22
    // dip text, blue colour and bold.
    spannableString.setSpan(new AbsoluteSizeSpan(22, true),
            modifyIndex, modifyIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#168BE7")),
            modifyIndex, modifyIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new StyleSpan(Typeface.BOLD),
            modifyIndex, modifyIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tipText.setText(spannableString);
    timeoutErrorView = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_two_dimension_scan_timeout_error);
    getFailedView = (TextView) getContentView().findViewById(com.talrario.gamesdk.R.id.tv_two_dimension_scan_get_failed);
    TextView tv_version = (TextView) getContentView().findViewById(R.id.tv_version);
    tv_version.setText(context.getResources().getString(R.string.sdkversion));
    // Draws the user icon and the campaign dot once before the dialog is shown.
    onRefreshRedOval();
    setOnShowListener(new OtherAppErrorShowListener(this));
    
    backButton.setOnFocusChangeListener(focusListener);
    backButton.setOnClickListener(new ExitClickListener(this));

    userStatusView.setOnFocusChangeListener(focusListener);
    userStatusView.setOnClickListener(new ShowCampaignClickListener(this));

    // The QR request starts here, before show is called.
    startScanThread();
    PluginResourceHelper.restoreContext(context);
  }

  /**
   * Opens a PayFailedDialog for the same charge point, with a PayCallback tied to this dialog, and
   * shows the reason for errorCode.
   */
  static void showPayFailedDialog(PayScanDialog dialog, int errorCode) {
    new PayFailedDialog(dialog.context, dialog.chargePointId, new PayCallback(dialog)).showFailReason(errorCode);
  }

  /**
   * Fills the shared report info for a pay event and sends it to the billing handler as message
   * 46.
   */
  private void reportEventLog(String eventID) {
    if ("E0002_0".equals(eventID))
    {
      // E0002_0 marks the start: it stores the start time that later events measure from and
      // reports a zero duration.
      LogReportUtil.sPayStartTime = System.currentTimeMillis();
      TvHomeSDK.getReportInfo().setPayDuration("0");
    }
    else
    {
      // Whole seconds since the start, truncated: 12,500 ms gives 12.
      long payDuration = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000L;
      TvHomeSDK.getReportInfo().setPayDuration(payDuration+"");
    }
    TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
    TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
    // Seconds since TvHomeSDK's start time, truncated the same way.
    long eventInvokeTime = (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L;
    TvHomeSDK.getReportInfo().setEventInvokeTime(eventInvokeTime+"");
    TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
    TvHomeSDK.getReportInfo().setEventType("2");
    TvHomeSDK.getReportInfo().setEventId(eventID);
    TvHomeSDK.getReportInfo().setPhoneNumber(UserSession.getInstance().getPhoneNumber());
    TvHomeSDK.getReportInfo().setChargePolicy("");
    TvHomeSDK.getReportInfo().setServiceType("28");
    TvHomeSDK.getReportInfo().setChargeType("2");
    TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
    TvHomeSDK.getReportInfo().setPayType("7");
    Message msg = Message.obtain();
    msg.what = 46;
    // The message carries what cloneReportInfo returns, after every field above has been set.
    msg.obj = TvHomeSDK.cloneReportInfo();
    PayBillingManager.getSendBillingHandler().sendMessage(msg);
    logDebug(
        "PayVCodeDialog reportEventLog eventID: " + eventID + ", logInfo: " + TvHomeSDK.getReportInfo().toString(), BillingSDK.DEBUG);
  }

  /**
   * Does nothing once dismissed is true, including before the first show. Removing before posting
   * keeps one pending run, so a second call within 2 s restarts the 2000 ms delay.
   */
  static void scheduleHideTask(PayScanDialog dialog) {
    if (!dialog.dismissed) {
      if (dialog.hideTask == null) {
        dialog.hideTask = new ScanResultQueryRunnable(dialog);
      }
      dialog.handler.removeCallbacks(dialog.hideTask);
      dialog.handler.postDelayed(dialog.hideTask, 2000L);
    }
  }

  /**
   * Stops the delayed result query and clears the scanning flag before asking PayRequestManager to
   * cancel the pay; CancelOrderScanListener receives the outcome.
   */
  final void pollPayResult() {
    handler.removeCallbacks(hideTask);
    scanning = false;
    PayRequestManager.getInstance().cancelPay(new CancelOrderScanListener(this));
  }

  public final void startScanThread() {
    executor = Executors.newSingleThreadExecutor();
    // The Thread is used only as a Runnable: the executor calls its run method, so
    // QrCodeRequestRunnable runs on the executor's worker thread and not on a new thread.
    executor.execute(new Thread(new QrCodeRequestRunnable(this)));
  }

  @Override
  public void dismiss() {
    PayCommonHandler.getInstance().clearChargeCallback();
    OPD_Agent.setIsSystemKeyEvent(false);
    if (centerManager != null) {
      TvInstallCenter.unregisterInstallReceiver(context);
      TvInstallCenter.release(context);
    }
    // shutdown lets a running QR request finish but accepts no new tasks.
    if (executor != null) {
      executor.shutdown();
    }
    
    if (scanTimer != null) {
      scanTimer.cancel();
      scanTimer.purge();
    }
    // Dismiss the user giveup dialog.
    if ((giveUpDialog != null) && (giveUpDialog.isShowing())) {
      giveUpDialog.dismiss();
    }
    scanning = false;
    // Setting dismissed before super.dismiss stops scheduleHideTask from posting further queries.
    dismissed = true;
    super.dismiss();
    // E0002_3 is reported after the window closes, with its duration measured from the last
    // E0002_0.
    reportEventLog("E0002_3");
    CampaignReporter.getInstance().reportPaymentAmount();
  }

  @Override
  public final void onRelogin() {
    // On re-login the login layout replaces the masked phone number and takes focus; the timer is
    // cancelled before polling.
    super.onRelogin();
    loginUserView.setVisibility(View.VISIBLE);
    userStatusView.setVisibility(View.GONE);
    loginUserView.requestFocus();
    if (scanTimer != null) {
      scanTimer.cancel();
    }

    if (suppressPolling) {
      return;
    }

    pollPayResult();
  }

  /**
   * Polls unless suppressPolling is set.
   */
  @Override
  public final void onLoginOut() {
    super.onLoginOut();
    
    if (!suppressPolling) {
      pollPayResult();
    }
  }

  @Override
  public final void onRefreshRedOval() {
    super.onRefreshRedOval();
    PluginResourceHelper.hookContext(context);
    Drawable iconDrawable = context.getResources().getDrawable(R.drawable.green_user);
    iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
    // The user icon appears alone only when all four campaign checks are false; if any one is
    // true, the circle is added on the right.
    if (!CampaignManager.getInstance().canShowCampaigns()
    		&& !CampaignManager.getInstance().hasUnreadMessages()
    		&& !CampaignManager.getInstance().hasLotteryChances()
    		&& !CampaignManager.getInstance().hasExchangePrizes()) {
      userStatusView.setCompoundDrawables(iconDrawable, null, null, null);
    } else {
      Drawable rewardsDrawable = context.getResources().getDrawable(R.drawable.shape_circle);
      // The bounds shift the circle 5 px left and 10 px up: a 20 by 20 drawable gets (-5, -10, 15,
      // 10).
      rewardsDrawable.setBounds(-5, -10, rewardsDrawable.getIntrinsicWidth()-5, rewardsDrawable.getIntrinsicHeight()-10);
      userStatusView.setCompoundDrawables(iconDrawable, null, rewardsDrawable, null);
    }
    PluginResourceHelper.restoreContext(context);
  }

  @Override
  public void onBackPressed() {
    // Back does not close the dialog directly; it opens a new give-up dialog with the two
    // runnables this dialog supplies.
    giveUpDialog = new PayGiveUpDialog(context, new ShowDialogRunnable(this), new DismissDialogRunnable(this), true);
    giveUpDialog.show();
  }

  @Override
  public void show() {
    // Reports E0002_0 only when the dialog is not already showing, so a repeated show does not
    // reset the start time.
    if (!this.isShowing()) {
      reportEventLog("E0002_0");
    }
    dismissed = false;
    // The system-key flag set here is cleared in dismiss.
    OPD_Agent.setIsSystemKeyEvent(true);
    TvHomeSDK.setIsPaying(true);
    super.show();
  }


}
