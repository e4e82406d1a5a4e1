/*
 * Single callback fired when the player list has been updated.
 */
package com.talrario.gamesdk.tv.user;

public interface PlayerListListener {
    void onListUpdate();
}
