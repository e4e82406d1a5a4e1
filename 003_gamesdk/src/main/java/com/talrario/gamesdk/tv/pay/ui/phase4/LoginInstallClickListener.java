package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

/**
 * The login tab's install button: asks with the install prompt first; its install button then
 * installs the client.
 */
final class LoginInstallClickListener implements View.OnClickListener, Runnable {
    final PayPhoneDialogP4 dialog;

    LoginInstallClickListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        new PayAlertInstallClientDialog(dialog.context, this).show();
    }

    @Override
    public final void run() {
        PayPhoneDialogP4.installClient(dialog);
    }
}
