/*
 * Runnable that hides a given view; the user dialog posts it with a 4000 ms delay to remove the
 * first-run guide.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

final class HideViewTask implements Runnable {
    final UserMainDialog dialog;
    private final View view;

    HideViewTask(UserMainDialog userMainDialog, View view) {
        dialog = userMainDialog;
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
