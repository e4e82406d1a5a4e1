/*
 * Refreshes the device dialog: it pushes the controller list from UserMainDialog.access$1000 into
 * the adapter, enables the start button once enough players have joined, and updates the
 * joined-of-total counter.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.homesdk.Controller;

import java.util.List;

final class RefreshDeviceListRunnable implements Runnable {

    final UserMainDialog dialog;

    RefreshDeviceListRunnable(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        List<Controller> controllers = UserMainDialog.access$1000();
        dialog.adapter.updateItems(controllers);
        TvSessionManager sessionManager = TvSessionManager.getInstance();
        boolean canPlay = sessionManager.getSelectedControllers().size() >= sessionManager.getGameInfo().getMinPlayers();
        // Focus moves to the start button only when it goes from disabled to enabled. With a
        // minimum of 2, the refresh that first sees two joined controllers grabs focus, and later
        // refreshes leave focus alone.
        if (!dialog.startPlayButton.isEnabled() && canPlay) {
            dialog.startPlayButton.setFocusable(true);
            dialog.startPlayButton.setFocusableInTouchMode(true);
            dialog.startPlayButton.requestFocus();
        }
        dialog.startPlayButton.setEnabled(canPlay);
        int count = sessionManager.getSelectedControllers().size();
        int playerCount = sessionManager.getControllers().size();
        dialog.setConnectInfo(String.valueOf(count), String.valueOf(playerCount));
    }
}
