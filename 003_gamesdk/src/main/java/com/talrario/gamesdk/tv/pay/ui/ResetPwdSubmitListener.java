/*
 * Checks and submits the reset form. If the SMS code or confirm password is empty, it shows a tip
 * instead: the get-code-first text when smsSent is false, otherwise the error-code text together
 * with an error log. When both are filled, it shows a PayLoadDialog, clears the saved credentials
 * and calls submitReset with smsCode and confirmPwd.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class ResetPwdSubmitListener implements View.OnClickListener {
    ResetPwdSubmitListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // These two strings are tested only for emptiness, so a partly typed code still goes on to
        // submitReset.
        if ((this.dialog.smsCode.equals("")) || (this.dialog.confirmPwd.equals(""))) {
            if (!this.dialog.smsSent) {
                PluginResourceHelper.hookContext(this.dialog.context);
                this.dialog.tipText.setText(this.dialog.context.getResources().getString(R.string.tv_input_getvcode_first));
                this.dialog.tipText.setVisibility(View.VISIBLE);
                PluginResourceHelper.restoreContext(this.dialog.context);
            } else {
                PluginResourceHelper.hookContext(this.dialog.context);
                this.dialog.tipText.setText(this.dialog.context.getResources().getString(R.string.tv_input_error_code));
                this.dialog.tipText.setVisibility(View.VISIBLE);
                PluginResourceHelper.restoreContext(this.dialog.context);
                GameLog.logError(this, "======smscod or pwd is null==========", true);
            }
        } else {
            // The loading dialog is created once and then reused. SmsButtonClickListener shares
            // this field, and ResetPwdResultListener dismisses the dialog when the result arrives.
            if (this.dialog.loadingDialog == null)
                this.dialog.loadingDialog = new PayLoadDialog(this.dialog.context);
            this.dialog.loadingDialog.show();
            // The remember flag and stored password are cleared before the request is sent, so
            // they stay cleared even if the reset fails.
            com.talrario.gamesdk.common.UserDataStore.saveRememberPwdFlag(this.dialog.context, false);
            com.talrario.gamesdk.common.UserDataStore.savePwd(this.dialog.context, null);
            com.talrario.gamesdk.common.GameLog.logDebug(this, "PayLoadDialogShowgetResetPwdResult", true);
            this.dialog.submitReset(this.dialog.smsCode, this.dialog.confirmPwd);
        }
    }
    final PayResetPwdDialog dialog;
}
