/*
 * Handles the three outcomes of a PayVCodeDialog payment, and each one closes the shared loading
 * dialog. Success and failure also write a result code into PayBillingManager's result info. On
 * success the phone number and pay type are stored, and then an implicit sign-in or a success
 * dialog follows. On failure, one state code keeps the dialog open for a new code, and any other
 * code shows the failure page.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Callback for the outcome of a payment.
 */
final class PayResultCallback3 implements PayResultCallback {
    final PayVCodeDialog dialog;

    PayResultCallback3(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPaySuccess() {
        dialog.logDebug("=====pay successful !!!!!=======", true);
        // 0 marks success here, and onPayFailed writes 1.
        PayBillingManager.getmPayResultInfo().setPayResult(0);
        LoadingDialogManager.getInstance().dismiss();

        // lockedOut, which PayVerifyCallback sets when verification is locked, decides whether the
        // pay button stays usable after a success.
        if (!dialog.lockedOut) {
            dialog.confirmButton.setEnabled(false);
        } else {
            dialog.confirmButton.setEnabled(true);
        }

        UserDataStore.saveOtherPhoneNumber(dialog.context, dialog.phoneNumber);
        UserDataStore.saveLastPayTypeToSdcard("phone");
        String userId = UserDataStore.readBindNumberFromSdcard();
        // Without a stored bound number, the phone signs in implicitly and VCodeLoginCallback shows
        // the success dialog. With one, the success dialog replaces this dialog at once.
        if (userId == null) {
            PayController.getInstance().implicitAuth(dialog.phoneNumber, new VCodeLoginCallback(this));
        } else {
            PaySuccessDialog paySuccessDialog =
                    new PaySuccessDialog(dialog.context, dialog.propsId, dialog.phoneNumber);
            paySuccessDialog.show();
            dialog.dismiss();
        }
    }

    @Override
    public void onPayFailed(int stateCode) {
        dialog.logDebug("=====pay failed !!!!=======: result=" + 1 + " ," + "stateCode=" + stateCode, true);
        PayBillingManager.getmPayResultInfo().setPayResult(1);
        LoadingDialogManager.getInstance().dismiss();
        dialog.confirmButton.setEnabled(false);

        // For 201242 the dialog stays up: the code input is cleared and the verify-failed state is
        // shown, with the dialog context hooked around that call.
        if (201242 == stateCode) {
            PayVCodeDialog.reportEventLog(dialog, "E0002_5");
            dialog.resetCodeInput();
            PluginResourceHelper.hookContext(dialog.context);
            PayVCodeDialog.onVerifyFailed(dialog);
            PluginResourceHelper.restoreContext(dialog.context);
        } else {
            // Any other code shows the failure screen and hides this dialog rather than dismissing
            // it.
            PayVCodeDialog.showPayFailed(dialog, stateCode);
            dialog.hide();
        }
    }

    @Override
    public void onRetryPay() {
        dialog.logDebug("=====pay no result !!!!=======", BillingSDK.DEBUG);
        LoadingDialogManager.getInstance().dismiss();
        // With no definite result, the pay button is enabled again so the user can retry, and the
        // stored result is left unchanged.
        dialog.confirmButton.setEnabled(true);
    }
}
