/*
 * Runs token payments as a lazily created singleton that keeps per-requester state in three maps:
 * tokenListeners and payResults keyed by the requestip string, and retryCounts keyed by token.
 * requestToken registers the shared TokenMessageListener with PayBillingManager and builds a token
 * apply request from the charge constants and charge point info. It then stores the pending
 * PayResultInfo and callback and sends message 39 on the send handler. As replies arrive, the
 * listener calls the static helpers scheduleTokenQuery, handleTokenStatus and finishPay, which
 * post further delayed messages or end the payment. release unregisters the listener, nulls the
 * maps and the singleton, so later use must start again from getInstance.
 */
package com.talrario.gamesdk.tv.pay.token;

import android.os.Bundle;
import android.os.Message;

import com.talrario.billingsdk.domain.req.ChargeTokenApplyReq;
import com.talrario.billingsdk.domain.req.ChargeTokenQueryReq;
import com.talrario.billingsdk.domain.req.QueryResultReq;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.homesdk.OnTokenStatusListener;
import com.talrario.homesdk.PayResultInfo;
import com.talrario.homesdk.PaymentInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Token支付入口类。即: 生成支付TOKEN—>用户支付 ——>TOKEN 支付结果接口 _> CP游戏计费结果是否成功
 * <p>
 * 支付逻辑为:<br>
 * （1）调用requestToken 申请token<br>
 * (2) 请求到 token后，得到onTokenGot 回调，同时延时发送querytoken指令<br>
 * (3) token 查询两种结果 成功/失败<br>
 * (4) 用户支付成功，则延时发送查询订单结果询问订单成功与否<br>
 * (5) onTokenPayResult 回调时机：查询到订单失败 订单成功 request 超时30次（60秒）
 */
public final class TokenPayManager
{
    /**
     * TOKEN流程和Billing流程的监听器
     */
    BillingMessageListener messageListener;
    /**
     * 保存TOKEN的监听器
     */
    Map<String, OnTokenStatusListener> tokenListeners;
    /**
     * 保存支付结果信息
     */
    Map<String, PayResultInfo> payResults;
    /**
     * 保存计数器，用于计算查询次数
     */
    Map<String, Integer> retryCounts;

    /**
     * Package-visible so TokenMessageListener can log against it. After release it is null, and
     * getInstance then builds a fresh manager with empty maps.
     */
    static TokenPayManager instance;

    private TokenPayManager()
    {
        // Each manager owns one listener holding a back-reference to it. That same object is added
        // and removed on PayBillingManager.
        messageListener = new TokenMessageListener(this);
        tokenListeners = new HashMap<String, OnTokenStatusListener>();
        payResults = new HashMap<String, PayResultInfo>();
        retryCounts = new HashMap<String, Integer>();
    }

    /**
     * 该类的单例
     * 
     * @return TokenPayManager 对象
     */
    public synchronized static TokenPayManager getInstance()
    {
        if (instance == null)
        {
            instance = new TokenPayManager();
        }
        return instance;
    }

    /**
     * 根据TOKEN状态继续查询：状态为2时延时查询订单结果，否则继续延时查询TOKEN
     * 
     * @param manager 管理对象
     * @param mode 请求方标识(requestip)
     * @param token TOKEN
     * @param status TOKEN状态
     */
    static void handleTokenStatus(TokenPayManager manager, String mode, String token, int status)
    {
        // Any status other than 2 re-queries the token after 2000 ms. Status 2 moves on to the
        // order-result query.
        if (status == 2)
        {
            PayResultInfo info = manager.payResults.get(mode);
            // If finishPay has already removed this requester's entry, nothing is scheduled and
            // polling ends.
            if (info != null)
            {
                Message msg = Message.obtain();
                msg.what = 57;
                QueryResultReq req = new QueryResultReq();
                // requestToken always stores billingIndex with a '|', so element 1, the consume
                // code, exists while the entry is pending.
                req.setChargeId(info.getBillingIndex().split("\\|")[1]);
                req.setCpparm(info.getCpParam());
                req.setSDkSessionID(info.getPayid());
                msg.obj = req;
                Bundle data = new Bundle();
                data.putString("requestip", mode);
                data.putString("token", token);
                msg.setData(data);
                PayBillingManager.getSendBillingHandler().sendMessageDelayed(msg, 2000L);
            }
        }
        else
        {
            scheduleTokenQuery(mode, token, 2000L);
        }
    }

    /**
     * 设置支付结果，回调onTokenPayResult并移除监听器
     * 
     * @param manager 管理对象
     * @param mode 请求方标识(requestip)
     * @param token TOKEN
     * @param payResult 支付结果
     */
    static void finishPay(TokenPayManager manager, String mode, String token, int payResult)
    {
        // remove rather than get, so a second finish for the same requester finds no info and no
        // listener.
        PayResultInfo info = manager.payResults.remove(mode);
        if (info != null)
        {
            info.setPayResult(payResult);
            // getBillingIndex返回值，以index|packageid格式保存
            info.setBillingIndex(info.getBillingIndex().split("\\|")[0]);
        }
        OnTokenStatusListener listener = manager.tokenListeners.remove(mode);
        if (listener != null)
        {
            // The listener is called even when info is null, for example when the pay result entry
            // was already gone.
            listener.onTokenPayResult(mode, token, info);
        }
        // 结果以回调方式设置,移除
        PayBillingManager.getInstance().removeBillingMessageListener(manager.messageListener);
    }

    /**
     * 提供TOKEN获取，在onTokenGot 回调中返回. 同时保存token监听器，用于后续支付结果返回时使用<br>
     * 组装 chargeTokenApplyReq(TOKEN生成类) 的参数并发送TOKEN申请消息
     * 
     * @param paymentInfo 支付信息
     * @param payMode 请求方标识(requestip)
     * @param callback TOKEN 监听。TOKEN，支付结果返回
     */
    public final void requestToken(PaymentInfo paymentInfo, String payMode, OnTokenStatusListener callback)
    {
        // PAYMENT设置好ID，游戏ID设置好；默认dId为@@@@@@@@@
        PayBillingManager.getInstance().addBillingMessageListener(messageListener);
        PayBillingManager pay = PayBillingManager.getInstance();
        // Maps the caller's property id through getPropertyIdInfo and writes it back, so later
        // getPropertyId calls return the consume code.
        String consumeCode = pay.getPropertyIdInfo(paymentInfo.getPropertyId());
        paymentInfo.setPropertyId(consumeCode);
        String cpparam = paymentInfo.getCpparam();
        if (cpparam == null)
        {
            // Example: if "0000" plus property id plus session id is 30 characters long, only
            // characters 14 to 29 are kept, so cpparam is at most 16 long.
            cpparam = "0000" + paymentInfo.getPropertyId() + CommonUtil.getSDKSessionID();
            if (cpparam.length() > 16)
            {
                cpparam = cpparam.substring(cpparam.length() - 16, cpparam.length());
            }
            paymentInfo.setCpparam(cpparam);
        }
        // The session id, not paymentInfo's billing index. It becomes payId and is later sent as
        // SDKSessionID in order queries through getPayid.
        String billingIndex = CommonUtil.getSDKSessionID();
        paymentInfo.setPayId(billingIndex);
        // tokenapply 计费所需数据
        ChargeTokenApplyReq chargeTokenApplyReq = new ChargeTokenApplyReq();
        chargeTokenApplyReq.setFeeType("28");// TOKEN扣费
        chargeTokenApplyReq.setPhoneSDKVersion("27017");
        chargeTokenApplyReq.setUserId("0123456789");
        chargeTokenApplyReq.setCpId(PayBillingManager.getInstance().getmChargeConstant().getCpId());
        chargeTokenApplyReq.setCid(PayBillingManager.getInstance().getmChargeConstant().getCid());
        chargeTokenApplyReq.setConsumeCode(consumeCode);
        chargeTokenApplyReq.setChannelId(PayBillingManager.getInstance().getmChargeConstant().getChid());
        chargeTokenApplyReq.setLoginUserId("");
        chargeTokenApplyReq.setdId("@@@@@@@@@");
        chargeTokenApplyReq.setSDKSessionID(billingIndex);
        chargeTokenApplyReq.setCpparam(cpparam);
        // Looked up by the mapped consume code, not by the caller's original property id.
        ChargePointInfo chargePointInfo = PayBillingManager.getmChargePointInfo(consumeCode);
        chargeTokenApplyReq.setContentName(chargePointInfo.getGameName());
        chargeTokenApplyReq.setPropertyName(chargePointInfo.getPropsName());
        chargeTokenApplyReq.setPropertyPrice(chargePointInfo.getPropsPrice());
        chargeTokenApplyReq.setCstel(chargePointInfo.getServiceTel());
        // Overrides the empty login user id set earlier, so this value is the one sent.
        chargeTokenApplyReq.setLoginUserId("13000000000");

        PayResultInfo payResultInfo = new PayResultInfo();
        // Stored as "callerIndex|consumeCode". handleTokenStatus and the 181 case read element 1,
        // and finishPay restores element 0.
        payResultInfo.setBillingIndex(paymentInfo.getBillingIndex() + "|" + paymentInfo.getPropertyId());
        payResultInfo.setCpParam(paymentInfo.getCpparam());
        payResultInfo.setPayid(billingIndex);
        // Keyed by payMode, so a second request with the same payMode replaces the earlier pending
        // result and callback.
        payResults.put(payMode, payResultInfo);
        tokenListeners.put(payMode, callback);
        // 进入token申请流程
        Message msg = Message.obtain();
        msg.what = 39;
        msg.obj = chargeTokenApplyReq;
        Bundle data = new Bundle();
        data.putString("requestip", payMode);
        msg.setData(data);
        // Sent at once. The listener was added at the top of this method, so the
        // ChargeTokenApplyResult reply already has a receiver.
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * 释放资源
     */
    public final void release()
    {
        // Unregistered first, so handler dispatches stop reaching this manager before its maps are
        // nulled.
        PayBillingManager.getInstance().removeBillingMessageListener(messageListener);
        tokenListeners.clear();
        tokenListeners = null;
        payResults.clear();
        payResults = null;
        retryCounts.clear();
        retryCounts = null;
        instance = null;
    }

    /**
     * 延时发送查询TOKEN的结果请求
     * 
     * @param mode 请求方标识(requestip)
     * @param token 要查询的TOKEN
     * @param delayTime 延时毫秒数
     */
    static void scheduleTokenQuery(String mode, String token, long delayTime)
    {
        // Sends message 53 after delayTime ms. The bundle carries only requestip, and the token
        // travels inside ChargeTokenQueryReq.
        Message msg = new Message();
        msg.what = 53;
        ChargeTokenQueryReq chargeTokenQueryReq = new ChargeTokenQueryReq();
        chargeTokenQueryReq.setToken(token);
        msg.obj = chargeTokenQueryReq;
        Bundle data = new Bundle();
        data.putString("requestip", mode);
        msg.setData(data);
        PayBillingManager.getSendBillingHandler().sendMessageDelayed(msg, delayTime);
    }
}
