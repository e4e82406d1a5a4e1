/*
 * Install listener for the payment-success dialog: when the install prompt is dismissed, it
 * unregisters the installer's receiver and closes the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.center.InstallListener;
import com.talrario.gamesdk.tv.center.UpdateInstaller;

final class HomeCenterCallback
implements InstallListener {
    final PaySuccessDialog dialog;

    HomeCenterCallback(PaySuccessDialog paySuccessDialog) {
        this.dialog = paySuccessDialog;
    }

    @Override
    public final void onInstallDismissed() {
        UpdateInstaller.getInstance(this.dialog.context);
        UpdateInstaller.unregisterInstallReceiver(this.dialog.context);
        // The dialog closes only after the receiver has been unregistered.
        this.dialog.dismiss();
    }
}
