/*
 * Handles the result of the advance payment started from the user point dialog. Success saves the
 * remember-password flag, hides the keypad and load dialog, shows the success dialog and dismisses
 * the point dialog. Failure hides the same views and shows the failed dialog with
 * PayRetryCallback. It also unchecks the box, clears the stored flag, and only hides the point
 * dialog so a retry can show it again. onRetryPay only closes the load dialog and clears the flag.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.UserDataStore;

final class PayResultCallback2 implements PayResultCallback {
    final PayUserPointDialog owner;

    PayResultCallback2(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaySuccess() {
        this.owner.logDebug("=====pay successful !!!!!=======", Boolean.TRUE);
        // The flag is written on every success, so an unchecked box replaces an earlier true. The
        // password itself is stored only when the flag is true.
        UserDataStore.saveRememberPwdFlag(this.owner.context, this.owner.rememberPassword);
        if (this.owner.rememberPassword) {
            UserDataStore.savePwd(this.owner.context, this.owner.password);
        }
        PluginResourceHelper.hookContext(this.owner.context);
        if (this.owner.passwordKeypad != null) {
            this.owner.passwordKeypad.hide();
        }
        if (this.owner.loadDialog != null && this.owner.loadDialog.isShowing()) {
            this.owner.loadDialog.dismiss();
        }
        // The success dialog is created and shown before the point dialog is dismissed, both while
        // hookContext is active.
        new PayResultSuccessDialog(this.owner.context, this.owner.chargePointId).show();
        this.owner.dismiss();
        PluginResourceHelper.restoreContext(this.owner.context);
    }

    @Override
    public final void onPayFailed(int errorCode) {
        this.owner.logDebug("=====pay failed !!!!=======", Boolean.TRUE);
        PluginResourceHelper.hookContext(this.owner.context);
        if (this.owner.passwordKeypad != null) {
            this.owner.passwordKeypad.hide();
        }
        if (this.owner.loadDialog != null && this.owner.loadDialog.isShowing()) {
            this.owner.loadDialog.dismiss();
        }
        new PayResultFailedDialog(this.owner.context, this.owner.chargePointId, new PayRetryCallback(this)).show();
        this.owner.unremindCheckBox.setChecked(false);
        UserDataStore.saveRememberPwdFlag(this.owner.context, false);
        // hide rather than dismiss keeps the dialog and its fields alive for
        // PayRetryCallback.onConfirm, which calls show on it again.
        this.owner.hide();
        PluginResourceHelper.restoreContext(this.owner.context);
    }

    @Override
    public final void onRetryPay() {
        if (this.owner.loadDialog != null && this.owner.loadDialog.isShowing()) {
            this.owner.loadDialog.dismiss();
        }
        this.owner.unremindCheckBox.setChecked(false);
        UserDataStore.saveRememberPwdFlag(this.owner.context, false);
    }
}
