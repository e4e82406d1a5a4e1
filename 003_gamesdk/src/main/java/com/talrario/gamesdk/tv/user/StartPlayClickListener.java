/*
 * Starts play from the user dialog: it calls onGameComplete on the user manager, removes the
 * dialog from the manager's player and data listeners, and then dismisses the dialog.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

import com.talrario.gamesdk.tv.ServiceLocator;

final class StartPlayClickListener implements View.OnClickListener {
    final UserMainDialog dialog;

    StartPlayClickListener(UserMainDialog userMainDialog) {
        dialog = userMainDialog;
    }

    @Override
    public final void onClick(View view) {
    	ServiceLocator.getUserManager().onGameComplete();
        UserManager.getInstance().removePlayerListener(dialog);
        UserManager.getInstance().removeDataListener(dialog);
        dialog.dismiss();
    }
}
