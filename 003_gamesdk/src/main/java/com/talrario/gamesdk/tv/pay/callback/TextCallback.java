/*
 * Declares a single callback that takes one string.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface TextCallback {
    public void onText(String text);
}
