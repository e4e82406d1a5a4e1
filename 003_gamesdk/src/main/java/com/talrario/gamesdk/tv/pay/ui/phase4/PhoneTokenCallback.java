package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.callback.ReadyStatusCallback;

/**
 * The pay policy for the logged-in number. Both outcomes first hide the given view and end by
 * passing "E0002_0" to the dialog.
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
        this.view.setVisibility(View.GONE);
        // Pay policy 5 (also the default when the query fails) is the SMS phone pay; any other\n        // policy is the user centre's password pay.
        if (status == 5) {
            PayPhoneDialogP4.showPhonePayContent(this.dialog);
        } else {
            PayPhoneDialogP4.showUserCenterContent(this.dialog);
        }
        PayPhoneDialogP4.reportEventLog(this.dialog, "E0002_0");
    }

    @Override
    public final void onReady() {
        this.view.setVisibility(View.GONE);
        PayPhoneDialogP4.showPhonePayContent(this.dialog);
        PayPhoneDialogP4.reportEventLog(this.dialog, "E0002_0");
    }
}
