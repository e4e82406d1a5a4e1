/*
 * Click handler that calls UserMainDialog.access$500 on its dialog, the same call made when a
 * device row's index is stale.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final UserMainDialog dialog;

    DismissClickListener(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UserMainDialog.access$500(dialog);
    }
}
