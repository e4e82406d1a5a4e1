/*
 * When the prepare callback fires, closes the dialog's loadDialog. It first checks that the dialog
 * was ever created and that it is still showing.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.PrepareCallback;

final class PhoneLoadDismissCallback implements PrepareCallback {
    final PayPhoneDialogP4 dialog;

    PhoneLoadDismissCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPrepare() {
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
    }

    @Override
    public final void onProgress(int progress) {
    }
}
