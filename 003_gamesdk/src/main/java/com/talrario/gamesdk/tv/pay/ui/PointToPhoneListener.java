/*
 * Switches from point payment to phone payment. It sets the dialog flag to 2 and shows a
 * PayPhoneDialog for the same charge point. It then hides the keypad, dismisses the loading dialog
 * and dismisses the point dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PointToPhoneListener implements View.OnClickListener {
    final PayUserPointDialog owner;

    PointToPhoneListener(PayUserPointDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        PayBillingManager.setmDialogFlag(2);
        new PayPhoneDialog(owner.context, owner.chargePointId).show();
        if (owner.passwordKeypad != null) {
            owner.passwordKeypad.hide();
        }
        if ((owner.loadDialog != null) && (owner.loadDialog.isShowing()))
            owner.loadDialog.dismiss();
        owner.dismiss();
    }
}
