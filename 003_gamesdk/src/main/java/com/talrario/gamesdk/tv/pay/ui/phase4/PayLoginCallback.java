/*
 * Handles the outcome of requesting an SMS verification code in the login dialog. onStart logs
 * success: it hides the loading dialog, marks the code as sent, starts implicit authentication
 * whose result goes to PayLoginVerifyCallback, starts the countdown and moves focus to the verify
 * field. onStop logs failure: it disables confirm, re-enables the SMS button so the user can ask
 * again, and shows an error text.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayLoginCallback implements com.talrario.gamesdk.tv.pay.callback.StartStopCallback {
  /**
   * Login dialog.
   */
  final PayLoginDialog dialog;

  PayLoginCallback(PayLoginDialog payLoginDialog) {
    this.dialog = payLoginDialog;
  }

  @Override
  public final void onStart() {
    LoadingDialogManager.getInstance().dismiss();
    PayLoginDialog.markCodeSent(dialog);
    PayController.getInstance().implicitAuth(dialog.phoneNumber, new PayLoginVerifyCallback(this));
    PayLoginDialog.startCountDown(dialog);
    dialog.layoutVerify.setFocusable(true);
    dialog.layoutVerify.setFocusableInTouchMode(true);
    dialog.layoutVerify.requestFocus();
    dialog.showCodePopup();
    GameLog.logDebug(dialog, "get bind verify number success", BillingSDK.DEBUG);
  }

  @Override
  public final void onStop() {
    GameLog.logDebug(dialog, "get bind verify number failed", BillingSDK.DEBUG);
    LoadingDialogManager.getInstance().dismiss();
    dialog.confirmButton.setEnabled(false);
    dialog.getSmsCodeButton.setEnabled(true);
    // The error string is read between hookContext and restoreContext, the same pairing used
    // around the other resource lookups here.
    PluginResourceHelper.hookContext(dialog.context);
    dialog.codeErrorText.setVisibility(View.VISIBLE);
    dialog.codeErrorText.setText(dialog.context.getResources().getString(R.string.tv_get_error_code));
    PluginResourceHelper.restoreContext(dialog.context);
  }
}
