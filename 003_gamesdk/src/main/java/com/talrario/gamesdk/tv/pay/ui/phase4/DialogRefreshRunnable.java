/*
 * Runnable that, when run, asks the verification-code dialog to switch to its phone dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class DialogRefreshRunnable implements Runnable {
    final PayVCodeDialog dialog;

    DialogRefreshRunnable(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.switchToPhoneDialog();
    }
}
