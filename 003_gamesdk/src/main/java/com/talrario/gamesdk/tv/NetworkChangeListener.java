/*
 * The callback that NetworkMonitor invokes, with no arguments, after each connectivity broadcast.
 */
package com.talrario.gamesdk.tv;

public abstract interface NetworkChangeListener {
    public abstract void onNetworkChanged();
}
