/*
 * No-argument change notification; implementers must re-read connection state themselves.
 */
package com.talrario.gamesdk.tv.user;

public abstract interface ConnectionListener {

    public abstract void onConnectionChanged();
}
