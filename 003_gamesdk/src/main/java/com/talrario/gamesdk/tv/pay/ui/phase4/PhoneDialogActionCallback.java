/*
 * Cancel dismisses the phone dialog. Confirm clicks its backButton, so the outcome is whatever
 * click listener the button holds then, such as one set by PhoneDialogUiListener.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class PhoneDialogActionCallback implements ConfirmCancelCallback {
    final PayPhoneDialogP4 dialog;

    PhoneDialogActionCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        this.dialog.backButton.performClick();
    }
}
