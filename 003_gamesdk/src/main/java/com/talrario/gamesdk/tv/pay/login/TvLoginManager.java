/*
 * Logs the user into the TV SDK. If TvHomeSDK already knows a msisdn, login saves identity and
 * phone into UserDataStore, clears the logout flag, starts the ZeroSmsManager timer and returns
 * the msisdn at once through onMessage. Otherwise it fetches an SSO token, which TvLoginCallback
 * turns into a billing request. The reply arrives as message 205 in parentMessage; on success it
 * updates TvHomeSDK and the pay constants, calls onMessage and posts report event 46, and on
 * failure it calls onStatus.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.domain.resp.NetTvUniLoginResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.anim.LoginStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.ZeroSmsManager;
import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;
import com.talrario.gamesdk.tv.pay.callback.StatusCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.UserDataStore;

public final class TvLoginManager
  implements ParentMessageListener
{
  private static TvLoginManager instance = null;
  private String identityId = "";
  /**
   * Package-private so TvLoginCallback can report SSO errors; it is set only on the network path
   * and read by parentMessage.
   */
  StatusCallback callback;
  Context context;
  private String msisdn = "";

  private TvLoginManager(Context paramContext)
  {
    PayBillingManager.getInstance().addBillingMessageListener(this);
    this.context = paramContext;
  }

  /**
   * Single instance; the first context passed is the one used for storage and device lookups.
   */
  public static synchronized TvLoginManager getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new TvLoginManager(paramContext);
    return instance;
  }

  public final void login(StatusCallback paramStatusCallback)
  {
    this.msisdn = TvHomeSDK.getsMsisdn();
    this.identityId = TvHomeSDK.getIdentityID();
    // Null or empty msisdn means no cached login, so the network path is taken.
    if (TextUtils.isEmpty(this.msisdn))
    {
      // Set before the fetch starts because both the SSO error path and the 205 reply read it.
      this.callback = paramStatusCallback;
      GameLog.log(this, "==netTvUniLogin==", BillingSDK.DEBUG, 2);
      new SsoTokenFetcher().fetchToken(this.context, new TvLoginCallback(this));
      return;
    }
    GameLog.log(this, "保存用户信息", true, 2);
    UserDataStore.setLoggedIn(this.context);
    UserDataStore.saveIdentityId(this.context, this.identityId);
    UserDataStore.savePhoneNumber(this.context, this.msisdn);
    UserDataStore.saveRememberPwdFlag(this.context, false);
    LoginStore.setLogout(this.context, false);
    ZeroSmsManager.getInstance().startUserTransLoginTimer(this.msisdn);
    paramStatusCallback.onMessage(this.msisdn);
  }

  @Override
  public final void parentMessage(Message paramMessage)
  {
    GameLog.log(this, "==msg.what ==" + paramMessage.what, BillingSDK.DEBUG, 2);
    switch (paramMessage.what)
    {
    default:
      return;
    case 205:
      if (paramMessage.arg1 == 1)
      {
        NetTvUniLoginResult localNetTvUniLoginResult = (NetTvUniLoginResult)paramMessage.obj;
        // Success needs both result code "600000" and a status that parses to 1; otherwise the
        // failure branch runs.
        if (("600000".equals(localNetTvUniLoginResult.getResultCode())) && (Integer.parseInt(localNetTvUniLoginResult.getStatus()) == 1))
        {
          String str1 = localNetTvUniLoginResult.getIdentityId();
          String str2 = localNetTvUniLoginResult.getMsisdn();
          PayBillingManager.getmPayCommonConstant().setIdentityID(str1);
          TvHomeSDK.setIdentityID(str1);
          TvHomeSDK.setsMsisdn(str2);
          // The caller is notified before the report message is queued.
          this.callback.onMessage(str2);
          Message localMessage = Message.obtain();
          TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
          // Elapsed time since getsTime in whole seconds by integer division, for example a 12,500
          // ms difference becomes "12".
          TvHomeSDK.getReportInfo().setEventInvokeTime(new StringBuilder(String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L)).toString());
          TvHomeSDK.getReportInfo().setEventType("9");
          TvHomeSDK.getReportInfo().setEventId("E0009_1");
          // Phone and user id come from UserDataStore, not from the identity and msisdn just
          // received in this reply.
          TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(this.context));
          TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(this.context));
          TvHomeSDK.getReportInfo().setChargeType("");
          TvHomeSDK.getReportInfo().setPayType("");
          localMessage.what = 46;
          localMessage.obj = TvHomeSDK.cloneReportInfo();
          PayBillingManager.getSendBillingHandler().sendMessage(localMessage);
          return;
        }
        GameLog.log(this, "==login failed==", BillingSDK.DEBUG, 2);
        // The result code is what the caller sees, so code 600000 with a status other than 1
        // reports onStatus(600000).
        int j = Integer.parseInt(localNetTvUniLoginResult.getResultCode());
        this.callback.onStatus(j);
        String str3 = "==login failed== status=" + localNetTvUniLoginResult.getStatus() + " resultCode =" + j;
        return;
      }
      GameLog.log(this, "==login  failed==", BillingSDK.DEBUG, 2);
      // With no result object, arg1 itself is passed to the caller as the status.
      this.callback.onStatus(paramMessage.arg1);
      return;
    }
  }
}
