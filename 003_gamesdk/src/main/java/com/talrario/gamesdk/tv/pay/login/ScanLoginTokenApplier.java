/*
 * Requests a scan-login token from the billing service. applyToken builds a request from the
 * device MAC, formatted IMEI and request time, then posts it as message 74 to the billing send
 * handler. The reply comes back later through parentMessage as message 202, because the
 * constructor registers the single instance as a billing message listener. Result code "600000"
 * hands the token to the stored callback's onValue, and every other outcome calls onDone.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.content.Context;
import android.os.Message;

import com.talrario.billingsdk.domain.req.ScanLoginApplyTokenReq;
import com.talrario.billingsdk.domain.resp.ScanLoginApplyTokenResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.billingsdk.util.NetworkUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;
import com.talrario.gamesdk.tv.pay.callback.ValueStringCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.IMEIUtil;

public final class ScanLoginTokenApplier
  implements ParentMessageListener
{
  /**
   * One instance per process; the context given on the first getInstance call is kept, and later
   * contexts are ignored.
   */
  private static ScanLoginTokenApplier instance = null;
  private Context context;
  private ValueStringCallback callback;

  /**
   * Registration happens only in this constructor, so the listener is added once.
   */
  private ScanLoginTokenApplier(Context paramContext)
  {
    PayBillingManager.getInstance().addBillingMessageListener(this);
    this.context = paramContext;
  }

  public static synchronized ScanLoginTokenApplier getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new ScanLoginTokenApplier(paramContext);
    return instance;
  }

  public final void applyToken(ValueStringCallback paramValueStringCallback)
  {
    // Stored before sending because the reply handler reads it. A second applyToken before the
    // reply replaces it, so only the latest caller hears back.
    this.callback = paramValueStringCallback;
    ScanLoginApplyTokenReq localScanLoginApplyTokenReq = new ScanLoginApplyTokenReq();
    String str1 = NetworkUtil.getMacAddr(this.context);
    String str2 = IMEIUtil.getFormatImei(this.context);
    localScanLoginApplyTokenReq.setImei(str2);
    localScanLoginApplyTokenReq.setMac(str1);
    GameLog.log(this, "==imei==" + str2 + " ==mac==" + str1, BillingSDK.DEBUG, 2);
    localScanLoginApplyTokenReq.setTimeStamp(DateUtil.getRequestTime());
    Message localMessage = Message.obtain();
    localMessage.what = 74;
    localMessage.obj = localScanLoginApplyTokenReq;
    PayBillingManager.getSendBillingHandler().sendMessage(localMessage);
  }

  @Override
  public final void parentMessage(Message paramMessage)
  {
    // Every billing message reaches this listener; only code 202 is acted on, and all others
    // return silently.
    GameLog.log(this, "==msg.what==" + paramMessage.what, BillingSDK.DEBUG, 2);
    switch (paramMessage.what)
    {
    default:
      return;
    case 202:
      // arg1 of 1 means obj holds a ScanLoginApplyTokenResult; otherwise obj is not read.
      if (paramMessage.arg1 == 1)
      {
        ScanLoginApplyTokenResult localScanLoginApplyTokenResult = (ScanLoginApplyTokenResult)paramMessage.obj;
        if ("600000".equals(localScanLoginApplyTokenResult.getResultCode()))
        {
          this.callback.onValue(localScanLoginApplyTokenResult.getToken());
          return;
        }
        int i = Integer.parseInt(localScanLoginApplyTokenResult.getResultCode());
        this.callback.onDone();
        return;
      }
      // A reply without a result also ends with onDone; the arg1 value is not passed to the
      // caller.
      ValueStringCallback localCallback = this.callback;
      int j = paramMessage.arg1;
      localCallback.onDone();
      return;
    }
  }
}
