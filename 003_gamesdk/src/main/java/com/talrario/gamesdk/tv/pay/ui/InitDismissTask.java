/*
 * Runnable that dismisses the owning init dialog when it runs, for callers that close the dialog
 * through a callback.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class InitDismissTask implements Runnable {
    final PayInitDialog owner;

    InitDismissTask(PayInitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dismiss();
    }
}
