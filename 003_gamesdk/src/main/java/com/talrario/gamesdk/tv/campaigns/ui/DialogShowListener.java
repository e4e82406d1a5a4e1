/*
 * Show listener for UserCenterDialog. Each time the dialog appears, it calls the dialog's static
 * initOnShow and then postTaskMessage with code 1048584.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
  final UserCenterDialog dialog;

  DialogShowListener(UserCenterDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    // initOnShow runs before the message code is posted.
    UserCenterDialog.initOnShow(this.dialog);
    UserCenterDialog.postTaskMessage(this.dialog, 1048584);
  }

}
