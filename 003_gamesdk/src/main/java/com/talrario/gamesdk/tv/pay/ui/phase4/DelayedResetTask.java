/*
 * Runnable that, when run, moves focus to key 0 of the dialog's code keyboard.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class DelayedResetTask implements Runnable {
    final PayBindNumDialog dialog;

    DelayedResetTask(PayBindNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.codeKeyboard.focusKey(0);
    }
}
