/*
 * Runs three device searches one second apart, blocking its thread for about three seconds, so it
 * must not run on the main thread. An interrupt is only printed, and the remaining searches
 * continue.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.gamesdk.tv.ServiceLocator;

final class SearchRetryRunnable implements Runnable {

    final UserMainDialog dialog;

    SearchRetryRunnable(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        for (int triedCount = 0; triedCount < 3; triedCount++) {
            ServiceLocator.getDeviceManager().searchDevices();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
