/*
 * When run, asks the shared PayLoginPanel for the dialog's context to request a QR code; nothing
 * on the dialog itself changes.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.ui.PayLoginPanel;

final class DismissLoadingRunnable implements Runnable {
    final PayPhoneDialogP4 dialog;

    DismissLoadingRunnable(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        PayLoginPanel.getInstance(dialog.context).requestQrCode();
    }
}
