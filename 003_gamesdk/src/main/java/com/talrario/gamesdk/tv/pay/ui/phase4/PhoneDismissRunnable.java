/*
 * Dismisses the phone dialog, then sets PayBillingManager's dialog flag to 1; the flag changes
 * only after dismiss returns.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PhoneDismissRunnable implements Runnable {
    final PayPhoneDialogP4 dialog;

    PhoneDismissRunnable(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        PayBillingManager.setmDialogFlag(1);
    }
}
