/*
 * Maps a two-way choice onto PayPhoneDialogP4. Confirming replays a click on submitButton, so that
 * button's own handler runs, and cancelling closes the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ChoiceCallback;

final class PayButtonListener implements ChoiceCallback {
    final PayPhoneDialogP4 owner;

    PayButtonListener(PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void onConfirm() {
        this.owner.submitButton.performClick();
    }

    @Override
    public final void onCancel() {
        this.owner.dismiss();
    }
}
