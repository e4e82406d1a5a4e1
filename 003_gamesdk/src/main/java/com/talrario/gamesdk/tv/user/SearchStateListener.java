/*
 * Callbacks for a change in search state and for a device update.
 */
package com.talrario.gamesdk.tv.user;

public interface SearchStateListener {
    void onSearchUpdate();

    void onDeviceUpdate();
}
