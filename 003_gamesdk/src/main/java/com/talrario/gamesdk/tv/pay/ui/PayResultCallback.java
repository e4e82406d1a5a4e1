/*
 * Receives the final result of the SMS charge sent through securityCharge and records it in the
 * billing manager's result info, 0 for success and 1 for failure. Both outcomes close the loader
 * if it is showing and re-enable confirm. Success then stores the phone number and replaces this
 * dialog with a success dialog, while failure shows the failed dialog and hides this one.
 * onRetryPay only re-enables confirm.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class PayResultCallback implements com.talrario.gamesdk.tv.pay.callback.PayResultCallback {
    final PayPhoneDialog dialog;

    PayResultCallback(PayPhoneDialog payPhoneDialog) {
        dialog = payPhoneDialog;
    }

    @Override
    public final void onPaySuccess() {

        dialog.logDebug("=====pay successful !!!!!=======", true);
        PayBillingManager.getmPayResultInfo().setPayResult(0);
        // The hookContext and restoreContext pair brackets all of the success handling, and
        // restore runs last, after dismiss.
        PluginResourceHelper.hookContext(dialog.context);
        if ((dialog.loadingDialog != null) && (dialog.loadingDialog.isShowing()))
            dialog.loadingDialog.dismiss();

        dialog.confirmButton.setClickable(true);
        UserDataStore.saveOtherPhoneNumber(dialog.context, dialog.phoneNumber);
        // The success dialog is created once and reused, and the isShowing check keeps show from
        // being called twice.
        if (dialog.successDialog == null)
            dialog.successDialog = new PayResultSuccessDialog(
                    dialog.context, dialog.chargeId);
        if (!dialog.successDialog.isShowing()){
            dialog.successDialog.show();
        }

        dialog.dismiss();
        PluginResourceHelper.restoreContext(dialog.context);
    }

    @Override
    public final void onPayFailed(int errorCode) {

        dialog.logDebug("=====pay failed !!!!=======", true);

        PayBillingManager.getmPayResultInfo().setPayResult(1);
        if ((dialog.loadingDialog != null) && (dialog.loadingDialog.isShowing())) {
            dialog.loadingDialog.dismiss();
        }
        dialog.confirmButton.setClickable(true);
        PayPhoneDialog.showPayFailedDialog(dialog);
        dialog.hide();
    }

    @Override
    public final void onRetryPay() {

        dialog.confirmButton.setClickable(true);
    }
}
