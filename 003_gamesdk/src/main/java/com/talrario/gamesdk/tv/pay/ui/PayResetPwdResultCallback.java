/*
 * Receives the password-reset outcome. Both paths show a ResetPwdResultDialog, close the loading
 * dialog and hide the reset dialog. Success passes PayResetPwdDismissRunnable, which dismisses it;
 * failure passes PayResetPwdShowRunnable, which shows it again.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.util.Log;

import com.talrario.gamesdk.tv.pay.callback.ResetPwdCallback;
import com.talrario.gamesdk.common.GameLog;

final class PayResetPwdResultCallback implements ResetPwdCallback {

    final PayResetPwdDialog dialog;
    
    PayResetPwdResultCallback(final PayResetPwdDialog d){
        dialog=d;
    }
    
    @Override
    public void onSuccess() {
        GameLog.log(this,"onResetSuccess", true, Log.VERBOSE);
        final ResetPwdResultDialog progressDialog = new ResetPwdResultDialog(
                dialog.context2, true,
                new PayResetPwdDismissRunnable(this));
        progressDialog.show();
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        // hide keeps the dialog so that the runnable given to the result dialog can still dismiss
        // or show it.
        dialog.hide();
    }

    @Override
    public void onFailed() {
        GameLog.log(this,"onResetPwdFailed", true, Log.VERBOSE);
        final ResetPwdResultDialog progressDialog = new ResetPwdResultDialog(
                dialog.context2, false,
                new PayResetPwdShowRunnable(this));
        progressDialog.show();
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        dialog.hide();
    }
}
