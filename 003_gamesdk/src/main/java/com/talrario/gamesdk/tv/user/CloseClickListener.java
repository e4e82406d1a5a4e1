/*
 * Click handler that asks the owning dialog to confirm exit through confirmExit rather than
 * closing it directly.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final UserMainDialog dialog;

    CloseClickListener(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.confirmExit();
    }
}
