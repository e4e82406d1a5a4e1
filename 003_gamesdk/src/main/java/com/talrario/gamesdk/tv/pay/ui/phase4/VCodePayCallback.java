/*
 * Receives the outcome of a payment started from the verification-code dialog. Success records
 * result 0, saves the entered phone number, shows PaySuccessDialog and dismisses this dialog.
 * Failure records result 1 and shows the failure view while only hiding this dialog. A reset only
 * makes the confirm button clickable again.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.gamesdk.tv.pay.callback.ChargeCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class VCodePayCallback implements ChargeCallback {
    final PayVCodeDialog dialog;

    VCodePayCallback(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPaySuccess() {
        dialog.logDebug("=====pay successful !!!!!=======", true);
        PayBillingManager.getmPayResultInfo().setPayResult(0);
        PluginResourceHelper.hookContext(dialog.context);
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        // Every outcome makes confirmButton clickable again, so a new attempt can be started.
        dialog.confirmButton.setClickable(true);
        // The phone number is saved only on success, after loading is closed and before the
        // success dialog opens.
        UserDataStore.savePhoneNumber(dialog.context, dialog.phoneNumber);
        new PaySuccessDialog(dialog.context, dialog.chargePointId).show();
        dialog.dismiss();
        PluginResourceHelper.restoreContext(dialog.context);
    }

    @Override
    public final void onPayFailed(final int stateCode) {
        dialog.logDebug("=====pay failed !!!!=======: result=1 ,stateCode=" + stateCode, true);
        PayBillingManager.getmPayResultInfo().setPayResult(1);
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        dialog.confirmButton.setClickable(true);
        dialog.showPayFailed(stateCode);
        // hide, unlike dismiss, keeps the dialog so it can be shown again.
        dialog.hide();
    }

    @Override
    public final void onPayReset() {
        dialog.confirmButton.setClickable(true);
    }
}
