/*
 * Callbacks for controller events: a controller is added, a connection changes, or a player joins
 * or leaves.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.homesdk.Controller;

public interface ControllerEventListener {
    void onControllerAdded(Controller added);
    void onConnectionChanged();
    void onPlayerJoined();
    void onPlayerLeft();
}
