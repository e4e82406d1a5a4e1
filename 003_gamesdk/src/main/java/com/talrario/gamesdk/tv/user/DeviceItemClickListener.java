/*
 * Toggles a controller's membership when its list row is clicked: a selected controller is kicked,
 * and an unselected one with status -1 gets a game invite.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;
import android.widget.AdapterView;

import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.homesdk.Controller;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    final UserMainDialog dialog;

    DeviceItemClickListener(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        try {
            // The row position indexes the user manager's controller list directly, so it must
            // match the adapter's row order. A stale position is caught below, which calls
            // access$500 on the dialog.
            Controller controller = (Controller) ServiceLocator.getUserManager().getControllers().get(position);
            if (ServiceLocator.getUserManager().getSelectedControllers().contains(controller)) {
                ServiceLocator.getUserManager().kickController(controller);
            } else {
                if (controller.getStatus() == -1) {
                    ServiceLocator.getUserManager().sendGameInvite(controller);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            UserMainDialog.access$500(dialog);
        }
    }
}
