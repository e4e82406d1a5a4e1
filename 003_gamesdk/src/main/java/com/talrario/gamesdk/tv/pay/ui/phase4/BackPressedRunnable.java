/*
 * Runs the dialog's back-press handling as a Runnable, so it can be posted or handed to code that
 * expects a task.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class BackPressedRunnable implements Runnable {
    final PayPhoneDialogP4 dialog;

    BackPressedRunnable(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.onBackPressed();
    }
}
