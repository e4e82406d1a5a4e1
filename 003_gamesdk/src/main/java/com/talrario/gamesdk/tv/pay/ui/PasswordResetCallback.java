/*
 * Confirm/cancel handler for the failure dialog raised when getting a session fails. Confirm
 * reopens the hidden user point dialog with empty password boxes; cancel dismisses it.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class PasswordResetCallback implements ConfirmCancelCallback {
    final PaySessionCallback owner;

    PasswordResetCallback(PaySessionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        this.owner.owner.showPwdTime();
        this.owner.owner.show();
        this.owner.owner.pwdLayout.requestFocus();
        // inputLength goes back to 0 together with blanking each box, so the count matches the
        // empty display.
        this.owner.owner.inputLength = 0;
        for (int j = 0; j < this.owner.owner.pwdTextViews.length; j++) {
            this.owner.owner.pwdTextViews[j].setText("");
            this.owner.owner.pwdTextViews[j].setSelected(true);
        }
    }

    @Override
    public final void onCancel() {
        this.owner.owner.dismiss();
    }
}
