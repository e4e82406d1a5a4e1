/*
 * Callback pair: a no-argument success and an int error code.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface ResultCallback {
    public void onSuccess();

    public void onError(int errorCode);
}
