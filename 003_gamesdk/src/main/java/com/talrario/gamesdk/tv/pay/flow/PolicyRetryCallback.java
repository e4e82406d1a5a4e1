/*
 * Follows the policy 4 authentication. On success it ignores the response and sends the
 * SMS-content request using the original policy response map. On error it reports a stage 4
 * validation failure.
 */
package com.talrario.gamesdk.tv.pay.flow;

import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;

import java.util.HashMap;

final class PolicyRetryCallback implements ObjectCallback {
    private final int billingPolicy;
    private final int operationResult;
    private final HashMap params;
    final PayFlowManager owner;


    PolicyRetryCallback(PayFlowManager manager, int policy, int fakeFailure, HashMap getcheckPicVerifyCodeRes) {
        owner = manager;
        billingPolicy = policy;
        operationResult = fakeFailure;
        params = getcheckPicVerifyCodeRes;
    }


    public final void onError(int response) {
        TvPayManager.getInstance().sendValidationFailRequest(4, response, owner.payId);
    }


    public final void onSuccess(final Object params) {
        owner.sendPayRequest(billingPolicy, this.params);
    }




}
