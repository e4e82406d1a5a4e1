/*
 * Routes the exit button of the user dialog to UserMainDialog.confirmExit, which hides the dialog
 * and asks for confirmation.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final UserMainDialog dialog;

    ExitClickListener(UserMainDialog userMainDialog) {
        dialog = userMainDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.confirmExit();
    }
}
