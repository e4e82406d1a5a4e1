/*
 * Closes the pay dialog. Scan polling is stopped only when neither scanWaiting nor ready is set,
 * and the static beforeDismiss runs ahead of dismiss.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
    final PayScanSmsPicDialog dialog;

    CloseClickListener2(PayScanSmsPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (!this.dialog.scanWaiting && !this.dialog.ready) {
            this.dialog.stopScanPolling();
        }
        PayScanSmsPicDialog.beforeDismiss();
        this.dialog.dismiss();
    }
}
