/*
 * Each run starts a pay-result query on the PayCommonHandler singleton with a new
 * PhonePayResultCallback, which reaches the dialog through this poller.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayCommonHandler;

final class PhonePayResultPoller implements Runnable {
    final PayPhoneDialogP4 dialog;

    PhonePayResultPoller(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        PayCommonHandler.getInstance().queryPayResult(new PhonePayResultCallback(this));
    }
}
