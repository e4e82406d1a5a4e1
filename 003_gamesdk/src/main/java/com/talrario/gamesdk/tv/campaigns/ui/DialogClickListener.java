package com.talrario.gamesdk.tv.campaigns.ui;

import android.view.View;

/**
 * Forwards the click to showCommonDialog without passing the clicked view.
 */
final class DialogClickListener implements View.OnClickListener {
    final UserCenterDialog dialog;
    DialogClickListener(UserCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        UserCenterDialog.showCommonDialog(dialog);
    }
}
