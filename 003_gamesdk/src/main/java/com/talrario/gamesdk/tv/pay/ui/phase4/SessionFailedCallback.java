/*
 * Answers the failure dialog from SessionCallback. Confirm retries by clicking
 * pointPayConfirmButton on the phone dialog, and cancel dismisses that dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class SessionFailedCallback implements ConfirmCancelCallback {
    final SessionCallback parent;

    SessionFailedCallback(SessionCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onConfirm() {
        this.parent.dialog.pointPayConfirmButton.performClick();
    }

    @Override
    public final void onCancel() {
        this.parent.dialog.dismiss();
    }
}
