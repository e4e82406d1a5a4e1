/*
 * Confirm button of the install-client alert: it runs the alert's installAction first and then
 * dismisses the alert.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PayAlertConfirmClickListener implements View.OnClickListener {

    final PayAlertInstallClientDialog dialog;

    PayAlertConfirmClickListener(PayAlertInstallClientDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.installAction.run();
        dialog.dismiss();
    }
}
