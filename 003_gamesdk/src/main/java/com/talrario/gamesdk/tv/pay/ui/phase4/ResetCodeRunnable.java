/*
 * When run, moves focus in the code input popup to its key 0.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class ResetCodeRunnable implements Runnable {
    final PayVCodeDialog dialog;

    ResetCodeRunnable(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.codeInputPopup.focusKey(0);
    }
}
