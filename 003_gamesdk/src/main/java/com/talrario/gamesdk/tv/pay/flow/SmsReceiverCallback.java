/*
 * Handles the SMS-content request for a billing policy. On success the response, which must be a
 * String, goes to the controller as a state 0 validation success along with the pay id, the SDK
 * session id and the receiver number. On error a validation failure is sent with the policy as its
 * stage.
 */
package com.talrario.gamesdk.tv.pay.flow;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

import java.util.HashMap;

final class SmsReceiverCallback implements ObjectCallback {
    final PayFlowManager owner;
    private final int action;


    SmsReceiverCallback(PayFlowManager manager, int policy) {
        owner = manager;
        action = policy;
    }


    public final void onError(int response) {
        TvPayManager.getInstance().sendValidationFailRequest(action, response, owner.payId);
    }


    public final void onSuccess(Object params) {
        HashMap map = new HashMap<String, String>();
        map.put("payid", PayBillingManager.getmPayId());
        map.put("smsid", PayBillingManager.getmPayCommonConstant().getSDKSessionID());
        String receiver = PayBillingManager.getInstance().getmChargeConstant().getSmsCode();
        GameLog.log(owner, "========smsReceiver==" + receiver + " content==" + ((String) params), true, 2);
        map.put("receiver", receiver);
        map.put("content", ((String) params));
        TvPayManager.getInstance().sendValidationSuccessRequest(0, map);
    }


}
