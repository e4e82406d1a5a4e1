/*
 * Listener interface with two argument-free notifications, one for an open event and one for a
 * close event.
 */
package com.talrario.gamesdk.tv.pay.callback;

public  interface ControlCallback {


    void onOpen();

    void onClose();
}
