/*
 * Follows the policy 3 picture-code check. Success ignores the returned object and continues with
 * the SMS-content request, using the saved policy map and policy number. Failure is logged and
 * reported as a stage 3 validation failure carrying the manager's current pay id.
 */
package com.talrario.gamesdk.tv.pay.flow;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;

import java.util.HashMap;

final class PolicyValidationCallback implements ObjectCallback {
    final PayFlowManager owner;
    private final int billingPolicy;
    private final int operationResult;
    private final HashMap params;


    PolicyValidationCallback(PayFlowManager manager, int policy, int fakeFailure, HashMap cancelThirdPartSessionRes) {
        owner = manager;
        billingPolicy = policy;
        operationResult = fakeFailure;
        params = cancelThirdPartSessionRes;
    }


    public final void onError(int response) {
        GameLog.log(owner, "==============valicatiion failed!!!!!!!!!============", true, 2);
        TvPayManager.getInstance().sendValidationFailRequest(3, response, owner.payId);
    }


    public final void onSuccess(Object params) {
        owner.sendPayRequest(billingPolicy, this.params);

    }


}
