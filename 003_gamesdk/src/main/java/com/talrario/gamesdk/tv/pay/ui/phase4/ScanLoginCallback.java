package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.FailureCallback;

/** Scan pay of PayPhoneDialogP4 could not get or query its charge token: the failure dialog shows. */
final class ScanLoginCallback implements FailureCallback {
    final PayPhoneDialogP4 dialog;

    ScanLoginCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(int errorCode) {
        PayPhoneDialogP4.showPayFailedDialog(dialog, errorCode);
    }

    @Override
    public final void onFailureWithMessage(int errorCode, String message) {
        onFailure(errorCode);
    }
}
