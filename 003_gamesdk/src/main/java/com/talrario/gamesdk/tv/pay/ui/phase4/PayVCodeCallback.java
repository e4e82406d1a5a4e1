/*
 * Answers the failure dialog from PayRetryCallback. Confirm opens a PayVCodeDialog with the
 * billing property id and the failure code kept from onPayFailed. Both confirm and cancel dismiss
 * the phone dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ConfirmCancelCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PayVCodeCallback implements ConfirmCancelCallback {
    final PayRetryCallback parent;
    private final int code;

    PayVCodeCallback(PayRetryCallback parent, int code) {
        this.parent = parent;
        this.code = code;
    }

    @Override
    public final void onConfirm() {
        new PayVCodeDialog(this.parent.dialog.context, PayBillingManager.getmPropertyId()).showDialog(this.code);
        this.parent.dialog.dismiss();
    }

    @Override
    public final void onCancel() {
        this.parent.dialog.dismiss();
    }
}
