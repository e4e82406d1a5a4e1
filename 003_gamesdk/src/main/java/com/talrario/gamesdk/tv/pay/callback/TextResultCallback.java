/*
 * Result listener that gets an int result on error and a String on success; the SMS-session step
 * of the pay flow implements it.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface TextResultCallback {

    public void onError(int payResult);

    public void onSuccess(String returnCode);
}
