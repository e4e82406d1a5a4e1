/*
 * Listener that receives an int progress value, plus an argument-free start notification.
 */
package com.talrario.gamesdk.tv.pay.callback;

public  interface IntProgressCallback {


    void onProgress(int progress);

    void onStart();
}
