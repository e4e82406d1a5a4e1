package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.listener.PayResultListener;
import com.talrario.gamesdk.tv.user.UserSessionGuard;
import com.talrario.gamesdk.common.UserDataStore;

final class PayResultCallback implements PayResultListener {
    final PayPhoneDialog dialog;

    PayResultCallback(PayPhoneDialog payPhoneDialog) {
        dialog = payPhoneDialog;
    }

    /**
     * Result code 0 is success and 1 is failure. It is written to the shared pay result before any
     * UI change.
     */
    @Override
    public final void onPaySuccess() {

        dialog.logDebug("=====pay successful !!!!!=======", true);
        PayBillingManager.getmPayResultInfo().setPayResult(0);
        UserSessionGuard.pauseSession(dialog.context);
        if ((dialog.loadDialog != null) && (dialog.loadDialog.isShowing()))
            dialog.loadDialog.dismiss();

        dialog.confirmButton.setClickable(true);
        UserDataStore.saveOtherPhoneNumber(dialog.context, dialog.phoneNumber);
        // Created once and reused, and never shown twice. The phone dialog is dismissed after it.
        if (dialog.payResultDialog == null)
            dialog.payResultDialog = new PayResultSuccessDialog(
                    dialog.context, dialog.payAmount);
        if (!dialog.payResultDialog.isShowing()){
            dialog.payResultDialog.show();
        }

        dialog.dismiss();
        UserSessionGuard.resumeSession(dialog.context);
    }

    @Override
    public final void onPayFailed(int paramInt) {

        dialog.logDebug("=====pay failed !!!!=======", true);

        PayBillingManager.getmPayResultInfo().setPayResult(1);
        if ((dialog.loadDialog != null) && (dialog.loadDialog.isShowing())) {
            dialog.loadDialog.dismiss();
        }
        dialog.confirmButton.setClickable(true);
        PayPhoneDialog.clearPayState(dialog);
        dialog.hide();
    }

    /**
     * Cancel only re-enables confirm; the loader and dialog state are left as they are.
     */
    @Override
    public final void onPayCancelled() {

        dialog.confirmButton.setClickable(true);
    }
}
