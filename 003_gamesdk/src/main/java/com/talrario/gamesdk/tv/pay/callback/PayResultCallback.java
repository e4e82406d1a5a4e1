/*
 * Charge outcome: success, failure with a code, retry; PayStatusCallback implements it.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface PayResultCallback {
    public void onPaySuccess();

    public void onPayFailed(int errorCode);

    public void onRetryPay();
}
