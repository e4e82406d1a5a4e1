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
        this.dialog.logDebug("=====pay successful !!!!!=======", Boolean.valueOf(BillingSDK.DEBUG));
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        PluginResourceHelper.hookContext(this.dialog.context);
        UserDataStore.saveOtherPhoneNumber(this.dialog.context, this.dialog.phoneNumber);
        new PaySuccessDialog(this.dialog.context, this.dialog.payInfo, this.dialog.phoneNumber).show();
        this.dialog.dismiss();
        PluginResourceHelper.restoreContext(this.dialog.context);
    }

    @Override
    public final void onPayFailed(int i) {
        this.dialog.logDebug("=====pay failed !!!!=======", Boolean.valueOf(BillingSDK.DEBUG));
        PluginResourceHelper.hookContext(this.dialog.context);
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        this.dialog.submitButton.setEnabled(false);
        if (i == 201242) {
            PayPhoneDialogP4.showErrorCode(this.dialog, "E0002_5");
            this.dialog.clearSmsInput();
            PluginResourceHelper.hookContext(this.dialog.context);
            PayPhoneDialogP4.resetPayState(this.dialog);
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else {
            new PayFailedDialog(this.dialog.context, this.dialog.payInfo, new PayVCodeCallback(this, i)).showWithCode(i);
            this.dialog.hide();
        }
        PluginResourceHelper.restoreContext(this.dialog.context);
    }

    @Override
    public final void onRetryPay() {
        this.dialog.logDebug("=====pay no result !!!!=======", Boolean.valueOf(BillingSDK.DEBUG));
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        this.dialog.submitButton.setEnabled(true);
    }
}
