/*
 * Listener for one request step that gets an argument-free success signal, or an int code on
 * failure.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface PayStepCallback {

	public void onRequest();

	public void onFailure(int errorCode);

}
