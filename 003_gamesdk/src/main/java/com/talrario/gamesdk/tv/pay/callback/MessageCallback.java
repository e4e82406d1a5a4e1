/*
 * Callback pair: a string message and a no-argument completion.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface MessageCallback {
    public void onMessage(String message);

    public void onDone();

}
