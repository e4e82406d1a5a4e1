/*
 * Dismisses the listener's dialog when run; PayResultClickListener posts it to the main looper 100
 * ms after the OK click.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Delayed dismiss runnable for PayResultClickListener.
 */
final class DismissRunnable implements Runnable {

    final PayResultClickListener owner;

    DismissRunnable(PayResultClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialog.dismiss();
    }
}
