/*
 * Callback pair: a no-argument ready and an int status code.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface ReadyStatusCallback {
    public void onReady();

    public void onStatus(int statusCode);
}
