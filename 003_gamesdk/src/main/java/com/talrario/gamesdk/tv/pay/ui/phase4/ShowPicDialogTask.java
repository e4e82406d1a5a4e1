package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Runnable that does nothing but shows the dialog.
 */
final class ShowPicDialogTask implements Runnable {
    final ChoicePicVCodeDialog dialog;

    ShowPicDialogTask(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // This wraps show so it can be posted as a Runnable.
        dialog.show();
    }
}
