package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Runnable that calls show on its PayBindNumDialog when run.
 */
final class ShowDialogTask implements Runnable {
    final PayBindNumDialog dialog;

    ShowDialogTask(PayBindNumDialog payBindNumDialog) {
        this.dialog = payBindNumDialog;
    }

    public final void run() {
        this.dialog.show();
    }
}
