/*
 * Answers the failure dialog from SessionRetryCallback. Confirm retries by clicking the phone
 * dialog's payButton, and cancel dismisses the phone dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class SessionRetryDialogCallback implements ConfirmCancelCallback {
    final SessionRetryCallback parent;

    SessionRetryDialogCallback(SessionRetryCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onConfirm() {
        this.parent.dialog.payButton.performClick();
    }

    @Override
    public final void onCancel() {
        this.parent.dialog.dismiss();
    }
}
