/*
 * Handles a click on a CommonDialog view by first calling the dialog's callback onAction, if one
 * is set, and then always dismissing the dialog.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
  final CommonDialog dialog;

  ActionClickListener(CommonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    if (this.dialog.callback != null) {
      this.dialog.callback.onAction();
    }

    this.dialog.dismiss();
  }

}
