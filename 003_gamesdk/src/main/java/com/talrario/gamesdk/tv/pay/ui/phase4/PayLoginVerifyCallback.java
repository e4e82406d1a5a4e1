/*
 * Receives implicit-login results: success stores the phone number as the dialog's account, and
 * failure only logs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.domain.resp.UserInfo;

final class PayLoginVerifyCallback implements com.talrario.gamesdk.tv.pay.callback.ValidationCallback {
  /**
   * Callback for login.
   */
  final PayLoginCallback callback;

  PayLoginVerifyCallback(PayLoginCallback payLoginCallback) {
    this.callback = payLoginCallback;
  }

  @Override
  public final void onValidationSuccess(Object phoneNumberObj, UserInfo userInfo) {
    // The object must be a String, or the cast throws ClassCastException.
    callback.dialog.account = ((String) phoneNumberObj);
  }

  @Override
  public final void onValidationFailed(int errorCode) {
    callback.dialog.logDebug("=====implicit login failed=====", true);
  }
}
