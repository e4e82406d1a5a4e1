/*
 * Reports the SMS content request made for policies 1 to 4. Success builds the state-0 map of pay
 * id, SDK session id, SMS receiver code and the returned content and sends it as a validation
 * success; failure forwards the stored policy, error and owner's pay id.
 */
package com.talrario.gamesdk.tv.pay.billing;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

import java.util.HashMap;

final class SmsReceiverCallback implements ValidationCallback {
    final BillingFlow owner;
    private final int policy;

    SmsReceiverCallback(BillingFlow owner, int policy) {
        this.owner = owner;
        this.policy = policy;
    }

    @Override
    public final void onValidationFailed(int errorCode) {
        // Policies 1 and 2 reach the default branch of sendBillingValidationFailRequest, which
        // only logs after posting its timeout.
        TvPayManager.getInstance().sendBillingValidationFailRequest(this.policy, errorCode, owner.payId);
    }

    @Override
    public final void onValidationSuccess(Object result, UserInfo userInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payid", PayBillingManager.getmPayId());
        params.put("smsid", PayBillingManager.getmPayCommonConstant().getSDKSessionID());
        String smsReceiver = PayBillingManager.getInstance().getmChargeConstant().getSmsCode();
        GameLog.logDebug(this.owner, "========smsReceiver==" + smsReceiver + " content==" + (String) result, true);
        params.put("receiver", smsReceiver);
        // result must be a String; the casts here and in the log line throw otherwise.
        params.put("content", (String) result);
        TvPayManager.getInstance().sendBillingValidationSuccessRequest(0, params);
    }
}
