/*
 * Click handler that dismisses its CommonDialog. Unlike ActionClickListener, it never calls the
 * callback's onAction.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  final CommonDialog dialog;

  CloseClickListener(CommonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    if (this.dialog.callback != null) {
      CommonDialog.Callback callback = this.dialog.callback;
    }

    this.dialog.dismiss();
  }

}
