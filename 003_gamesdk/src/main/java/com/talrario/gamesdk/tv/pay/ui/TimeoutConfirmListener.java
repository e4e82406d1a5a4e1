/*
 * Confirm button of the timeout dialog. It runs the dialog's onTimeout action first, then
 * dismisses the dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

final class TimeoutConfirmListener implements View.OnClickListener {
    final PayTimeoutDialog owner;

    TimeoutConfirmListener(PayTimeoutDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onClick(View v) {
        this.owner.onTimeout.run();
        this.owner.dismiss();
    }
}
