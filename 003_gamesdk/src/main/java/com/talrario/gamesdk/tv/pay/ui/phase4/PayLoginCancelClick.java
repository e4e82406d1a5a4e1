/*
 * Cancels login: closes every dialog tracked by DialogManager, broadcasts the login action with
 * bundleKey 2, dismisses this dialog, and calls the pay callback's onBack only when one is set.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.content.Intent;
import android.view.View;

import com.talrario.gamesdk.tv.DialogManager;

final class PayLoginCancelClick implements View.OnClickListener {
  /**
   * Login dialog.
   */
  final PayLoginDialog dialog;

  PayLoginCancelClick(PayLoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    DialogManager.getInstance().dismissAll();
    Intent intent = new Intent("com.talrario.gamesdk.tv.login");
    intent.putExtra("bundleKey", 2);
    dialog.context.sendBroadcast(intent);
    dialog.dismiss();
    if (dialog.payCallback != null) {
      dialog.payCallback.onBack();
    }
  }
}
