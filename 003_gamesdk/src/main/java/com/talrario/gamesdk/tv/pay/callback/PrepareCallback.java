/*
 * Callback pair: a no-argument prepare and an int progress.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface PrepareCallback {
    public void onPrepare();
    public void onProgress(int value);
}
