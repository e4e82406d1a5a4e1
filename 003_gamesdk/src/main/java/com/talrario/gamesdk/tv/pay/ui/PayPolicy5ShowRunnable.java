/*
 * When run, shows the order dialog and then moves focus to its confirm button, making the button
 * focusable first so that requestFocus can take it.
 */
package com.talrario.gamesdk.tv.pay.ui;

/**
 * 定购页面展示
 * 
 */

final class PayPolicy5ShowRunnable implements Runnable {
    final PayPolicy5Dialog owner;

    PayPolicy5ShowRunnable(PayPolicy5Dialog dialog) {
        owner = dialog;
    }

    @Override
    public final void run() {
        owner.show();
        owner.mConfirm.setFocusable(true);
        owner.mConfirm.requestFocus();
    }
}
