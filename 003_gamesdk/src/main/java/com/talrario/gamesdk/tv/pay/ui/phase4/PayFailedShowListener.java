/*
 * When the failed-payment dialog appears, moves focus to its retry button and plays the scale-up
 * animation on it, so the retry action starts highlighted.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.DialogInterface;

final class PayFailedShowListener implements DialogInterface.OnShowListener {
  /**
   * The pay failed dialog.
   */
  final PayFailedDialog dialog;

  PayFailedShowListener(PayFailedDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onShow(final DialogInterface d) {
    dialog.retryButton.requestFocus();
    com.talrario.gamesdk.common.ViewAnimations.scaleUp(dialog.retryButton);
  }

}
