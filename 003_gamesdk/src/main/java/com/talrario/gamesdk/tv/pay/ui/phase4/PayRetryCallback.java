/*
 * Reacts to the result of an SMS-code payment. Success saves the phone number as the other number
 * and replaces this dialog with a success dialog. A no-result retry only closes the loading dialog
 * and re-enables submitButton. Failure disables submitButton and then takes one of two paths
 * depending on the code.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PayRetryCallback implements PayResultCallback {
    final PayPhoneDialogP4 dialog;

    PayRetryCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPaySuccess() {
        this.dialog.logDebug("=====pay successful !!!!!=======", BillingSDK.DEBUG);
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
        PluginResourceHelper.hookContext(this.dialog.context);
        UserDataStore.saveOtherPhoneNumber(this.dialog.context, this.dialog.phoneNumber);
        new PaySuccessDialog(this.dialog.context, this.dialog.payId, this.dialog.phoneNumber).show();
        this.dialog.dismiss();
        PluginResourceHelper.restoreContext(this.dialog.context);
    }

    @Override
    public final void onPayFailed(int i) {
        this.dialog.logDebug("=====pay failed !!!!=======", BillingSDK.DEBUG);
        PluginResourceHelper.hookContext(this.dialog.context);
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
        this.dialog.submitButton.setEnabled(false);
        // Code 201242 is handled in this dialog: an event is reported, the entered SMS code is
        // cleared and onVerifyFailed runs, and the dialog stays shown. Any other code hides the
        // dialog and shows a failure dialog whose confirm opens the verification-code dialog with
        // that same code.
        if (i == 201242) {
            PayPhoneDialogP4.reportEventLog(this.dialog, "E0002_5");
            this.dialog.clearSmsCode();
            // This branch hooks the context a second time, so it restores twice: once here and
            // once at the end of the method.
            PluginResourceHelper.hookContext(this.dialog.context);
            PayPhoneDialogP4.onVerifyFailed(this.dialog);
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else {
            new PayFailedDialog(this.dialog.context, this.dialog.payId, new PayVCodeCallback(this, i)).showFailReason(i);
            this.dialog.hide();
        }
        PluginResourceHelper.restoreContext(this.dialog.context);
    }

    @Override
    public final void onRetryPay() {
        this.dialog.logDebug("=====pay no result !!!!=======", BillingSDK.DEBUG);
        if (this.dialog.loadDialog != null && this.dialog.loadDialog.isShowing()) {
            this.dialog.loadDialog.dismiss();
        }
        this.dialog.submitButton.setEnabled(true);
    }
}
