/*
 * Handles the authentication step of policy 4. Failure reports a policy-4 validation failure with
 * the owner's pay id. Success makes the SMS content request with the policy and parameter map
 * captured when the check began, so a newer policy result does not change which map this request
 * uses.
 */
package com.talrario.gamesdk.tv.pay.billing;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

import java.util.HashMap;

final class PolicyRetryCallback implements ValidationCallback {
    final BillingFlow owner;
    private final int policy;
    private final int operationResult;
    private final HashMap params;

    PolicyRetryCallback(BillingFlow owner, int policy, int operationResult, HashMap params) {
        this.owner = owner;
        this.policy = policy;
        this.operationResult = operationResult;
        this.params = params;
    }

    @Override
    public final void onValidationFailed(int errorCode) {
        TvPayManager.getInstance().sendBillingValidationFailRequest(4, errorCode, owner.payId);
    }

    @Override
    public final void onValidationSuccess(Object result, UserInfo userInfo) {
        BillingFlow owner = this.owner;
        int policy = this.policy;
        int operationResult = this.operationResult;
        owner.sendPayPolicyRequest(policy, params);
    }
}
