/*
 * Turns a billing response from the controller into the next request for its policy. Policies 1
 * and 2 request SMS content at once, 3 first checks a picture code, and 4 first authenticates the
 * input. Policy 5 requests a verification code, and the entered value later comes back through
 * handleSmsVerificationCode. That second call depends on lastInput, which the earlier policy 5
 * response saved. The callback classes read and write this singleton's fields, so each new
 * response replaces the pay id that their failure reports carry.
 */
package com.talrario.gamesdk.tv.pay.flow;

import android.content.Context;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.utils.LogMapUtil;

import java.util.HashMap;

public final class PayFlowManager {

    private static PayFlowManager instance;
    Context context;
    String payId;
    String resultToken;
    String phoneNumber;
    /**
     * The input received with a policy 5 response.
     */
    private String lastInput;
    /**
     * The session id.
     */
    private String sessionId;
    /**
     * The input code.
     */
    private String inputCode;
    /**
     * How many more times the charge may be retried.
     */
    int retryCount = 3;

    private PayFlowManager() {

    }

    public static synchronized PayFlowManager getInstance() {
        if (instance == null) {
            instance = new PayFlowManager();
        }
        return instance;
    }

    /**
     * Returns the singleton so calls can be chained; PaySuccessCallback later hands this context
     * to the status dialog.
     */
    public final PayFlowManager setContext(Context ctx) {
        context = ctx;
        return instance;
    }


    /**
     * Uses the payId field, not the map, as the request's pay id, so handlePayPolicyResponse must
     * run first. billingPolicy is passed into SmsReceiverCallback, which uses it to label a
     * failure report.
     */
    void sendPayRequest(int billingPolicy, HashMap map) {
        PayRequestManager.getInstance().requestThirdPartSmsContent(billingPolicy, payId, map, new SmsReceiverCallback(this, billingPolicy));

    }

    public final void handlePayPolicyResponse(int billingPolicy, int result, HashMap params) {
        GameLog.log(this, "====sendPayPolicyResMessage-->billingPolicy==" + billingPolicy
                + "  operationResult==" + result, true, 2);
        LogMapUtil.logMap(params);
        inputCode = (String) params.get("input");
        sessionId = (String) params.get("sessionId");
        payId = (String) params.get("payid");
        switch (billingPolicy) {
            case 1:// 直接发计费请求
                sendPayRequest(billingPolicy, params);
                break;
            case 2:
                sendPayRequest(billingPolicy, params);
                break;
            case 3:// 验证图形验证码
                PayController.getInstance().checkPicVerifyCode(inputCode, sessionId, new PolicyValidationCallback(this, billingPolicy, result, params));
                break;

            case 4:
                GameLog.log(this, "=======policy ==4======inputCodeTemp==" + inputCode, true, 2);
                PayController.getInstance().requestAuthenticate(inputCode,
                        new PolicyRetryCallback(this, billingPolicy, result, params));
                break;
            case 5:
                // For policy 5, a non-zero result is only logged and no further request is made.
                if (result == 0) {
                    lastInput = (String) params.get("input");
                    PayRequestManager.getInstance().requestVerifyCode(lastInput, new PhoneNumberCallback(this));
                } else {
                    GameLog.log(this, "=========policy==5==operationResult" + result, true, 2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * inputContent must be non-null because it is dereferenced for logging; payid is only logged.
     */
    public final void handleSmsVerificationCode(String payid, String inputContent) {
        GameLog.log(this, "Home SDK-->Billing SDK (what=0x06)sendSmsVerificationCodeNoticeMessage", true, 2);
        GameLog.log(this, "payid==" + payid, true, 2);
        GameLog.log(this, "inputContent==" + inputContent.toString(), true, 2);
        PayController.getInstance().requestThirdPartySession(5, inputContent, lastInput, null,
                new PayFailCallback(this, inputContent));

    }

}
