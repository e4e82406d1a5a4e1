/*
 * Failure-dialog callback created by SessionErrorCallback; it reaches PayPhoneDialogP4 through
 * owner.owner.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.PayDialogCallback;

// Retries the payment or closes the dialog.
final class RetryDismissListener implements PayDialogCallback {
    final SessionErrorCallback owner;

    RetryDismissListener(SessionErrorCallback wrapper) {
        owner = wrapper;
    }

    @Override
    public final void onRetry() {
        // performClick runs payButton's click listener just as a real press would.
        owner.owner.payButton.performClick();
    }

    @Override
    public final void onCancel() {
        owner.owner.dismiss();
    }
}
