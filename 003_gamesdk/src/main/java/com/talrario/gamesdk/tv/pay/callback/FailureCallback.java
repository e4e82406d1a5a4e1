/*
 * Failure callback with an int code, with or without a message.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface FailureCallback {
    public void onFailure(int errorCode);
    public void onFailureWithMessage(int errorCode, String message);
}
