package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
  final UserCenterDialog dialog;

  DialogShowListener(UserCenterDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    // onDialogShown runs before the message code is posted.
    this.dialog.onDialogShown();
    this.dialog.postWhat(1048584);
  }

}
