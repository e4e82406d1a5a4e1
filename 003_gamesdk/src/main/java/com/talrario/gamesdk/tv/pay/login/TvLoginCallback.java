/*
 * Turns an SSO token into a TV unified login request for TvLoginManager. It sets the token as
 * cmtokenid along with IMEI and MAC, and posts the request as message 77 to the billing send
 * handler; the reply is handled in TvLoginManager.parentMessage. An SSO error reports status 0
 * instead.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.os.Message;

import com.talrario.billingsdk.domain.req.NetTVUniLoginReq;
import com.talrario.billingsdk.util.NetworkUtil;
import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.IMEIUtil;

final class TvLoginCallback
  implements ObjectCallback
{
  final TvLoginManager owner;

  TvLoginCallback(TvLoginManager paramTvLoginManager)
  {
    this.owner = paramTvLoginManager;
  }

  @Override
  public final void onError(int paramInt)
  {
    // The incoming error code is dropped; the caller always sees status 0.
    this.owner.callback.onStatus(0);
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    // This callback expects a String token from the SSO fetch.
    String str = (String)paramObject;
    NetTVUniLoginReq localNetTVUniLoginReq = new NetTVUniLoginReq();
    localNetTVUniLoginReq.setCmtokenid(str);
    String localObject = NetworkUtil.getMacAddr(this.owner.context);
    localNetTVUniLoginReq.setImei(IMEIUtil.getFormatImei(this.owner.context));
    localNetTVUniLoginReq.setMac(localObject);
    Message localMessage = Message.obtain();
    localMessage.what = 77;
    localMessage.obj = localNetTVUniLoginReq;
    PayBillingManager.getSendBillingHandler().sendMessage(localMessage);
  }
}
