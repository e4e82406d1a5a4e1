/*
 * Receives the outcome of reaching the SSO service for SsoTokenFetcher on the given Looper's
 * thread. Message 1 carries an SSOManager, which is stored on the owner and asked for a ticket. A
 * non-empty ticket goes to the owner's callback onSuccess, while an empty ticket or any other
 * message code calls onError(0).
 */
package com.talrario.gamesdk.tv.pay.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.jsmcc.sso.SSOManager;

final class SsoHandler extends Handler
{
  final SsoTokenFetcher owner;

  SsoHandler(SsoTokenFetcher paramSsoTokenFetcher, Looper paramLooper)
  {
    super(paramLooper);
    this.owner = paramSsoTokenFetcher;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    GameLog.log(this, "===CallSSO=msg.what===" + paramMessage.what, BillingSDK.DEBUG, 2);
    if (paramMessage.what == 1)
    {
      this.owner.ssoManager = ((SSOManager)paramMessage.obj);
      try
      {
        // If accessTicket throws, owner.token keeps whatever value it held before this message.
        this.owner.token = this.owner.ssoManager.accessTicket("com.talrario.gamesdk");
      }
      catch (RemoteException localRemoteException)
      {
        localRemoteException.printStackTrace();
      }
      // TextUtils.isEmpty treats null and "" alike, so a null ticket takes the error branch.
      if (!TextUtils.isEmpty(this.owner.token))
      {
        this.owner.callback.onSuccess(this.owner.token);
        GameLog.log(this, "==get cmtokenid successful==", BillingSDK.DEBUG, 3);
      }
      else
      {
        this.owner.callback.onError(0);
        GameLog.log(this, "==get cmtokenid failed==" + this.owner.token, BillingSDK.DEBUG, 3);
      }
    }
    else
    {
      // Any message code other than 1 is treated as failure with error code 0.
      this.owner.callback.onError(0);
      GameLog.log(this, "==get cmtokenid failed==", BillingSDK.DEBUG, 3);
    }
  }
}
