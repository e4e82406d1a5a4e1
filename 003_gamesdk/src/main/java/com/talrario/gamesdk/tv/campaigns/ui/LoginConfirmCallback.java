/*
 * Login dialog callback used after logout. Confirming reopens the user center with the context the
 * login dialog passes and ignores the phone number; backing out does nothing.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;
import com.talrario.gamesdk.tv.pay.callback.DialogListener;

final class LoginConfirmCallback implements DialogListener {
    final LogoutCheckTask task;
    LoginConfirmCallback(LogoutCheckTask task) {
        this.task = task;
    }

    @Override
    public final void onBack() {
    }

    @Override
    public final void onConfrim(String phoneNumber, Context context) {
        CampaignLauncher.showUserCenter(context);
    }
}
