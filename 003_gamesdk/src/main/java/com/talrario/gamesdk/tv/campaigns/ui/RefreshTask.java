/*
 * TimerTask that runs UserCenterDialog.loadCampaigns and then submitUserInfo for its dialog on the
 * Timer's thread.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
  final UserCenterDialog dialog;

  RefreshTask(UserCenterDialog dialog) {
    this.dialog = dialog;
  }
  @Override
  public final void run() {
      UserCenterDialog.loadCampaigns(dialog);
      UserCenterDialog.submitUserInfo(dialog);
  }
}
