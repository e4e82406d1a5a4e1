/*
 * Confirms logout: clears the stored phone number, marks the user logged out, runs logoutAction,
 * broadcasts action_cm_logout on the host context, then dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Intent;
import android.view.View;

import com.talrario.gamesdk.util.LoginDataStore;
import com.talrario.gamesdk.common.UserDataStore;

final class LogoutConfirmListener implements android.view.View.OnClickListener
{

    final PayLogoutDialog logoutDialog;

    LogoutConfirmListener(PayLogoutDialog dialog)
    {
        this.logoutDialog = dialog;
    }

    public void onClick(View view)
    {
        // Stored data is cleared before logoutAction runs, so that action already sees the
        // logged-out state.
        UserDataStore.savePhoneNumber(logoutDialog.hostContext, null);
        LoginDataStore.setLogout(logoutDialog.hostContext, true);
        logoutDialog.logoutAction.run();
        Intent intent = new Intent("action_cm_logout");
        logoutDialog.hostContext.sendBroadcast(intent);
        logoutDialog.dismiss();
    }
}
