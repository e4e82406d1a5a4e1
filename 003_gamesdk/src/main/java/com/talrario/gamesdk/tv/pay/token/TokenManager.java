/*
 * Starts charge-token requests for a payment and hands them to the billing layer as Android
 * messages. requestToken fills a ChargeTokenApplyReq from the PaymentInfo, the shared charge
 * constants and the charge point for the property. It stores a PayResultInfo and the caller's
 * listener under the request IP, then posts the request to PayBillingManager's send handler.
 * queryTokenDelayed posts a token query the same way after a delay. Replies come back through
 * messageListener, which requestToken registers with PayBillingManager. release undoes that
 * registration and discards the shared instance.
 */
package com.talrario.gamesdk.tv.pay.token;

import android.os.Bundle;
import android.os.Message;

import com.talrario.billingsdk.domain.req.ChargeTokenApplyReq;
import com.talrario.billingsdk.domain.req.ChargeTokenQueryReq;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.homesdk.OnTokenStatusListener;
import com.talrario.homesdk.PayResultInfo;
import com.talrario.homesdk.PaymentInfo;

import java.util.HashMap;
import java.util.Map;

public final class TokenManager
{
    /**
     * Created lazily by getInstance and reset to null by release, so the next getInstance builds a
     * fresh manager.
     */
    static TokenManager instance;
    /**
     * Built with a reference to this manager, added in requestToken and removed in release.
     */
    ParentMessageListener               messageListener;
    /**
     * Keyed by request IP, as are the other maps, so a second request from the same IP replaces
     * the earlier entry.
     */
    Map                                 payResults;
    Map                                 retryCounts;
    Map                                 tokenListeners;

    private TokenManager()
    {
        tokenListeners = new HashMap();
        payResults = new HashMap();
        retryCounts = new HashMap();
        messageListener = new TokenMessageListener(this);
    }

    public static synchronized TokenManager getInstance()
    {
        if (instance == null)
            instance = new TokenManager();
        return instance;
    }

    /**
     * The request IP travels in the Bundle under "requestip" so the reply can be matched to the
     * entries stored under that IP; delay is in milliseconds.
     */
    static void queryTokenDelayed(String requestIp, String token, long delay)
    {
        Message message = new Message();
        message.what = 53;
        ChargeTokenQueryReq chargetokenqueryreq = new ChargeTokenQueryReq();
        chargetokenqueryreq.setToken(token);
        message.obj = chargetokenqueryreq;
        Bundle bundle = new Bundle();
        bundle.putString("requestip", requestIp);
        message.setData(bundle);
        PayBillingManager.getSendBillingHandler().sendMessageDelayed(message, delay);
    }

    public final void requestToken(PaymentInfo paymentinfo, String requestIp, OnTokenStatusListener ontokenstatuslistener)
    {
        PayBillingManager.getInstance().addBillingMessageListener(messageListener);
        PayBillingManager.getInstance();
        // The mapped id overwrites the PaymentInfo's property id and is also the consume code and
        // the charge-point lookup key.
        String propertyIdInfo = PayBillingManager.getPropertyIdInfo(paymentinfo.getPropertyId());
        paymentinfo.setPropertyId(propertyIdInfo);
        String cpparam = paymentinfo.getCpparam();
        // Example: "0000" + "12" + "S123456789AB" is 18 characters, so the last 16,
        // "0012S123456789AB", are kept.
        if (cpparam == null)
        {
            cpparam = (new StringBuilder("0000")).append(paymentinfo.getPropertyId()).append(CommonUtil.getSDKSessionID()).toString();
            if (cpparam.length() > 16)
                cpparam = cpparam.substring(cpparam.length() - 16, cpparam.length());
            paymentinfo.setCpparam(cpparam);
        }
        String sdkSessionId = CommonUtil.getSDKSessionID();
        // The same session id links the PaymentInfo, the request and the stored PayResultInfo.
        paymentinfo.setPayId(sdkSessionId);
        ChargeTokenApplyReq chargetokenapplyreq = new ChargeTokenApplyReq();
        chargetokenapplyreq.setFeeType("28");
        chargetokenapplyreq.setPhoneSDKVersion("27016");
        chargetokenapplyreq.setUserId("0123456789");
        chargetokenapplyreq.setCpId(PayBillingManager.getInstance().getmChargeConstant().getCpId());
        chargetokenapplyreq.setCid(PayBillingManager.getInstance().getmChargeConstant().getCid());
        chargetokenapplyreq.setConsumeCode(propertyIdInfo);
        chargetokenapplyreq.setChannelId(PayBillingManager.getInstance().getmChargeConstant().getChid());
        chargetokenapplyreq.setLoginUserId("");
        chargetokenapplyreq.setdId("@@@@@@@@@");
        chargetokenapplyreq.setSDKSessionID(sdkSessionId);
        chargetokenapplyreq.setCpparam(cpparam);
        ChargePointInfo chargepointinfo = PayBillingManager.getmChargePointInfo(propertyIdInfo);
        chargetokenapplyreq.setContentName(chargepointinfo.getGameName());
        chargetokenapplyreq.setPropertyName(chargepointinfo.getPropsName());
        chargetokenapplyreq.setPropertyPrice(chargepointinfo.getPropsPrice());
        chargetokenapplyreq.setCstel(chargepointinfo.getServiceTel());
        // Replaces the empty login user id set above; this is the value sent.
        chargetokenapplyreq.setLoginUserId("10000000000");
        PayResultInfo payresultinfo = new PayResultInfo();
        // Billing index and property id are joined with "|" until the result is known
        StringBuilder stringbuilder = new StringBuilder();
        // Example: billing index 3 and property id "P1" give "3|P1".
        stringbuilder.append(paymentinfo.getBillingIndex()).append("|").append(paymentinfo.getPropertyId());
        payresultinfo.setBillingIndex(stringbuilder.toString());
        payresultinfo.setCpParam(paymentinfo.getCpparam());
        payresultinfo.setPayid(sdkSessionId);
        // The result and listener are stored before the message is posted, so they are in place
        // when a reply is handled.
        payResults.put(requestIp, payresultinfo);
        tokenListeners.put(requestIp, ontokenstatuslistener);
        Message message = Message.obtain();
        message.what = 39;
        message.obj = chargetokenapplyreq;
        Bundle bundle = new Bundle();
        bundle.putString("requestip", requestIp);
        message.setData(bundle);
        PayBillingManager.getSendBillingHandler().sendMessage(message);
    }

    /**
     * After this, a held reference has null maps, so calling requestToken on it throws
     * NullPointerException; get a new instance first.
     */
    public final void release()
    {
    	PayBillingManager.getInstance().removeBillingMessageListener(messageListener);
        tokenListeners.clear();
        tokenListeners = null;
        payResults.clear();
        payResults = null;
        retryCounts.clear();
        retryCounts = null;
        instance = null;
    }

}
