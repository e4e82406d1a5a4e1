package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.PayDialogCallback;

/**
 * Links the failure dialog back to the hidden payment dialog. Retry shows it again and close
 * discards it.
 */
final class PayFailedRetryCallback implements PayDialogCallback {

    final PayPolicy5PayCallback payPolicyCallback;
    
    PayFailedRetryCallback(final PayPolicy5PayCallback ppc){
        payPolicyCallback=ppc;
    }
    
    @Override
    public void onRetry() {
        payPolicyCallback.dialog.show();
        payPolicyCallback.dialog.submitButton.setFocusable(true);
        payPolicyCallback.dialog.submitButton.requestFocus();
    }

    @Override
    public void onClose() {
        payPolicyCallback.dialog.dismiss();
    }
}
