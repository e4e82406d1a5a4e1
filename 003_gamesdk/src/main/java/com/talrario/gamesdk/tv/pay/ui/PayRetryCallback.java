/*
 * Confirm/cancel handler for the payment failure dialog. Confirm calls showPwdTime, shows the
 * hidden user point dialog again and clears each password box. Cancel dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;

final class PayRetryCallback implements ConfirmCancelCallback {
    final PayResultCallback2 owner;

    PayRetryCallback(PayResultCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        this.owner.owner.showPwdTime();
        this.owner.owner.show();
        this.owner.owner.pwdLayout.requestFocus();
        // The input count is reset to 0 together with blanking and selecting every box.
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
