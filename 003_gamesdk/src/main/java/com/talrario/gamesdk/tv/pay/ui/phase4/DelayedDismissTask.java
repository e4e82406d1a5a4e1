/*
 * Dismisses the failed-payment dialog held by the given confirm-click listener when run.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class DelayedDismissTask implements Runnable {
  final PayFailedConfirmClick click;

  DelayedDismissTask(PayFailedConfirmClick click) {
    this.click = click;
  }

  @Override
  public final void run() {
    click.dialog.dismiss();
  }
}
