/*
 * Listener with an argument-free start notification and a String result.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface StringCallback {

    public void onResult(String returnCode);

    public void onStart();
}
