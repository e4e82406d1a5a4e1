/*
 * Declares two no-argument callbacks, onShow and onHide.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface ShowHideCallback {
    public void onShow();

    public void onHide();

}
