package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.ReadyStatusCallback;

/**
 * Both outcomes first hide the given view and end by passing "E0002_0" to the dialog.
 */
final class PhoneTokenCallback implements ReadyStatusCallback {
    final PayPhoneDialogP4 dialog;
    private final View view;

    PhoneTokenCallback(PayPhoneDialogP4 dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onStatus(int status) {
        this.view.setVisibility(8);
        // Only status 5 also calls retryLogin. Any other status takes the access$5400 path.
        if (status == 5) {
            PayPhoneDialogP4.access$5200(this.dialog);
            this.dialog.retryLogin();
        } else {
            PayPhoneDialogP4.access$5400(this.dialog);
        }
        PayPhoneDialogP4.access$8100(this.dialog, "E0002_0");
    }

    @Override
    public final void onReady() {
        this.view.setVisibility(8);
        PayPhoneDialogP4.access$5200(this.dialog);
        PayPhoneDialogP4.access$8100(this.dialog, "E0002_0");
    }
}
