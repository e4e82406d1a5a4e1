/*
 * Finishes a login for ScanLoginQueryManager once its lookup returns an identity: success stores
 * that identity and the msisdn captured at construction in the pay constants and UserDataStore,
 * starts the ZeroSmsManager login timer, then reports back through the owner's callback. Errors
 * forward their code unchanged.
 */
package com.talrario.gamesdk.tv.pay.login;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.ZeroSmsManager;
import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.UserDataStore;

final class MsisdnLookupCallback
  implements ObjectCallback
{
  /**
   * Not checked here; passed as-is to the owner's onFailureWithMessage on the success path.
   */
  private final int resultStatus;
  private final String msisdn;
  final ScanLoginQueryManager owner;

  MsisdnLookupCallback(ScanLoginQueryManager paramScanLoginQueryManager, String paramString, int paramInt)
  {
    this.owner = paramScanLoginQueryManager;
    this.msisdn = paramString;
    this.resultStatus = paramInt;
  }

  @Override
  public final void onError(int paramInt)
  {
    this.owner.callback.onFailure(paramInt);
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    // The result must be a String identity; any other type throws ClassCastException before
    // anything is stored.
    String identity = (String)paramObject;
    PayBillingManager.getmPayCommonConstant().setIdentityID(identity);
    PayBillingManager.getmPayCommonConstant().setImsi(this.msisdn);
    UserDataStore.setLoggedIn(this.owner.context);
    UserDataStore.saveIdentityId(this.owner.context, identity);
    UserDataStore.savePhoneNumber(this.owner.context, this.msisdn);
    UserDataStore.saveRememberPwdFlag(this.owner.context, false);
    GameLog.log(this, "==identityId==mIdentityIdTemp" + identity, BillingSDK.DEBUG, 2);
    // The timer starts before the owner's callback runs, so it is already running when the caller
    // is told.
    ZeroSmsManager.getInstance().startUserTransLoginTimer(this.msisdn);
    this.owner.callback.onFailureWithMessage(resultStatus, this.msisdn);
  }
}
