/*
 * Runnable given to the install-client alert; running it calls installClient on the
 * verification-code dialog, reached through the click listener that created it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

final class InstallClientCallback implements Runnable {
    final InstallClientClickListener listener;

    InstallClientCallback(InstallClientClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.dialog.installClient();
    }
}
