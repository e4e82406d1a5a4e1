package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;

final class PayLoginResendClick implements View.OnClickListener {
  /**
   * Login dialog. 
   */
  final PayLoginDialog dialog;

  PayLoginResendClick(PayLoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    PayLoginDialog.checkInput(dialog, 0);
    // Inputs are disabled on every click. The code is checked only if all three checks pass.
    // Otherwise the SMS button is re-enabled once the countdown has reached zero.
    PayLoginDialog.enableSendCode(dialog, false);
    if (dialog.codeLengthOk && dialog.phoneLengthOk && dialog.phoneFormatOk) {
      dialog.confirmButton.setEnabled(false);
      LoadingDialogManager.getInstance().show(dialog.context, false);
      PayLoginDialog.checkVerifyCode(dialog);
    } else if (dialog.downSecond <= 0) {
      dialog.getSmsCodeButton.setEnabled(true);
    }
  }
}
