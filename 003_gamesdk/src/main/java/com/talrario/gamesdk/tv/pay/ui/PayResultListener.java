package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.PayDialogCallback;

/**
 * Callback from the failure dialog. owner.owner is the PayPolicy5Dialog that was hidden.
 */
final class PayResultListener implements PayDialogCallback {
    final PaySessionListener owner;

    PayResultListener(PaySessionListener listener) {
        owner = listener;
    }

    @Override
    public final void onCancel() {
        owner.owner.dismiss();
    }

    @Override
    public final void onReady() {
        // Shows the dialog again and restores focus, in the same way as PayPolicy5ShowRunnable.
        owner.owner.show();
        owner.owner.defaultFocusView.setFocusable(true);
        owner.owner.defaultFocusView.requestFocus();
    }
}
