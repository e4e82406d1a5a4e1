/*
 * Handles the OK button of a ConfirmDialog: the callback's onConfirm runs first when a callback is
 * set, and then the dialog is dismissed, so the dismiss cleanup follows whatever the callback did.
 */
package com.talrario.gamesdk.tv.user;

import android.view.View;

final class ConfirmOkListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    private final ConfirmDialog.ConfirmCallback callback;

    ConfirmOkListener(ConfirmDialog dialog, ConfirmDialog.ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        if (callback != null) callback.onConfirm();
        dialog.dismiss();
    }
    
}
