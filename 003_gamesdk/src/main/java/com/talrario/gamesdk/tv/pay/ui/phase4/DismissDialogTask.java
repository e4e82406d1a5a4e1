package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Runnable that calls dismiss on its PayBindNumDialog when run.
 */
final class DismissDialogTask implements Runnable {
    final PayBindNumDialog dialog;

    DismissDialogTask(PayBindNumDialog payBindNumDialog) {
        this.dialog = payBindNumDialog;
    }

    public final void run() {
        this.dialog.dismiss();
    }
}
