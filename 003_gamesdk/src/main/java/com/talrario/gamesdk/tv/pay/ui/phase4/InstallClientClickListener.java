/*
 * Handles the pay-by-client button. If PayBillingManager reports the client installed, the
 * verification-code dialog is hidden and payment goes through payByClient. Otherwise an alert
 * offers to install it and runs InstallClientCallback on confirm.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class InstallClientClickListener implements View.OnClickListener {
    final PayVCodeDialog dialog;

    InstallClientClickListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean isClientInstalled = PayBillingManager.isClientInstalled();
        if (isClientInstalled) {
            dialog.hide();
            dialog.payByClient();
        }
        else {
            new PayAlertInstallClientDialog(dialog.context, new InstallClientCallback(this)).show();
        }
    }
}
