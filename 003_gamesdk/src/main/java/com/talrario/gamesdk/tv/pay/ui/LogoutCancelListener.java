/*
 * Cancel click on the logout dialog: only dismisses it, leaving stored login data untouched and
 * sending no broadcast.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class LogoutCancelListener implements android.view.View.OnClickListener
{

    final PayLogoutDialog logoutDialog;

    LogoutCancelListener(PayLogoutDialog dialog)
    {
        this.logoutDialog = dialog;
    }

    public void onClick(View view)
    {
        logoutDialog.dismiss();
    }
}
