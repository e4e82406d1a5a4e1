/*
 * Success with a string, failure with an int; PayFailureCallback implements it.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface CodeTextCallback {
    public void onSucceeded(String payId);

    public void onFailed(int errorCode);
}
