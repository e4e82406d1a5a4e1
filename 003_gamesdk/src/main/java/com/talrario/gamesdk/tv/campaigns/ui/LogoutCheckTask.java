/*
 * Runs after logout. It opens the pay login only if the session is no longer logged in, and
 * confirming that login reopens the user center through LoginConfirmCallback.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;

final class LogoutCheckTask implements Runnable {
    final LogoutListener listener;
    LogoutCheckTask(LogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (!UserSession.getInstance().isLoggedIn()) {
            CampaignLauncher.showPayLogin(listener.dialog.context, new LoginConfirmCallback(this));
        }
    }
}
