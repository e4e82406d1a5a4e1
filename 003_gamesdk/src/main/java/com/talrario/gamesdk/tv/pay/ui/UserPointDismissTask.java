/*
 * Runnable that dismisses the user point dialog and then sets the billing manager's dialog flag to
 * 1.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class UserPointDismissTask implements Runnable {
    final PayUserPointDialog owner;

    UserPointDismissTask(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dismiss();
        PayBillingManager.setmDialogFlag(1);
    }
}
