/*
 * Handles the verification-code request for policy 5. Success sends a state 1 validation-success
 * message carrying PayBillingManager's pay id. Failure sends a stage 5 validation failure with the
 * pay id last stored on PayFlowManager.
 */
package com.talrario.gamesdk.tv.pay.flow;

import com.talrario.gamesdk.tv.pay.callback.PayStepCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

import java.util.HashMap;

final class PhoneNumberCallback implements PayStepCallback {
    final PayFlowManager owner;


    PhoneNumberCallback(PayFlowManager manager) {
        owner = manager;
    }


    public final void onRequest() {
        HashMap map = new HashMap<String, String>();
        map.put("payid", PayBillingManager.getmPayId());
        TvPayManager.getInstance().sendValidationSuccessRequest(1, map);
    }


    public final void onFailure(int response) {
        TvPayManager.getInstance().sendValidationFailRequest(5, response, owner.payId);
    }


}
