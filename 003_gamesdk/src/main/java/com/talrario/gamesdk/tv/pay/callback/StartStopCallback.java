/*
 * Declares two no-argument callbacks, onStart and onStop.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface StartStopCallback {
    public void onStart();

    public void onStop();
}
