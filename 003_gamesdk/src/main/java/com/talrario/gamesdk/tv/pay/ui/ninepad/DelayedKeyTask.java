package com.talrario.gamesdk.tv.pay.ui.ninepad;

final class DelayedKeyTask implements Runnable {
    final KeyListener owner;

    DelayedKeyTask(KeyListener owner) {
        this.owner = owner;
    }

    public final void run() {
        // Releases the shared lock that KeyListener took 100 ms earlier.
        NumberPadDialog.keyEnabled = true;
    }
}
