package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Runnable that does nothing but dismisses the dialog.
 */
final class DismissPicDialogTask implements Runnable {
    final ChoicePicVCodeDialog dialog;

    DismissPicDialogTask(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // This wraps dismiss so it can be posted as a Runnable.
        dialog.dismiss();
    }
}
