/*
 * Closes the dialog when run, so dismissal can be posted as a Runnable.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ChoicePicDismissRunnable implements Runnable {
    final ChoicePicVCodeDialog dialog;

    ChoicePicDismissRunnable(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
