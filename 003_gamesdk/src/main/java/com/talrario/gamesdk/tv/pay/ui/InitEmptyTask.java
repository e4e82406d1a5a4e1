/*
 * Runnable whose run does nothing. It holds the init dialog but never uses it.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class InitEmptyTask implements Runnable {
    final PayInitDialog owner;

    InitEmptyTask(PayInitDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
