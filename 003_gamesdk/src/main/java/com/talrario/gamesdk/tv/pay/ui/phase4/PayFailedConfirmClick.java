/*
 * Ends a failed payment on confirm. It notifies the dialog's listener, stores result 1 in the
 * shared pay result and passes that to the host callback, clears the system-key and paying flags,
 * then dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.view.View;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.openpad.api.OPD_Agent;

final class PayFailedConfirmClick implements View.OnClickListener {
  /**
   * Pay failed dialog.
   */
  final PayFailedDialog dialog;

  PayFailedConfirmClick(PayFailedDialog payFailedDialog) {
    this.dialog = payFailedDialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.listener.onCancel();
    PayBillingManager.getmPayResultInfo().setPayResult(1);
    TvHomeSDK.getHomeSDKCallBack().onPayResult(PayBillingManager.getmPayResultInfo());
    OPD_Agent.setIsSystemKeyEvent(false);
    TvHomeSDK.setIsPaying(false);
    // The dismiss is posted to run 100 ms later on the context's main looper, after every step
    // above has finished.
    new Handler(dialog.getContext().getMainLooper()).postDelayed(new DelayedDismissTask(this), 100);
  }
}
