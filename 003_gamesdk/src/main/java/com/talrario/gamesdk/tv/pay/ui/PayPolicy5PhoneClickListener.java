/*
 * Switches from this dialog to PayPhoneDialog. It sets PayBillingManager's dialog flag to 3, shows
 * the phone dialog for the same chargePointId, then closes any showing progress dialog and
 * dismisses this one.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PayPolicy5PhoneClickListener implements View.OnClickListener {

    final PayPolicy5Dialog dialog;
    
    PayPolicy5PhoneClickListener(final PayPolicy5Dialog d){
        dialog=d;
    }
    
    @Override
    public void onClick(View v) {
        PayBillingManager.setmDialogFlag(3);
        PayPhoneDialog phoneDialog = new PayPhoneDialog(dialog.context, dialog.chargePointId);
        phoneDialog.show();
        if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
            dialog.progressDialog.dismiss();
        }
        dialog.dismiss();
    }
}
