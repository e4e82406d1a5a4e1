/*
 * Runnable that calls PayPhoneDialogP4.refreshPhone for its dialog, so the refresh can be posted
 * to a handler.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class PayPhoneRefreshTask implements Runnable {

    final PayPhoneDialogP4 dialog;

    PayPhoneRefreshTask(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        PayPhoneDialogP4.refreshPhone(dialog);
    }
}
