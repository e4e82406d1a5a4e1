package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.PayDialogCallback;

final class PasswordResetCallback implements PayDialogCallback {
    final PaySessionCallback owner;

    PasswordResetCallback(PaySessionCallback owner2) {
        this.owner = owner2;
    }

    /**
     * Brings the hidden dialog back with an empty entry. inputLength becomes 0, and every box is
     * cleared and selected.
     */
    @Override
    public final void onPasswordReset() {
        this.owner.owner.showPwdTimeHint();
        this.owner.owner.show();
        this.owner.owner.pwdLayout.requestFocus();
        this.owner.owner.inputLength = 0;
        for (int j = 0; j < this.owner.owner.pwdTextViews.length; j++) {
            this.owner.owner.pwdTextViews[j].setText("");
            this.owner.owner.pwdTextViews[j].setSelected(true);
        }
    }

    /**
     * Otherwise the hidden dialog is dismissed.
     */
    @Override
    public final void onResetDismissed() {
        this.owner.owner.dismiss();
    }
}
