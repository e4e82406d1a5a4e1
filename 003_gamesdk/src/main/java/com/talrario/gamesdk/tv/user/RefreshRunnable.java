/*
 * When run, sets the dialog's mode from the current controller count, then loads the UI for that
 * mode.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.user.UserMainDialog.UIMode;

final class RefreshRunnable implements Runnable {
    final UserMainDialog dialog;

    RefreshRunnable(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Any controller gives HAS_RESULT and zero gives NO_RESULT; for example, a size of 2 gives
        // HAS_RESULT.
        if (0 < ServiceLocator.getUserManager().getControllers().size()) {
            dialog.uiMode = UIMode.SEARCHED_PLAYER_HAS_RESULT;
        } else {
            dialog.uiMode = UIMode.SEARCHED_PLAYER_NO_RESULT;
        }
        dialog.loadUiForMode(dialog.uiMode);
    }
}
