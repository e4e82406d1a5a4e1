package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Runnable that does nothing but shows the dialog.
 */
final class ShowDialogTask2 implements Runnable {
    final PayVCodeDialog dialog;

    ShowDialogTask2(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // This wraps show so it can be posted as a Runnable.
        dialog.show();
    }
}
