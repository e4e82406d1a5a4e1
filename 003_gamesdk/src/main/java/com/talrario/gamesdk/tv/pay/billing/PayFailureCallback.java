/*
 * Receives the third-party session result started by onSmsVerificationCodeNotice: success starts
 * the charge through sendBillingRequest with the stored string as session id, and failure reports
 * result 1 with error 0 to the master.
 */
package com.talrario.gamesdk.tv.pay.billing;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PayFailureCallback implements CodeTextCallback {
    final BillingFlow owner;
    private final String sessionId;

    PayFailureCallback(BillingFlow owner, String sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public final void onFailed(int errorCode) {
        GameLog.logDebug(this.owner, "=====pay failed !!!!!=======", true);
        TvPayManager.getInstance().sendBillingResultRequest(PayBillingManager.getmPayId(), 1, 0);
    }

    @Override
    public final void onSucceeded(String payId) {
        this.owner.sendBillingRequest(payId, sessionId);
    }
}
