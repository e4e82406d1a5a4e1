/*
 * Pushes the manager's controllers into the dialog's adapter, enables the start button once enough
 * players have joined, and shows the joined and known counts.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.gamesdk.tv.ServiceLocator;

import java.util.List;

final class RefreshStatusTask implements Runnable {
	final UserMainDialog dialog;

	RefreshStatusTask(UserMainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		List list = ServiceLocator.getUserManager().getControllers();
		this.dialog.deviceAdapter.updateControllers(list);
		UserManager userManager = UserManager.getInstance();
		boolean enough;
		// Enough means the joined players reach the game's minimum; for example, 2 joined with a
		// minimum of 2 enables the button. getGameInfo() must be set.
		if (userManager.getSelectedControllers().size() >= userManager.getGameInfo().getMinPlayers()) {
			enough = true;
		} else {
			enough = false;
		}
		// Focus moves to the button only when it goes from disabled to enabled, so an already
		// enabled button does not grab focus on every refresh.
		if ((!this.dialog.startPlayButton.isEnabled()) && enough) {
			this.dialog.startPlayButton.setFocusable(true);
			this.dialog.startPlayButton.setFocusableInTouchMode(true);
			this.dialog.startPlayButton.requestFocus();
		}
		this.dialog.startPlayButton.setEnabled(enough);

		int selectedCount = userManager.getSelectedControllers().size();
		int controllerCount = userManager.getControllers().size();
		this.dialog.setConnectInfo(String.valueOf(selectedCount), String.valueOf(controllerCount));
	}
}
