package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;

/**
 * Handles ui input for phone number submission button.
 * 
 */
final class PayPhoneSubmitClick implements View.OnClickListener {
  /**
   * Phone number input p4.
   */
  final PayPhoneDialogP4 dialog;

  PayPhoneSubmitClick(PayPhoneDialogP4 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    ViewAnimations.pulse(v);
    PayPhoneDialogP4.checkPhoneInput(dialog, 3);

    // Both flags must hold to continue. Otherwise the loading dialog closes, the phone input
    // regains focus and the prompt shows, and E0002_1 is not reported.
    if (!dialog.phoneLengthOk || !dialog.phoneValid) {
      // Dismiss the loading dialog.
      if ((dialog.loadDialog != null) && (dialog.loadDialog.isShowing())) {
        dialog.loadDialog.dismiss();
      }
      // Focus back onto the text field.
      dialog.phoneNumberLayout.setFocusable(true);
      dialog.phoneNumberLayout.setFocusableInTouchMode(true);
      dialog.phoneNumberLayout.requestFocus();
      // Show prompts.
      dialog.showNumberPopup();
      return;
    }

    // From here on, E0002_1 is reported, inputs are locked, and the code state is reset before
    // requestSmsCode. One loading dialog is created once and reused.
    PayPhoneDialogP4.reportEventLog(dialog, "E0002_1");
    PayPhoneDialogP4.enableGetSms(dialog, false);
    dialog.clearSmsCode();
    dialog.codeLengthOk = false;
    // Hide the prompts.
    dialog.numberErrorText.setVisibility(View.INVISIBLE);
    dialog.smsErrorText.setVisibility(View.INVISIBLE);
    if (dialog.loadDialog == null) {
      dialog.loadDialog = new PayLoadDialog(dialog.context);
    }
    dialog.loadDialog.show();
    PayPhoneDialogP4.requestSmsCode(dialog);
  }
}
