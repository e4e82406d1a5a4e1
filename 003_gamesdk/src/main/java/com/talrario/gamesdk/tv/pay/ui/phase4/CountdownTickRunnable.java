/*
 * Runnable that forwards each run to PayPhoneDialogP4.refreshCountdown for its dialog, so each
 * posted tick refreshes that dialog's countdown.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class CountdownTickRunnable implements Runnable {
    final PayPhoneDialogP4 dialog;

    CountdownTickRunnable(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        PayPhoneDialogP4.refreshCountdown(this.dialog);
    }
}
