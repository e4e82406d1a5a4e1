/*
 * Click listener that closes its UserCenterDialog by calling dismiss and does nothing else.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  final UserCenterDialog dialog;

  DismissClickListener(UserCenterDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    this.dialog.dismiss();
  }

}
