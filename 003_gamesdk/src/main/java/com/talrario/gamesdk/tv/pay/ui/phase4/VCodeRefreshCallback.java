/*
 * Install listener for the verification-code dialog: each refresh it receives makes the dialog
 * switch to its phone dialog, as DialogRefreshRunnable does.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.center.InstallListener;

final class VCodeRefreshCallback implements InstallListener {
    final PayVCodeDialog dialog;

    VCodeRefreshCallback(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRefresh() {
        dialog.switchToPhoneDialog();
    }
}
