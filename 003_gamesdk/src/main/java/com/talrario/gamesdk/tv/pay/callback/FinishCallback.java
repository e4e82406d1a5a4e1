/*
 * Callback pair: a no-argument finish and a string result.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface FinishCallback {
    public void onFinish();

    public void onResult(String result);
}
