/*
 * Reports the outcome of a policy 5 security charge. Success and failure each send a billing
 * result to the controller and move the status dialog to state 2 or 3. A retry resubmits the
 * charge with the token stored on the shared PayFlowManager.
 */
package com.talrario.gamesdk.tv.pay.flow;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PaySuccessCallback implements PayResultCallback {
    final PayFlowManager owner;


    PaySuccessCallback(PayFlowManager manager) {
        owner = manager;
    }


    public final void onSuccess() {
        GameLog.log(owner, "=====pay successful !!!!!=======", true, 2);
        TvPayManager.getInstance().sendBillingResultRequest(PayBillingManager.getmPayId(), 0, 0);
        PayBillingManager.getInstance().updatePayBillingStatusDialog(2, owner.context);
    }


    public final void onFailure(int response) {
        GameLog.log(owner, "=====pay failed !!!!=======", true, 2);
        TvPayManager.getInstance().sendBillingResultRequest(PayBillingManager.getmPayId(), 1, response);
        PayBillingManager.getInstance().updatePayBillingStatusDialog(3, owner.context);
    }


    public final void onRetry() {
        // The value before the decrement is the one tested. Starting from 3, retries happen at 3,
        // 2 and 1; the fourth retry request sees 0, leaves the counter at -1 and submits nothing.
        int i = owner.retryCount;
        PayFlowManager payFlowManager = owner;
        payFlowManager.retryCount = payFlowManager.retryCount - 1;
        if (i > 0) {
            String resultToken = owner.resultToken;
            owner.resultToken = resultToken;
            String phoneNumber = owner.phoneNumber;
            owner.phoneNumber = phoneNumber;
            String payid = PayBillingManager.getmPayCommonConstant().getPayId();
            PayBillingManager.getmPayCommonConstant().getImsi();
            PayBillingManager.getmPayCommonConstant().getDeviceId();
            // A fresh callback on the same owner keeps any further retries on the shared counter.
            PayController.getInstance().submitSecurityCharge( 5,
                    payid, resultToken, new PaySuccessCallback(owner));
        }
    }


}
