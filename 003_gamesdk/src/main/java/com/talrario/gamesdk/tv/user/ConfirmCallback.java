/*
 * Two-outcome callback: onConfirm when confirmed, onCancel when cancelled.
 */
package com.talrario.gamesdk.tv.user;

public abstract interface ConfirmCallback {

    public abstract void onConfirm();

    public abstract void onCancel();
}
