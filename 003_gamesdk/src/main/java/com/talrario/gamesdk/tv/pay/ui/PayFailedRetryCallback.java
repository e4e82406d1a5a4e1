/*
 * Reacts to the user's choice in the payment-failed dialog: confirm shows the hidden payment
 * dialog again and moves focus to its confirm button, while cancel dismisses it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class PayFailedRetryCallback implements ConfirmCancelCallback {

    final PayPolicy5PayCallback payPolicyCallback;
    
    PayFailedRetryCallback(final PayPolicy5PayCallback ppc){
        payPolicyCallback=ppc;
    }
    
    @Override
    public void onConfirm() {
        payPolicyCallback.dialog.show();
        payPolicyCallback.dialog.mConfirm.setFocusable(true);
        payPolicyCallback.dialog.mConfirm.requestFocus();
    }

    @Override
    public void onCancel() {
        payPolicyCallback.dialog.dismiss();
    }
}
