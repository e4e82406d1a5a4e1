/*
 * Submits the phone number and SMS code from the phone payment dialog. When the dialog is locked
 * out it only shows the limit prompt; otherwise checkPhoneInput sets three flags, and all must be
 * true before confirm is disabled, the loading dialog is shown and getThirdPartySession is called.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.pay.ui.PayLoadDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayPhoneCodeClick implements View.OnClickListener {
  final PayPhoneDialogP4 dialog;

  PayPhoneCodeClick(PayPhoneDialogP4 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Once lockedOut is set, a click only stops the countdown and shows the prompt with 30
    // inserted. No request is sent.
    if (dialog.lockedOut) {
      PayPhoneDialogP4.clearCountdownTimer(dialog);
      PluginResourceHelper.hookContext(dialog.context);
      // String.format puts "30" into the resource string's placeholder; resources resolve through
      // the hooked plugin context until restoreContext.
      String text = String.format(dialog.context.getResources().getString(R.string.p7_dialog_verify_over),
          String.valueOf(30));
      dialog.smsErrorText.setText(text);
      dialog.smsErrorText.setVisibility(View.VISIBLE);
      PluginResourceHelper.restoreContext(dialog.context);
      return;
    }
    
    ViewAnimations.pulse(v);
    PayPhoneDialogP4.checkPhoneInput(dialog, 0);
    dialog.logDebug("==mEndCodeFlg==" + dialog.codeLengthOk + "==mEndNumFlg==" + dialog.phoneLengthOk + "==mIsPhoneNumberFlg==" + dialog.phoneValid,
        true);
    if (!dialog.codeLengthOk || !dialog.phoneLengthOk || !dialog.phoneValid) {
      return;
    }
    dialog.confirmButton.setEnabled(false);
    // The loading dialog is created once and reused on later clicks and by the submit handler.
    if (dialog.loadDialog == null) {
      dialog.loadDialog = new PayLoadDialog(dialog.context);
    }
    dialog.loadDialog.show();
    PayPhoneDialogP4.getThirdPartySession(dialog);
  }
}
