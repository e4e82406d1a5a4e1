/*
 * Callback pair: a no-argument retry and an int error code.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface RetryCallback {
    public void onRetry();

    public void onRetryFailed(int errorCode);
}
