/*
 * Handles the outcome of a login attempt for a PayCommonHandler. Both the failure path (a code)
 * and the success path (a text) report event E0001 with the controller's spreadChannel and end by
 * calling queryChannel. The success path can also store the text as the default channel and start
 * implicit authentication.
 */
package com.talrario.gamesdk.tv.pay;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.util.NetworkUtil2;

final class LoginResultHandler
  implements CodeResultCallback
{
  final PayCommonHandler controller;
  
  LoginResultHandler(PayCommonHandler controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onCodeResult(int code)
  {
    // A failure stores nothing; it only reports the event and moves on to the channel query.
    GameLog.logDebug(this, "=====登陆失败=====" + code, BillingSDK.DEBUG);
    this.controller.reportEvent("1", "E0001", this.controller.spreadChannel);
    this.controller.queryChannel();
  }
  
  @Override
  public final void onTextResult(String text)
  {
    GameLog.logDebug(this, "登陆成功", BillingSDK.DEBUG);
    // Text that passes the phone number check becomes the controller's defaultChannel; either way,
    // the same E0001 event is reported.
    boolean isPhoneNumber = NetworkUtil2.isValidPhoneNumber(text);
    if (isPhoneNumber)
    {
      this.controller.defaultChannel = text;
      this.controller.reportEvent("1", "E0001", this.controller.spreadChannel);
      GameLog.logDebug(this, "is PhoneNumberOK", BillingSDK.DEBUG);
    }
    else
    {
      this.controller.reportEvent("1", "E0001", this.controller.spreadChannel);
    }
    // Authenticate only when no phone number is stored yet
    if ((UserDataStore.readBindNumberFromSdcard() == null) && (UserDataStore.getOtherPhoneNumber(this.controller.context) == null)) {
      PayController.getInstance().implicitAuth(text, new LoginUserInfoHandler(this, isPhoneNumber));
    }
    // Runs whether or not implicit authentication was started above.
    this.controller.queryChannel();
  }
}
