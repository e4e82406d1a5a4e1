/*
 * Runnable passed to the logout dialog; its run method has an empty body, so running it changes
 * nothing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class LogoutDialogCallback implements Runnable {
    final LogoutClickListener listener;


    LogoutDialogCallback(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
    }
}
