/*
 * Turns the charge outcome into a report to the master and a dialog update: success sends result 0
 * and status 2, failure sends result 1 with the error code and status 3, both with the owner's
 * context.
 */
package com.talrario.gamesdk.tv.pay.billing;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class PayStatusCallback implements PayResultCallback {

    final BillingFlow owner;

    PayStatusCallback(BillingFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onPaySuccess() {
        GameLog.logDebug(owner, "=====pay successful !!!!!=======", true);
        TvPayManager.getInstance().sendBillingResultRequest(PayBillingManager.getmPayId(),
                0, 0);
        PayBillingManager.getInstance().updatePayBillingStatusDialog(2, owner.context);
    }

    @Override
    public void onPayFailed(int errorCode) {
        GameLog.logDebug(owner, "=====pay failed !!!!=======", true);
        TvPayManager.getInstance().sendBillingResultRequest(PayBillingManager.getmPayId(), 1, errorCode);
        PayBillingManager.getInstance().updatePayBillingStatusDialog(3, owner.context);
    }

    @Override
    public void onRetryPay() {
        BillingFlow owner = this.owner;
        // Example from 3: calls see 3, 2 and 1 and resend; the fourth sees 0 and stops, and the
        // counter keeps falling below zero after that.
        int n = this.owner.retryCount;
        this.owner.retryCount = n - 1;
        if (n > 0) {
            this.owner.sendBillingRequest(this.owner.retryInput, this.owner.retrySessionId);
        }
    }
}
