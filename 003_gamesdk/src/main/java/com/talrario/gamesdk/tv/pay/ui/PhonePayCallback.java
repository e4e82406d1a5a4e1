package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.listener.PhoneSessionListener;

final class PhonePayCallback implements PhoneSessionListener {
    final PayPhoneDialog dialog;

    PhonePayCallback(PayPhoneDialog payPhoneDialog) {
        dialog = payPhoneDialog;
    }

    /**
     * On failure: close the loader, re-enable confirm, clear the pay state, then hide.
     */
    @Override
    public final void onSessionFailed(int paramInt) {

        if ((dialog.loadDialog != null) && (dialog.loadDialog.isShowing())) {
            dialog.loadDialog.dismiss();
        }
        dialog.confirmButton.setClickable(true);
        PayPhoneDialog.clearPayState(dialog);
        dialog.hide();
    }

    @Override
    public final void onSessionSuccess(String paramString) {

        PayPhoneDialog.showError(dialog, paramString);
    }
}
