/*
 * Validates the phone number and requests an SMS code for the login dialog. checkInput fills the
 * dialog's flags first; a phone that fails the length or format check logs an error, hides any
 * loading dialog, and sends focus and a click to the login field instead.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class PayLoginSubmitClick implements View.OnClickListener {
  /**
   * Login dialog.
   */
  final PayLoginDialog dialog;

  PayLoginSubmitClick(PayLoginDialog payLoginDialog) {
    this.dialog = payLoginDialog;
  }

  @Override
  public final void onClick(View view) {
    PayLoginDialog.checkInput(dialog, 3);
    if (!dialog.phoneLengthOk || !dialog.phoneFormatOk) {
      GameLog.logError("PayDialogLogin", "not a phone number", true);
      LoadingDialogManager.getInstance().dismiss();
      dialog.layoutLogin.requestFocus();
      dialog.layoutLogin.performClick();
      return;
    }
    
    // Inputs and the confirm button stay disabled and the error texts are hidden while the SMS
    // code is requested.
    PayLoginDialog.enableSendCode(dialog, false);
    dialog.confirmButton.setEnabled(false);
    dialog.codeErrorText.setVisibility(View.INVISIBLE);
    dialog.numberErrorText.setVisibility(View.INVISIBLE);
    LoadingDialogManager.getInstance().show(dialog.context, false);
    // Reached only after both phone checks passed, with the loading dialog showing.
    PayLoginDialog.requestSmsCode(dialog);
  }
}
