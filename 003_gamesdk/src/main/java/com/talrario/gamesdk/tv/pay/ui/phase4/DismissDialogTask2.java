package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Runnable that does nothing but dismisses the dialog.
 */
final class DismissDialogTask2 implements Runnable {
    final PayVCodeDialog dialog;

    DismissDialogTask2(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // This wraps dismiss so it can be posted as a Runnable.
        dialog.dismiss();
    }
}
