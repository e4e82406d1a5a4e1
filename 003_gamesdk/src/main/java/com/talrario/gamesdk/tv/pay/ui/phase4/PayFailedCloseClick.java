/*
 * Closes the failed-payment dialog, then reports to its result callback through onConfirm; the
 * dismiss happens before the callback runs.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayFailedCloseClick implements View.OnClickListener {
  /**
   * Pay failed dialog.
   */
  final PayFailedDialog dialog;

  PayFailedCloseClick(PayFailedDialog payFailedDialog) {
    this.dialog = payFailedDialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
    dialog.resultCallback.onConfirm();
  }
}
