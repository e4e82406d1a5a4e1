/*
 * Listener that receives free-text messages and int status values through separate methods.
 */
package com.talrario.gamesdk.tv.pay.callback;

public  interface StatusCallback {

    void onMessage(String message);

    void onStatus(int status);
}
