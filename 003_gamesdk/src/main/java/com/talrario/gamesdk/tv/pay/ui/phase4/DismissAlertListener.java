/*
 * Closes PayPhoneDialogP4's pendingDialog when the progress callback starts. Progress values are
 * ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.IntProgressCallback;

final class DismissAlertListener implements IntProgressCallback {
    final PayPhoneDialogP4 owner;

    DismissAlertListener(PayPhoneDialogP4 caller) {
        owner = caller;
    }

    @Override
    public final void onStart() {
        // The null and isShowing checks let onStart run safely when no dialog was built or it is
        // already closed.
        if (this.owner.pendingDialog != null && this.owner.pendingDialog.isShowing()) {
            this.owner.pendingDialog.dismiss();
        }
    }

    @Override
    public final void onProgress(int result) {
    }
}
