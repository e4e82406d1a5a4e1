/*
 * Forwards SMS code results to the phone dialog, ignoring the passed values: any error code calls
 * onCodeError and any text result calls onCodeReceived.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class PayPhoneCallback implements com.talrario.gamesdk.tv.pay.callback.CodeResultCallback {
  /**
   * Phone payment dialog.
   */
  final PayPhoneDialogP4 dialog;

  PayPhoneCallback(PayPhoneDialogP4 dialogP4) {
    this.dialog = dialogP4;
  }

  @Override
  public final void onCodeResult(int errorCode) {
    dialog.onCodeError();
  }

  @Override
  public final void onTextResult(String resultCode) {
    dialog.onCodeReceived();
  }
}
