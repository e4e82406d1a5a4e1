/*
 * Handles the SMS payment result for PayScanSmsDialog. Success records result 0, sets the confirm
 * button from smsCodeLocked, then runs implicit login or shows success directly, and saves the
 * number and pay type. Failure records result 1: status 201242 clears the SMS code and routes it
 * to the verify error, while any other status shows the failure view and hides the dialog. A retry
 * only re-enables confirm.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayOrderCallback implements PayResultCallback {

    final PayScanSmsDialog dialog;

    PayOrderCallback(PayScanSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPaySuccess() {
        dialog.logDebug("=====pay successful !!!!!=======", true);
        PayBillingManager.getmPayResultInfo().setPayResult(0);
        LoadingDialogManager.getInstance().dismiss();
        // The net effect is that confirm is enabled exactly when smsCodeLocked is true.
        if (!dialog.smsCodeLocked) {
            dialog.smsConfirmButton.setEnabled(false);
        } else {
            dialog.smsConfirmButton.setEnabled(true);
        }
        if (UserDataStore.readBindNumberFromSdcard() == null) {
            // With no stored bind number, PayImplicitLoginCallback handles success: it opens
            // PaySuccessDialog and dismisses the dialog. Otherwise both steps happen in the else
            // branch here.
            PayController.getInstance().implicitAuth(dialog.phoneNumber, new PayImplicitLoginCallback(this));
        } else {
            new PaySuccessDialog(dialog.appContext, dialog.chargePointKey, dialog.phoneNumber).show();
            dialog.dismiss();
        }
        // Polling is stopped here only when initialShow is false.
        if (!dialog.initialShow) {
            dialog.stopPolling();
        }
        // These saves run after either success branch above has started.
        UserDataStore.saveOtherPhoneNumber(dialog.appContext, dialog.phoneNumber);
        UserDataStore.saveLastPayTypeToSdcard("phone");
    }

    @Override
    public void onPayFailed(int status) {
        Boolean debug = BillingSDK.DEBUG;
        dialog.logDebug("=====pay failed !!!!=======: result=1 ,stateCode=" + status, debug);
        PayBillingManager.getmPayResultInfo().setPayResult(1);
        LoadingDialogManager.getInstance().dismiss();
        dialog.smsConfirmButton.setEnabled(false);
        // Only this status keeps the dialog open so the SMS code can be entered again.
        if (201242 == status) {
            dialog.reportEvent("E0002_5");
            dialog.clearCodeInput("sms");
            // handleVerifyError runs between hookContext and restoreContext.
            PluginResourceHelper.hookContext(dialog.appContext);
            dialog.handleVerifyError("sms");
            PluginResourceHelper.restoreContext(dialog.appContext);
        } else {
            dialog.showPayFailed(status);
            // The dialog is hidden rather than dismissed, so a later show() call can bring it
            // back.
            dialog.hide();
        }
    }

    @Override
    public void onRetryPay() {
        Boolean debug = BillingSDK.DEBUG;
        dialog.logDebug("=====pay no result !!!!=======", debug);
        LoadingDialogManager.getInstance().dismiss();
        // No result is recorded, and confirm is enabled again so the user can submit once more.
        dialog.smsConfirmButton.setEnabled(true);
    }
}
