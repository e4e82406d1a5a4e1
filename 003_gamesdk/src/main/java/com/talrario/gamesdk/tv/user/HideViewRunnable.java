/*
 * Runnable that sets a captured view to GONE when run, letting callers defer the hiding by posting
 * or scheduling it.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

final class HideViewRunnable implements Runnable {

    final UserMainDialog dialog;
    private final View view;

    HideViewRunnable(UserMainDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
