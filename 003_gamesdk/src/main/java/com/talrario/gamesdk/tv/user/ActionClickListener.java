/*
 * Click handler that forwards every click to UserMainDialog.access$600 on the dialog passed at
 * construction.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    final UserMainDialog dialog;

    ActionClickListener(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UserMainDialog.access$600(dialog);
    }
}
