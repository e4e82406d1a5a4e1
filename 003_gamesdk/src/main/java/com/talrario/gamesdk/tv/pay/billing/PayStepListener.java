/*
 * Reports the verify-code request made for policy 5: failure sends a policy-5 validation failure
 * with the owner's pay id, and onRequest sends a state-1 validation success carrying the pay id
 * from PayBillingManager.
 */
package com.talrario.gamesdk.tv.pay.billing;

import com.talrario.gamesdk.tv.pay.callback.PayStepCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

import java.util.HashMap;

final class PayStepListener implements PayStepCallback {
    final BillingFlow owner;

    PayStepListener(BillingFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code) {
        TvPayManager.getInstance().sendBillingValidationFailRequest(5, code, owner.payId);
    }

    @Override
    public void onRequest() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("payid", PayBillingManager.getmPayId());
        TvPayManager.getInstance().sendBillingValidationSuccessRequest(1, paramsMap);
    }
}
