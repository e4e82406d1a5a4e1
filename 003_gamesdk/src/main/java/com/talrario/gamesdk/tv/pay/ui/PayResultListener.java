/*
 * Handles the choice on the payment-failed dialog for the order dialog reached through
 * owner.owner. Cancel dismisses that dialog, and confirm shows it again with focus on its confirm
 * button.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class PayResultListener implements ConfirmCancelCallback {
    final PaySessionListener owner;

    PayResultListener(PaySessionListener listener) {
        owner = listener;
    }

    @Override
    public final void onCancel() {
        owner.owner.dismiss();
    }

    @Override
    public final void onConfirm() {
        owner.owner.show();
        owner.owner.mConfirm.setFocusable(true);
        owner.owner.mConfirm.requestFocus();
    }
}
