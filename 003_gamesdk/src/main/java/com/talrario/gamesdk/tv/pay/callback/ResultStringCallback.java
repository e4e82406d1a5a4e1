/*
 * Listener that receives either a cancellation or a String response.
 */
package com.talrario.gamesdk.tv.pay.callback;

public  interface ResultStringCallback {


    void onCancel();

    void onResult(String response);
}
