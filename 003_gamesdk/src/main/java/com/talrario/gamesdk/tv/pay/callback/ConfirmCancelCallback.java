/*
 * Declares two no-argument callbacks, onConfirm and onCancel.
 */
package com.talrario.gamesdk.tv.pay.callback;

public interface ConfirmCancelCallback {
    public void onConfirm();

    public void onCancel();
}
