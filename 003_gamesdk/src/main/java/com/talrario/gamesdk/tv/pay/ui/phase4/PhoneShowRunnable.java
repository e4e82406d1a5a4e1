/*
 * Wraps the dialog's show call in a Runnable so it can be posted or scheduled.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class PhoneShowRunnable implements Runnable {
    final PayPhoneDialogP4 dialog;

    PhoneShowRunnable(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.show();
    }
}
