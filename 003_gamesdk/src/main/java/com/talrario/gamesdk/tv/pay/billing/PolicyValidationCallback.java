/*
 * Handles the picture-code check of policy 3. Failure logs and reports a policy-3 validation
 * failure with the owner's pay id, read at failure time. Success forwards the captured policy and
 * the very map onPolicyResult received to sendPayPolicyRequest, which then requests the SMS
 * content.
 */
package com.talrario.gamesdk.tv.pay.billing;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;

import java.util.HashMap;

final class PolicyValidationCallback implements ValidationCallback {
    final BillingFlow owner;
    private final int policy;
    private final int operationResult;
    private final HashMap params;

    PolicyValidationCallback(BillingFlow owner, int policy, int operationResult, HashMap params) {
        this.owner = owner;
        this.policy = policy;
        this.operationResult = operationResult;
        this.params = params;
    }

    @Override
    public final void onValidationFailed(int errorCode) {
        GameLog.logDebug(owner, "==============valicatiion failed!!!!!!!!!============", true);
        TvPayManager.getInstance().sendBillingValidationFailRequest(3, errorCode, owner.payId);
    }

    @Override
    public final void onValidationSuccess(Object result, UserInfo userInfo) {
        BillingFlow owner = this.owner;
        int policy = this.policy;
        int operationResult1 = this.operationResult;
        owner.sendPayPolicyRequest(policy, params);
    }
}
