/*
 * Drives the billing steps that follow a policy result from the master. onPolicyResult stores the
 * input, session and pay id, then picks a request by policy number and passes a callback that
 * reports back into this singleton or to TvPayManager. Policies 1 and 2 request SMS content at
 * once; 3 and 4 first need a picture-code check or an authentication to succeed. Policy 5 with
 * result 0 asks for a verify code and stores the input. A later SMS verification notice uses that
 * stored input to open a third-party session, and success there starts the charge, which
 * PayStatusCallback may resend.
 */
package com.talrario.gamesdk.tv.pay.billing;

import android.content.Context;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogMapUtil;

import java.util.HashMap;

public final class BillingFlow {
    private static BillingFlow instance;
    private String inputCode;
    private String sessionId;
    /**
     * Set only by a policy-5 result with operationResult 0 and read by
     * onSmsVerificationCodeNotice, so that notice must come after such a result.
     */
    private String pendingInput;

    /**
     * Stays null until setContext runs; PayStatusCallback passes it to the status dialog update.
     */
    Context context;
    /**
     * Pay id of the latest policy result; the validation callbacks report failures with it.
     */
    String payId;

    /**
     * Arguments of the last sendBillingRequest, kept so onRetryPay can resend them unchanged.
     */
    String retryInput;
    String retrySessionId;
    /**
     * Each onRetryPay lowers this and resends only if the value before lowering was above zero, so
     * from 3 at most three resends happen.
     */
    int retryCount = 3;

    private BillingFlow() {
    }

    public static synchronized BillingFlow getInstance() {
        if (instance == null)
            instance = new BillingFlow();
        return instance;
    }

    void sendPayPolicyRequest(int billingPolicy, HashMap<String, String> paramsMap) {
        PayRequestManager.getInstance().requestSmsContent(billingPolicy, payId, paramsMap, new SmsReceiverCallback(this, billingPolicy));
    }


    /**
     * Charges with the pay id from the shared pay constant, which the local payId hides the field
     * with; sessionId is only stored for a resend.
     */
    void sendBillingRequest(String inputCode, String sessionId) {
        retryInput = inputCode;
        retrySessionId = sessionId;
        String payId = PayBillingManager.getmPayCommonConstant().getPayId();
        String imsi = PayBillingManager.getmPayCommonConstant().getImsi();
        String deviceId = PayBillingManager.getmPayCommonConstant().getDeviceId();
        PayCommonHandler.getInstance().securityCharge(5, payId, inputCode,
                new PayStatusCallback(this));
    }

    /**
     * Returns the singleton rather than this; both are the same object once getInstance has run.
     */
    public final BillingFlow setContext(Context com) {
        context = com;
        return instance;
    }

    /**
     * paramsMap must be non-null, and every call overwrites the three fields. Example: policy 3
     * with input A checks A as a picture code and, on success, requests SMS content for policy 3
     * with this same map.
     */
    public final void onPolicyResult(int billingPolicy, int operationResult, HashMap<String, String> paramsMap) {
        GameLog.logDebug(this, "====sendPayPolicyResMessage-->billingPolicy==" + billingPolicy + "  operationResult==" + operationResult, true);
        LogMapUtil.logMap(paramsMap);
        inputCode = paramsMap.get("input");
        sessionId = paramsMap.get("sessionId");
        payId = paramsMap.get("payid");

        switch (billingPolicy) {
            case 1:
                sendPayPolicyRequest(billingPolicy, paramsMap);
                break;
            case 2:
                sendPayPolicyRequest(billingPolicy, paramsMap);
                break;
            case 3:
                PayCommonHandler.getInstance().checkPicVerifyCode(inputCode, sessionId,
                        new PolicyValidationCallback(this, billingPolicy, operationResult, paramsMap));
                break;
            case 4:
                GameLog.logDebug(this, "=======policy ==4======inputCodeTemp==" + inputCode, true);
                PayCommonHandler.getInstance().getAuthenticate(inputCode,
                        new PolicyRetryCallback(this, billingPolicy, operationResult, paramsMap));
                break;
            case 5:
                // A non-zero result only logs and leaves any earlier pendingInput in place.
                if (operationResult == 0) {
                    pendingInput = paramsMap.get("input");
                    PayRequestManager.getInstance().getVerifyCode(pendingInput, new PayStepListener(this));
                } else {
                    GameLog.logDebug(this, "=========policy==5==operationResult" + operationResult, true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * inputContent must be non-null because of the toString call below; it also becomes the
     * session id of the charge if the session succeeds.
     */
    public final void onSmsVerificationCodeNotice(String payId, String inputContent) {
        GameLog.logDebug(this, "Home SDK-->Billing SDK (what=0x06)sendSmsVerificationCodeNoticeMessage", true);
        GameLog.logDebug(this, "payid==" + payId, true);
        GameLog.logDebug(this, "inputContent==" + inputContent.toString(), true);

        PayCommonHandler.getInstance().getThridPartySession(5, inputContent, pendingInput, null,
                new PayFailureCallback(this, inputContent));
    }
}
