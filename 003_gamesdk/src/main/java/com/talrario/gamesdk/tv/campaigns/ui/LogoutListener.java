/*
 * Confirm action of the logout dialog. It clears the stored login state, broadcasts the login
 * action with bundleKey 3, then posts LogoutCheckTask on the dialog's taskHandler 200 ms later to
 * check the session.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Intent;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

final class LogoutListener implements CommonDialog.Callback {
    final UserCenterDialog dialog;
    LogoutListener(UserCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        CampaignLauncher.clearLoginState();

        Intent intent = new Intent("com.talrario.gamesdk.tv.login");
        intent.putExtra("bundleKey", 3);
        dialog.context.sendBroadcast(intent);
        dialog.taskHandler.postDelayed(new LogoutCheckTask(this), 200l);
    }
}
