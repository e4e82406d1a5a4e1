/*
 * Logs the outcome of an order cancellation for the picture-code payment dialog. onShow writes a
 * cancel-succeeded debug line and onHide a cancel-failed one, both through the dialog's logDebug.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ShowHideCallback;

final class CancelOrderPicListener implements ShowHideCallback {
    final PayPicVcodeDialog owner;

    CancelOrderPicListener(PayPicVcodeDialog payPicVcodeDialog) {
        this.owner = payPicVcodeDialog;
    }

    @Override
    public final void onShow() {
        this.owner.logDebug("======Cancel order true=====", true);
    }

    @Override
    public final void onHide() {
        this.owner.logDebug("======Cancel order failed=====", true);
    }
}
