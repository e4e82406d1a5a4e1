/*
 * Declares two no-argument callbacks, onEnable and onDisable.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface EnableDisableCallback {
    public void onEnable();

    public void onDisable();
}
