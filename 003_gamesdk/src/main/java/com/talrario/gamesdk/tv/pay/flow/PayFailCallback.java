/*
 * Receives the outcome of the SMS-code session request made by
 * PayFlowManager.handleSmsVerificationCode. On success it stores the returned token and the
 * entered code on the shared manager, then submits a policy 5 charge whose outcome goes to a
 * PaySuccessCallback. On error it reports a failed billing result to the controller with error
 * code 0.
 */
package com.talrario.gamesdk.tv.pay.flow;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.TextResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PayFailCallback implements TextResultCallback {
    final PayFlowManager owner;
    private final String inputContent;


    PayFailCallback(PayFlowManager manager, String smsCode) {
        owner = manager;
        inputContent = smsCode;
    }


    public final void onError(int response) {
        GameLog.log(owner, "=====pay failed !!!!!=======", true, 2);
        TvPayManager.getInstance().sendBillingResultRequest( PayBillingManager.getmPayId(), 1, 0);
    }


    public final void onSuccess(String params) {
        // resultToken is kept on the manager so that PaySuccessCallback.onRetry can resubmit the
        // same charge.
        owner.resultToken = params;

        owner.phoneNumber = inputContent;
        String payid = PayBillingManager.getmPayCommonConstant().getPayId();
        PayBillingManager.getmPayCommonConstant().getImsi();
        PayBillingManager.getmPayCommonConstant().getDeviceId();
        PayController.getInstance().submitSecurityCharge( 5,
                payid, params, new PaySuccessCallback(owner));
    }


}
