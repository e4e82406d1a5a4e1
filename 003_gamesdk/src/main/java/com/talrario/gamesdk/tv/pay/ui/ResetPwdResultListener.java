/*
 * Turns the reset outcome into a result dialog: onEnable counts as success and onDisable as
 * failure. Each logs, shows a ResetPwdResultDialog, and then closes the loading dialog if it
 * exists and is showing. On success the dialog gets DismissResultRunnable and the dialog's
 * retryAction; on failure it gets RefocusPwdRunnable and an EmptyRunnable.
 */
package com.talrario.gamesdk.tv.pay.ui;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.EnableDisableCallback;

final class ResetPwdResultListener implements EnableDisableCallback {
    ResetPwdResultListener(PayResetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDisable() {
        GameLog.logDebug(this, "onResetPwdFailed", true);
        new ResetPwdResultDialog(this.dialog.context, false, new RefocusPwdRunnable(this),
                new EmptyRunnable(this)).show();
        // The null check covers the case where no loading dialog was ever created.
        if ((this.dialog.loadingDialog != null) && (this.dialog.loadingDialog.isShowing()))
            this.dialog.loadingDialog.dismiss();
    }

    @Override
    public final void onEnable() {
        GameLog.logDebug(this, "onResetSuccess", true);
        new ResetPwdResultDialog(this.dialog.context, true, new DismissResultRunnable(this), this.dialog.retryAction).show();
        if ((this.dialog.loadingDialog != null) && (this.dialog.loadingDialog.isShowing()))
            this.dialog.loadingDialog.dismiss();
    }
    final PayResetPwdDialog dialog;
}
