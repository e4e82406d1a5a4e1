/*
 * Runs one second after a picture-code payment succeeds and decides how to show success. With no
 * bound number stored, it first runs implicit auth with the pay code, and ImplicitLoginListener
 * shows the success dialog if login succeeds. Otherwise the success dialog opens at once.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.PayController;

final class PaySuccessRunnable implements Runnable {
    final PayPicVcodeResultListener owner;

    PaySuccessRunnable(PayPicVcodeResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // If no user data on sdcard, do implicit auth
        if (UserDataStore.readBindNumberFromSdcard() == null) {
            PayController.getInstance().implicitAuth(this.owner.owner.payCode,
                new ImplicitLoginListener(this));
        } else {
            new PaySuccessDialog(this.owner.owner.context,
                    this.owner.owner.orderId, this.owner.owner.payCode).show();
        }
    }
}
