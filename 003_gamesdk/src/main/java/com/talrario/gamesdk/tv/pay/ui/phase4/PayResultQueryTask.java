/*
 * Asks the PayController singleton for the pay result and hands the answer to a
 * PhonePayResultCallback built around this task, which links it back to PayPhoneDialogP4.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.PayController;

final class PayResultQueryTask implements Runnable {
    final PayPhoneDialogP4 owner;

    PayResultQueryTask(PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void run() {
        PayController.getInstance().queryPayResult(new PhonePayResultCallback(this));
    }
}
