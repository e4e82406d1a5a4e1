/*
 * Removes the pending timeoutTask from its handler, reached three owner links up from the
 * TokenStatusCallback, so that timeout does not fire.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class CancelTimeoutTask implements Runnable {
    final TokenStatusCallback owner;

    CancelTimeoutTask(TokenStatusCallback caller) {
        owner = caller;
    }

    @Override
    public final void run() {
        this.owner.owner.owner.handler.removeCallbacks(this.owner.owner.owner.timeoutTask);
    }
}
