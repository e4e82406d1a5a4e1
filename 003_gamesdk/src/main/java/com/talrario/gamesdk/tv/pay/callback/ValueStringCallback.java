/*
 * Listener that receives String values and an argument-free completion notice.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface ValueStringCallback {

    public void onValue(String mValue);

    public void onDone();
}
