/*
 * Handles a phone payment's outcome for the verification-code dialog, and every path closes any
 * showing loading dialog. Failure stores result 1, disables confirm, and either prompts a retry
 * for state 201242 or shows the error and hides the dialog. Retry only re-enables confirm. Success
 * stores 0, saves the phone number, may start an implicit login, then swaps this dialog for a
 * success dialog.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.PayAccountManager;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class PayResultListener implements PayResultCallback {
    final PayVCodeDialog dialog;

    PayResultListener(PayVCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(int i) {
        // The logged result is the literal 1, the same value stored on the next line.
        this.dialog.logDebug("=====pay failed !!!!=======: result=" + 1 + " ,stateCode=" + i, Boolean.valueOf(true));
        PayBillingManager.getmPayResultInfo().setPayResult(1);
        if (this.dialog.loadingDialog != null
                && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        this.dialog.confirmButton.setEnabled(false);
        // State 201242 keeps the dialog open with a reset code and a retry prompt; any other code
        // goes to showError and hides the dialog.
        if (201242 == i) {
            PayVCodeDialog.reportCode(this.dialog, "E0002_5");
            this.dialog.resetCodeState();
            // hookContext and restoreContext bracket the prompt, as they bracket resource use
            // throughout these listeners.
            PluginResourceHelper.hookContext(this.dialog.context);
            PayVCodeDialog.promptRetry(this.dialog);
            PluginResourceHelper.restoreContext(this.dialog.context);
            return;
        }
        PayVCodeDialog.showError(this.dialog, i);
        this.dialog.hide();
    }

    @Override
    public final void onRetry() {
        this.dialog.logDebug("=====pay no result !!!!=======", Boolean.valueOf(BillingSDK.DEBUG));
        if (this.dialog.loadingDialog != null
                && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        this.dialog.confirmButton.setEnabled(true);
    }

    @Override
    public final void onSuccess() {
        this.dialog.logDebug("=====pay successful !!!!!=======", Boolean.valueOf(true));
        PayBillingManager.getmPayResultInfo().setPayResult(0);
        PluginResourceHelper.hookContext(this.dialog.context);
        if (this.dialog.loadingDialog != null
                && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        // Confirm stays enabled only when resultPending is set.
        if (!this.dialog.resultPending) {
            this.dialog.confirmButton.setEnabled(false);
        } else {
            this.dialog.confirmButton.setEnabled(true);
        }
        UserDataStore.saveOtherPhoneNumber(this.dialog.context, this.dialog.phoneNumber);
        // Implicit login runs only when no bind number is stored on the sdcard.
        if (UserDataStore.readBindNumberFromSdcard() == null) {
            PayAccountManager.getInstance().implicitAuth(this.dialog.phoneNumber,
                    new ImplicitLoginListener(this));
        }
        UserDataStore.saveLastPayTypeToSdcard("phone");
        new PaySuccessDialog(this.dialog.context, this.dialog.appContext,
                this.dialog.phoneNumber).show();
        // The success dialog is shown before this one is dismissed, and restoreContext runs after
        // both.
        this.dialog.dismiss();
        PluginResourceHelper.restoreContext(this.dialog.context);
    }
}
