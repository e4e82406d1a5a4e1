/*
 * Receives the payment outcome for the policy-5 dialog. Success closes the progress dialog, stores
 * the phone number entered, shows PayResultSuccessDialog and dismisses this dialog. Failure shows
 * PayResultFailedDialog and only hides this dialog, so PayFailedRetryCallback can show it again.
 * onRetryPay does nothing.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.util.Log;

import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 支付结果回调
 */
final class PayPolicy5PayCallback implements PayResultCallback {
    
    final PayPolicy5Dialog dialog;
    
    PayPolicy5PayCallback(final PayPolicy5Dialog d){
        dialog=d;
    }

    @Override
    public void onPaySuccess() {
        GameLog.log(this,"=====pay successful !!!!!=======", true, Log.VERBOSE);
        if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
            dialog.progressDialog.dismiss();
        }
        // Keep each PluginResourceHelper.hookContext paired with the restoreContext at the end of this method.
        PluginResourceHelper.hookContext(dialog.context);
        UserDataStore.saveOtherPhoneNumber(dialog.context, dialog.phoneNumber);// 存储支付时填写的手机号
        // 支付成功
        PayResultSuccessDialog resultDialog = new PayResultSuccessDialog(dialog.context, dialog.chargePointId);
        resultDialog.show();
        // The success dialog is shown before this dialog is dismissed.
        dialog.dismiss();
        PluginResourceHelper.restoreContext(dialog.context);
    }

    @Override
    public void onRetryPay() {
        
    }

    @Override
    public void onPayFailed(int flag) {
        // 支付失败
        GameLog.log(this,"=====pay failed !!!!=======", true, Log.VERBOSE);
        // hookContext is called before the failure dialog is built, and restoreContext only after
        // this dialog is hidden, as in onPaySuccess.
        PluginResourceHelper.hookContext(dialog.context);
        if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
            dialog.progressDialog.dismiss();
        }
        new PayResultFailedDialog(dialog.context, dialog.chargePointId, new PayFailedRetryCallback(this)).show();
        // hide rather than dismiss keeps the dialog for the retry path, where onConfirm calls show
        // on it.
        dialog.hide();
        PluginResourceHelper.restoreContext(dialog.context);
    }
}
