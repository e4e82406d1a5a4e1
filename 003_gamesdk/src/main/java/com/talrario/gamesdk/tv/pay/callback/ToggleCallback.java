/*
 * Listener with argument-free enable and disable notifications.
 */
package com.talrario.gamesdk.tv.pay.callback;

public  interface ToggleCallback {

    void onEnable();

    void onDisable();
}
