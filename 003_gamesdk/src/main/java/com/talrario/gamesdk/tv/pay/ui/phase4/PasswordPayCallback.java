/*
 * Reacts to the result of a password payment. On success it stores the remember-password choice
 * from the agreed flag, saves the password only when that flag is set, and replaces this dialog
 * with a success dialog. On a failure or a retry result it unchecks remember-password and stores
 * the flag as false. A failure also shows a failure dialog whose confirm can click payButton
 * again.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PasswordPayCallback implements PayResultCallback {
    final PayPhoneDialogP4 dialog;

    PasswordPayCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPaySuccess() {
        this.dialog.logDebug("=====pay successful !!!!!=======", Boolean.valueOf(BillingSDK.DEBUG));
        UserDataStore.saveRememberPwdFlag(this.dialog.context, this.dialog.agreed);
        if (this.dialog.agreed) {
            UserDataStore.savePwd(this.dialog.context, this.dialog.password);
        }
        // hookContext is paired with the restoreContext at the end of the method, so the follow-up
        // dialog is built while the context is hooked.
        PluginResourceHelper.hookContext(this.dialog.context);
        if (this.dialog.listener != null) {
            this.dialog.listener.stop();
        }
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        new PaySuccessDialog(this.dialog.context, this.dialog.payInfo, this.dialog.phoneNumber).show();
        this.dialog.dismiss();
        PluginResourceHelper.restoreContext(this.dialog.context);
    }

    @Override
    public final void onPayFailed(int i) {
        this.dialog.logDebug("=====pay failed !!!!=======", Boolean.valueOf(BillingSDK.DEBUG));
        PluginResourceHelper.hookContext(this.dialog.context);
        if (this.dialog.listener != null) {
            this.dialog.listener.stop();
        }
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        // Code i goes to showWithCode. PayFailedCallback's confirm clicks payButton again, and its
        // cancel dismisses this dialog.
        new PayFailedDialog(this.dialog.context, this.dialog.payInfo, new PayFailedCallback(this)).showWithCode(i);
        this.dialog.rememberPwdCheck.setChecked(false);
        UserDataStore.saveRememberPwdFlag(this.dialog.context, false);
        // This dialog is reset and hidden rather than dismissed, so it still exists when the
        // failure dialog's confirm clicks its payButton.
        this.dialog.reset();
        this.dialog.hide();
        PluginResourceHelper.restoreContext(this.dialog.context);
    }

    @Override
    public final void onRetryPay() {
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        this.dialog.rememberPwdCheck.setChecked(false);
        UserDataStore.saveRememberPwdFlag(this.dialog.context, false);
    }
}
