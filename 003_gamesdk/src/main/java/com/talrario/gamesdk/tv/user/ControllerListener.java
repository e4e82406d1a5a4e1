/*
 * Controller lifecycle listener: connection passes the Controller, disconnection passes nothing,
 * plus search start and stop notifications.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.homesdk.Controller;

public abstract interface ControllerListener {

    public abstract void onControllerConnected(Controller controller);

    public abstract void onControllerDisconnected();

    public abstract void onSearchStarted();

    public abstract void onSearchStopped();
}
