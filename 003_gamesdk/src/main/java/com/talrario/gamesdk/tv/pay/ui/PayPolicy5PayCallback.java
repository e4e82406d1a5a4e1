package com.talrario.gamesdk.tv.pay.ui;

import android.util.Log;

import com.talrario.gamesdk.tv.pay.callback.ChargeCallback;
import com.talrario.gamesdk.tv.user.UserSessionGuard;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 支付结果回调
 */
final class PayPolicy5PayCallback implements ChargeCallback {
    
    final PayPolicy5Dialog dialog;
    
    PayPolicy5PayCallback(final PayPolicy5Dialog d){
        dialog=d;
    }

    @Override
    public void onSuccess() {
        GameLog.log(this,"=====pay successful !!!!!=======", true, Log.VERBOSE);
        // The loading dialog may never have been created, so check it for null before dismissing.
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        // Keep each UserSessionGuard.enter paired with the exit at the end of this method.
        UserSessionGuard.enter(dialog.context);
        UserDataStore.saveOtherPhoneNumber(dialog.context, dialog.payNumber);// 存储支付时填写的手机号
        // 支付成功
        PayResultSuccessDialog resultDialog = new PayResultSuccessDialog(dialog.context, dialog.paymentInfo);
        resultDialog.show();
        dialog.dismiss();
        UserSessionGuard.exit(dialog.context);
    }

    @Override
    public void onCancel() {
        
    }

    @Override
    public void onFailed(int flag) {
        // 支付失败
        GameLog.log(this,"=====pay failed !!!!=======", true, Log.VERBOSE);
        UserSessionGuard.enter(dialog.context);
        if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
            dialog.loadingDialog.dismiss();
        }
        new PayResultFailedDialog(dialog.context, dialog.paymentInfo, new PayFailedRetryCallback(this)).show();
        dialog.hide();
        UserSessionGuard.exit(dialog.context);
    }
}
