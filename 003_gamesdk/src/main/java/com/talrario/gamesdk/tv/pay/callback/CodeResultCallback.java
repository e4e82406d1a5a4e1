/*
 * Declares callbacks for a text result and an int code result.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface CodeResultCallback {
    public void onTextResult(String text);

    public void onCodeResult(int code);
}
