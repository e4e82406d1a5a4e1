/*
 * Runnable with an empty run. It keeps a reference to the init dialog only.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class InitNoopTask implements Runnable {
    final PayInitDialog owner;

    InitNoopTask(PayInitDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void run() {
    }
}
