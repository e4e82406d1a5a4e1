/*
 * Listener with an argument-free request notice and a failure report that carries an int.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface QueryCallback {

    public void onRequest();

    public void onFailure(int retryCount);
}
