/*
 * Four callbacks: three take no arguments, onInput takes a string.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface SessionCallback {
    public void onOpen();

    public void onInput(String data);

    public void onClose();

    public void onReset();
}
