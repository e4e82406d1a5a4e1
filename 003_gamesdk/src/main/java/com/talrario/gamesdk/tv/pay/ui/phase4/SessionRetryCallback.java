/*
 * Receives a session result. Success hands the session to handleSessionRetrySuccess. Failure
 * closes loadingDialog, hides this dialog, and shows a failure dialog built with payInfo whose
 * confirm clicks payButton again. Unlike SessionCallback, it leaves the remember-password state
 * unchanged.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class SessionRetryCallback implements CodeTextCallback {
    final PayPhoneDialogP4 dialog;

    SessionRetryCallback(PayPhoneDialogP4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailed(int i) {
        GameLog.logDebug(this, "=====get session failed!!!!!=======", BillingSDK.DEBUG);
        PluginResourceHelper.hookContext(this.dialog.context);
        if (this.dialog.loadingDialog != null && this.dialog.loadingDialog.isShowing()) {
            this.dialog.loadingDialog.dismiss();
        }
        new PayFailedDialog(this.dialog.context, this.dialog.payInfo, new SessionRetryDialogCallback(this)).show();
        this.dialog.hide();
        PluginResourceHelper.restoreContext(this.dialog.context);
    }

    @Override
    public final void onSucceeded(String str) {
        PayPhoneDialogP4.handleSessionRetrySuccess(this.dialog, str);
    }
}
