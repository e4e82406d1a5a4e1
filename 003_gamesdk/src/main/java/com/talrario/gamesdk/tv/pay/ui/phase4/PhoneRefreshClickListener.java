/*
 * Click handler that calls the dialog's requestCode on each click, whichever view it is attached
 * to.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

final class PhoneRefreshClickListener implements View.OnClickListener {
    final PayPhoneDialogP4 dialog;

    PhoneRefreshClickListener(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.requestCode();
    }
}
