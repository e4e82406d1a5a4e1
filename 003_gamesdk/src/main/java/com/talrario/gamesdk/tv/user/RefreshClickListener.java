/*
 * Starts a device scan on a new thread and then puts the user dialog into SEARCHING_PLAYER. The
 * uiMode field is assigned before loadUiForMode is called, because that method branches on the
 * field.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final UserMainDialog dialog;

    RefreshClickListener(UserMainDialog userMainDialog) {
        dialog = userMainDialog;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new ScanDevicesTask(dialog)).start();
        dialog.uiMode = UserMainDialog.UIMode.SEARCHING_PLAYER;
        dialog.loadUiForMode(dialog.uiMode);
    }
}
