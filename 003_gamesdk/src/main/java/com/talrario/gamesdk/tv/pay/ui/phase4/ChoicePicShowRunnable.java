/*
 * Shows the dialog when run, so showing can be posted as a Runnable rather than called directly.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ChoicePicShowRunnable implements Runnable {
    final ChoicePicVCodeDialog dialog;

    ChoicePicShowRunnable(ChoicePicVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.show();
    }
}
