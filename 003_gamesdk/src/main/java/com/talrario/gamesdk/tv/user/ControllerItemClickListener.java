/*
 * Handles a tap on the controller list. The row position indexes the manager's controller list, so
 * that list and the adapter must keep the same order.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;
import android.widget.AdapterView;

import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.homesdk.Controller;

final class ControllerItemClickListener implements AdapterView.OnItemClickListener {
	final UserMainDialog dialog;

	ControllerItemClickListener(UserMainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			Controller controller = ServiceLocator.getUserManager().getControllers().get(position);
			// A tapped controller that has already joined is kicked. Otherwise, one with status -1
			// is sent the start-game command, and any other status is ignored.
			if (ServiceLocator.getUserManager().getSelectedControllers().contains(controller)) {
				ServiceLocator.getUserManager().kickController(controller);
			} else if (controller.getStatus() == -1) {
				ServiceLocator.getUserManager().sendStartGame(controller);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			// Vector.get throws this when the list shrank after the row was drawn, so the dialog
			// reloads its player data instead.
			this.dialog.refreshPlayerData();
		}
	}
}
