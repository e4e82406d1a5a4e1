/*
 * Closes PayPhoneDialogP4 and then sets PayBillingManager's dialog flag to 1, so the flag changes
 * only after dismiss returns.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class DismissFlagTask implements Runnable {
    final PayPhoneDialogP4 owner;

    DismissFlagTask(PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void run() {
        this.owner.dismiss();
        PayBillingManager.setmDialogFlag(1);
    }
}
