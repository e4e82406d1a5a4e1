/*
 * Argument-free device notifications; implementers must look up what changed or was removed.
 */
package com.talrario.gamesdk.tv.user;

public abstract interface DeviceListener {

    public abstract void onDevicesChanged();

    public abstract void onDeviceRemoved();

}
