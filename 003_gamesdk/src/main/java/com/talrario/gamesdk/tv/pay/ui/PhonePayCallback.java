/*
 * Handles the result of the phone-pay step. On success the returned session goes to securityCharge
 * with mode 5 and the current pay id, and the charge result is handled by PayResultCallback. On a
 * failure here, confirm is made clickable again at once; on the success route this happens only
 * when PayResultCallback reports back.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PhonePayCallback implements CodeTextCallback {
    final PayPhoneDialog dialog;

    PhonePayCallback(PayPhoneDialog payPhoneDialog) {
        dialog = payPhoneDialog;
    }

    /**
     * On failure: close the loader, re-enable confirm, show the failed dialog, then hide.
     */
    @Override
    public final void onFailed(int errorCode) {

        if ((dialog.loadingDialog != null) && (dialog.loadingDialog.isShowing())) {
            dialog.loadingDialog.dismiss();
        }
        dialog.confirmButton.setClickable(true);
        PayPhoneDialog.showPayFailedDialog(dialog);
        dialog.hide();
    }

    @Override
    public final void onSucceeded(String session) {

        PayCommonHandler.getInstance().securityCharge(5, PayBillingManager.getmPayId(), session,
                new PayResultCallback(dialog));
    }
}
