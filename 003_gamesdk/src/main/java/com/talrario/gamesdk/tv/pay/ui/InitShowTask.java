/*
 * Runnable that shows the owning init dialog when run, for callers that schedule its display.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class InitShowTask implements Runnable {
    final PayInitDialog owner;

    InitShowTask(PayInitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.show();
    }
}
