/*
 * Builds billing requests for in-game payments, posts them to the billing handler, and routes the
 * asynchronous replies back to callbacks supplied by the caller. Each request method stores its
 * callback in a field and packs its parameters into a request object or string map. It then posts
 * that with a numeric what code to PayBillingManager.getSendBillingHandler(), and several methods
 * also post a what 46 message carrying the shared TvHomeSDK report info after filling in event
 * fields. Replies reach parentMessage once init has registered this singleton as a billing message
 * listener, and a switch on the reply's what code picks the stored callback. getSecurityChargeTop
 * and securityCharge resend the keyInfo string that getThirdPartySession last built, and a newer
 * request of one kind replaces the callback that an earlier pending reply of that kind would have
 * reached.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.talrario.billingsdk.domain.Item;
import com.talrario.billingsdk.domain.req.AuthenticateReq;
import com.talrario.billingsdk.domain.req.GetPasswdPayInfoReq;
import com.talrario.billingsdk.domain.req.QueryResultReq;
import com.talrario.billingsdk.domain.resp.AuthenticateResult;
import com.talrario.billingsdk.domain.resp.GetPasswdPayInfoRsp;
import com.talrario.billingsdk.domain.resp.GetPasswordPayInfoResult;
import com.talrario.billingsdk.domain.resp.QueryResultRst;
import com.talrario.billingsdk.domain.resp.TimeResult;
import com.talrario.billingsdk.domain.resp.UserTransLoginResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.billingsdk.util.EncryptUtil;
import com.talrario.billingsdk.util.NetworkUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.center.CenterManager;
import com.talrario.gamesdk.tv.pay.callback.AuthenticateCallback;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.PasswdPayInfoCallback;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.callback.ThirdPartySessionCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.result.PayResultDispatcher;
import com.talrario.gamesdk.tv.pay.utils.LogMapUtil;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 支付处理类
 */
public final class PayManager implements BillingMessageListener{

    /**
     * Created lazily by getInstance and shared by every caller, so all stored callbacks and
     * keyInfo are process-wide.
     */
    private static PayManager instance;
    
    /**
     * Serialized request content from the last getThirdPartySession call, resent unchanged as
     * "keyInfo" by getSecurityChargeTop and securityCharge; it is null until getThirdPartySession
     * has run.
     */
    private String keyInfo;

    /**
     * Set by init and used for identity, phone number and IMSI lookups and for CenterManager;
     * parentMessage skips the CenterManager call while it is null.
     */
    private Context context;
    
    /** 支付结果回调接口 */
    private PayResultCallback payResultCallback;
    
    /** 第三方计费getThridPartySession 回调接口 */
    private ThirdPartySessionCallback thirdPartySessionCallback;
    
    /** getPasswdPayInfo 回调接口 */
    private PasswdPayInfoCallback passwdPayInfoCallback;

    /** getAuthenticate 回调接口 */
    private AuthenticateCallback authenticateCallback;

    private PayManager() {

    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances and split the
     * listener registration from the callbacks.
     */
    public static synchronized PayManager getInstance() {
        if (null == instance) {
            instance = new PayManager();
        }
        return instance;
    }

    /** 支付管理类初始化方法 */
    public PayManager init(Context ct) {

        // Registering this object as a billing message listener is what makes parentMessage
        // receive replies, so request methods called before init post messages whose replies never
        // reach the stored callbacks; the returned singleton allows chaining after getInstance().
        context = ct;
        PayBillingManager.getInstance().addBillingMessageListener(this);
        return instance;
    }

    /**
     * 获取第三方计费鉴权请求
     * 
     * @param billingPolicy 计费模式
     * @param password:计费模式为5时为验证码，否则为密码
     * @param serviceType:ms参数，为空时使用默认值
     * @param callback 第三方计费getThridPartySession 回调接口
     */
    public void getThirdPartySession(int billingPolicy, String password, String serviceType, ThirdPartySessionCallback callback) {
        GameLog.log(this, "===========getThridPartySession=======billingPolicy==" + billingPolicy, true, 2);
        // The reply is delivered to this callback from the 191 branch of parentMessage.
        thirdPartySessionCallback = callback;
        Map<String, String> keyInfoMap = new HashMap<String, String>();
        List<Item> items = new ArrayList<Item>();
        String chargeID = PayBillingManager.getmPropertyId();//计费点ID
        String sdkSessionID = PayBillingManager.getmPayId();
        // Protocol "05" is the default; only billingPolicy 5 switches to "02".
        String protocolNum = "05";
        // Policy 5 sends the code as "vcode", and only when it is non-null, with no Password or
        // consoleID; for example policy 5 with "1234" yields vcode=1234 and ProtocolNum=02, while
        // any other policy always adds Password (even when null) plus consoleID.
        if (billingPolicy == 5) {  //验证码
            protocolNum = "02";
            if (password != null) {
                items.add(new Item("vcode", password));
            }
        } else {
            items.add(new Item("Password", password));
            // The identity id comes from the pay common constant and falls back to UserDataStore
            // only when it is null; CommonUtil.getConsoldID then derives the value actually sent.
            String consoldID = PayBillingManager.getmPayCommonConstant().getIdentityID();
            if (consoldID == null) {
            	consoldID = UserDataStore.getIdentityId(context);
            }
            items.add(new Item("consoleID", CommonUtil.getConsoldID(context, consoldID)));
        }
        items.add(new Item("ProtocolNum", protocolNum));  //计费协议种类（验证码或密码）
        items.add(new Item("feeType", "28"));
        items.add(new Item("SDKVersion", BillingSDK.VERSION));

        // cpparam is looked up in the payment info for the current SDK session id; a null value is
        // replaced by sixteen zeros so the item is always present.
        String cpparam = PayBillingManager.getmPaymentInfo(sdkSessionID).getCpparam();
        if(null == cpparam){
            cpparam = "0000000000000000";
        }
        
        items.add(new Item("cpparam", cpparam));

        items.add(new Item("dId", "@@@@@@@@@"));

        // Only null gets the eleven-zero default; an empty string is sent as it is.
        if (serviceType == null) {
            serviceType = "00000000000";
        }
        items.add(new Item("ms", serviceType));
        
        items.add(new Item("cpid",
                PayBillingManager.getInstance().getmChargeConstant().getCpId()));//合作伙伴机构编号

        items.add(new Item("cid", PayBillingManager.getInstance().getmChargeConstant()
                .getCid()));//应用编号

        items.add(new Item("chargeid", chargeID));
        
        items.add(new Item("chid",
                PayBillingManager.getInstance().getmChargeConstant().getChid()));//渠道编号

        items.add(new Item("pakId",
                PayBillingManager.getInstance().getmChargeConstant().getPkgId()));//包编号

        items.add(new Item("packer", "0")); //打包参数

        // billingPolicy goes out as its decimal text, e.g. 4 becomes "4".
        items.add (new Item("chargepolicy", billingPolicy + ""));
        
        items.add(new Item("sessionId", "00000000")); //SessionId

        items.add(new Item("SDKSessionID", sdkSessionID));

        String IMSI;
        // With a phone connected, the user's IMSI is used only if it is exactly 15 characters,
        // otherwise fifteen zeros are used; either way the first three characters are dropped,
        // leaving 12. Otherwise the value from CommonUtil.getIMSI has its first three characters
        // dropped with no length check.
        if(PayBillingManager.isPhoneConnected()){
            String mIMSI = UserManager.getInstance().getUserInfo().getImsi();
            if(null == mIMSI ||mIMSI.length()!=15 ){
                IMSI = "000000000000000".substring(3);
            }else{
                IMSI = mIMSI.substring(3);
            }
            
        }else{
            IMSI = CommonUtil.getIMSI(context).substring(3);
        }

        items.add(new Item("IMSI", IMSI));

        items.add(new Item("apkstatus", EncryptUtil.getSecureStatus(context, PayBillingManager
                .getInstance().getmChargeConstant().getCid())));

        // The items are serialized in insertion order by NetworkUtil.genPayRequestContent, and the
        // result is kept in the field because later charge requests must send the same content
        // alongside the third-party session.
        keyInfo = NetworkUtil.genPayRequestContent(items);
        
        keyInfoMap.put("keyInfo", keyInfo);

        // Posted under what 63 with the content wrapped in a map under "keyInfo".
        Message msg2 = Message.obtain();
        msg2.what = 63;
        msg2.obj = keyInfoMap;
        PayBillingManager.getSendBillingHandler().sendMessage(msg2);
    }

    /**
     * 查询SDK是否开启计费密码
     * 
     * @param callback getPasswdPayInfo 回调接口
     */
    public void getPasswdPayInfo(PasswdPayInfoCallback callback) {
        
        GameLog.log(this, "===========getPasswdPayInfo=========", true, 2);
        // The answer reaches this callback only from the 190 branch when the result code is
        // "600000"; other outcomes are only logged.
        passwdPayInfoCallback = callback;
        Message msg = Message.obtain();
        msg.what = 62;
        
        GetPasswdPayInfoReq req = new GetPasswdPayInfoReq();

        // Unlike getThirdPartySession, there is no UserDataStore fallback here, so a null identity
        // id is sent as null.
        req.setIdentityID(PayBillingManager.getmPayCommonConstant().getIdentityID());
        
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

    }

    /**
     * 查询支付结果
     * @param callback 支付结果回调 
     */
    public void queryPayResult(PayResultCallback callback) {

        GameLog.log(this, "===========query pay Result=========", true, 2);
        // Shared with getSecurityChargeTop and securityCharge; the 185 reply calls onSuccess,
        // onFailure or onNoResult on whichever of them stored it last.
        payResultCallback = callback;
        Message msg = Message.obtain();
        msg.what = 57;
        QueryResultReq queryReq = new QueryResultReq();
        queryReq.setChargeId(PayBillingManager.getmPropertyId());
        // cpparam comes from the pay common constant here, not from the per-session payment info
        // that getThirdPartySession reads.
        queryReq.setCpparm(PayBillingManager.getmPayCommonConstant().getCpparam());
        queryReq.setSDkSessionID(PayBillingManager.getmPayId());
        msg.obj = queryReq;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

    }

    /**
     * 账号密码鉴权
     *  
     * @param password
     * @param callback getAuthenticate 回调接口
     */
    public void getAuthenticate(String password, AuthenticateCallback callback) {

        GameLog.log(this, "===========getAuthenticate=========", true, 2);
        // Stored even when the password is null, although in that case no request is posted and
        // nothing later calls it for this attempt.
        authenticateCallback = callback;
        if(null != password){
            Message msg = Message.obtain();
            // Account name is the user's MSISDN and account type is "3"; the reply is handled in
            // the 180 branch of parentMessage.
            msg.what = 52;
            AuthenticateReq authenticateReq = new AuthenticateReq();
            authenticateReq.setAccountName(UserManager.getInstance().getUserInfo()
                    .getMsisdn());
            authenticateReq.setPassword(password);
            authenticateReq.setAccountType("3");
            msg.obj = authenticateReq;
            PayBillingManager.getSendBillingHandler().sendMessage(msg);
            
            // A second message, what 46, carries the shared report info as an E0009_0 event of
            // type 9.
            Message msg2 = Message.obtain();
            msg2.what = 46;
            
            TvHomeSDK.getReportInfo().setEventId("E0009_0");
            TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(context));
            TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(context));
            // The report info object is shared across events, so the charge fields are cleared to
            // empty strings to keep values from an earlier payment report out of this event.
            TvHomeSDK.getReportInfo().setChargeType("");
            TvHomeSDK.getReportInfo().setItemCode("");
            TvHomeSDK.getReportInfo().setChargePolicy("");
            TvHomeSDK.getReportInfo().setChargeType("");
            TvHomeSDK.getReportInfo().setChargeTimes("");
            TvHomeSDK.getReportInfo().setPayType("");
            TvHomeSDK.getReportInfo().setBillingCode("");
            TvHomeSDK.getReportInfo().setEventType("9");
            TvHomeSDK.getReportInfo().setInvokeTime(
                    DateUtil.getRequestTime());
            // Elapsed whole seconds since TvHomeSDK.getsTime(), truncated by integer division; for
            // example 10,999 ms gives "10".
            TvHomeSDK.getReportInfo().setEventInvokeTime(
                    (System.currentTimeMillis() - TvHomeSDK.getsTime())
                            / 1000 + "");
            msg2.obj = TvHomeSDK.getReportInfo();
            PayBillingManager.getSendBillingHandler().sendMessage(msg2);
        }else{
            // Nothing is sent and no callback fires, so the caller gets no reply for a null
            // password.
            GameLog.log(this, "====getAuthenticate====inputPwd is null!!!!!!===", true, 2);
        }
    
    }
    
    /**
     * 图片验证码验证
     * @param verifyCode：图片验证码
     * @param sessionID：计费SessionID
     */
    public void checkPicVerifyCode(String verifyCode, String sessionID, AuthenticateCallback callback) {

        GameLog.log(this, "===========checkPicVerifyCode=========", true, 2);
        // Shares authenticateCallback with getAuthenticate, and both the 180 and 193 branches of
        // parentMessage report to this field.
        authenticateCallback = callback;

        // Values go in unchecked, so a null verification code or session id is posted as a null
        // map value.
        Map<String, String> verifyCodeMap = new HashMap<String, String>();
        verifyCodeMap.put("vcode", verifyCode);
        verifyCodeMap.put("sessionId", sessionID);
        verifyCodeMap.put("cid",
                PayBillingManager.getInstance().getmChargeConstant().getCid());
        verifyCodeMap.put("chid",
                PayBillingManager.getInstance().getmChargeConstant().getChid());
        verifyCodeMap.put("chargeid", PayBillingManager.getmPropertyId());
        LogMapUtil.logMap(verifyCodeMap);
        
        Message msg2 = Message.obtain();
        // Posted under what 65; unlike getAuthenticate, no report message is sent for this step.
        msg2.what = 65;
        msg2.obj = verifyCodeMap;
        PayBillingManager.getSendBillingHandler().sendMessage(msg2);
    }

    /**
     * 本能计费请求
     * @param sessionID
     */
    public void getSecurityChargeTop(String sessionID, PayResultCallback callback) {
        // Replaces the payment result callback even when the null-session check below stops the
        // request.
        payResultCallback = callback;
        GameLog.log(this, "===========getSecurityChargeTop========keyInfo: " + keyInfo, true, 2);
        GameLog.log(this, "===========getSecurityChargeTop========sessionId: " + sessionID, true, 2);
        
        // A null session only logs; no charge request and no report are posted.
        if(sessionID == null){
            GameLog.log(this, "===========sessionId == null!!!!!========", true, 2);
        }else{
            Map<String, String> securityChargeTopMap = new HashMap<String, String>();
            // Pairs the keyInfo built by the last getThirdPartySession with the third-party
            // session that call's callback received.
            securityChargeTopMap.put("keyInfo", keyInfo);
            securityChargeTopMap.put("thirdSession", sessionID);
            LogMapUtil.logMap(securityChargeTopMap);
            Message msg = Message.obtain();
            // Posted under what 71; the 199 branch of parentMessage calls
            // payResultCallback.onSuccess only when arg1 is 1 and the reply object reads "600000".
            msg.what = 71;
            msg.obj = securityChargeTopMap;
            PayBillingManager.getSendBillingHandler().sendMessage(msg);
            
            Message msg2 = Message.obtain();
            TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(context));
            TvHomeSDK.getReportInfo().setInvokeTime(
                    DateUtil.getRequestTime());
            TvHomeSDK.getReportInfo().setEventInvokeTime(
                    (System.currentTimeMillis() - TvHomeSDK.getsTime())
                            / 1000 + "");
            TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(context));
            TvHomeSDK.getReportInfo().setEventType("2");
            TvHomeSDK.getReportInfo().setEventId("E0002");
            TvHomeSDK.getReportInfo().setBillingCode(
                    PayBillingManager.getmPayId());
            TvHomeSDK.getReportInfo().setChargeType("2");
            TvHomeSDK.getReportInfo().setPayType("2");
            TvHomeSDK.getReportInfo().setItemCode(
                    PayBillingManager.getmPropertyId());
            SharedPreferences spreferences = TvHomeSDK.getsSPreferences();
            // chargeTimes defaults to 1, is reported as the current value and stored incremented,
            // so the first charge reports 1 and stores 2 and the next reports 2.
            int chargeTimes = spreferences.getInt("chargeTimes", 1);
            TvHomeSDK.getReportInfo().setChargeTimes(chargeTimes + "");
            SharedPreferences.Editor editor = spreferences.edit();
            editor.putInt("chargeTimes", chargeTimes + 1);
            editor.commit();// 提交修改
            TvHomeSDK.getReportInfo().setItemCode(
                    PayBillingManager.getmPropertyId());
            // This path reports charge policy "4", while securityCharge reports "5".
            TvHomeSDK.getReportInfo().setChargePolicy("4");
            // Pay duration is whole seconds since LogReportUtil.sPayStartTime, e.g. 95,400 ms
            // elapsed gives "95".
            long payDuration = (System.currentTimeMillis() - LogReportUtil.sPayStartTime)/1000;
            TvHomeSDK.getReportInfo().setPayDuration(payDuration + "");
            msg2.what = 46;
            msg2.obj = TvHomeSDK.getReportInfo();
            PayBillingManager.getSendBillingHandler().sendMessage(msg2);
        }
    }

    /**
     * 密码计费
     * @param callback 支付结果回调
     * @param sessionID
     */
    public void securityCharge(String ms, String sessionID, PayResultCallback callback) {
        // Unlike getSecurityChargeTop, there is no null check on sessionID, so the request is
        // always posted.
        payResultCallback = callback;
        GameLog.log(this, "===========securityCharge========keyInfo: " + keyInfo, true, 2);
        GameLog.log(this, "===========securityCharge========sessionId: " + sessionID, true, 2);

        Map<String, String> securityChargeMap = new HashMap<String, String>();
        securityChargeMap.put("keyInfo", keyInfo);
        securityChargeMap.put("thirdSession", sessionID);
        Message msg = Message.obtain();
        // Posted under what 70 with the same keyInfo and thirdSession map layout as the what 71
        // request.
        msg.what = 70;
        msg.obj = securityChargeMap;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
        
        Message msg2 = Message.obtain();
        msg2.what = 46;
        
        // The billing code reported here is the ms argument, whereas getSecurityChargeTop reports
        // the pay id.
        TvHomeSDK.getReportInfo().setBillingCode(ms);
        TvHomeSDK.getReportInfo().setInvokeTime(
                DateUtil.getRequestTime());
        TvHomeSDK.getReportInfo().setEventInvokeTime(
                (System.currentTimeMillis() - TvHomeSDK.getsTime())
                        / 1000 + "");
        TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(context));
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId("E0002");
        TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(context));
        TvHomeSDK.getReportInfo().setChargePolicy(5 + "");
        SharedPreferences spreferences = TvHomeSDK.getsSPreferences();
        // Same persisted counter as getSecurityChargeTop, so both charge paths advance one shared
        // chargeTimes sequence.
        int chargeTimes = spreferences.getInt("chargeTimes", 1);
        TvHomeSDK.getReportInfo().setChargeTimes(chargeTimes + "");
        SharedPreferences.Editor editor = spreferences.edit();
        editor.putInt("chargeTimes", chargeTimes + 1);
        editor.commit();// 提交修改
        
        // Service type "28" matches the feeType item placed in keyInfo by getThirdPartySession.
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("2");
        TvHomeSDK.getReportInfo().setItemCode(
                PayBillingManager.getmPropertyId());
        
        long payDuration = (System.currentTimeMillis() - LogReportUtil.sPayStartTime)/1000;
        TvHomeSDK.getReportInfo().setPayDuration(payDuration + "");
        msg2.obj = TvHomeSDK.getReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg2);
    
        
    }

    /**
     * 计费消息处理
     */
    @Override
    public void parentMessage(Message msg) {
        GameLog.log(this, "===========msg.what=========" + msg.what, true, 2);
        GameLog.log(this, "===========msg.arg1=========" + msg.arg1, true, 2);
        GameLog.log(this, "===========msg.arg2=========" + msg.arg2, true, 2);
        // In every branch arg1 == 1 marks a processed request and arg2 holds the code passed to
        // failure callbacks; what codes not listed fall through to default and are ignored.
        switch (msg.what) {
            case 160:// 初始化
                
                // The timestamp is only logged when the result code is "600000"; CenterManager is
                // told about the init reply only when arg1 is 1 and init has set a context.
                if (msg.arg1 == 1) {
                    TimeResult tr = (TimeResult) msg.obj;
                    if ("600000".equals(((TimeResult) msg.obj).getResultCode())) {
                    	GameLog.log(this, "========timeStamp==" + tr.getTimeQueryRsp().getTimeStamp(), true, 2);
                    }
                    if (context != null) {
                        CenterManager.getInstance(context).onInitResponse();
                    }
                } else {
                    GameLog.log(this, "========billing req process failure===msg.arg2==" + msg.arg2, true, 2);
                }
                // The E0001 startup report is posted whether or not the init request succeeded.
                Message msg2 = Message.obtain();
                msg2.what = 46;
                TvHomeSDK.getReportInfo().setInvokeTime(
                        DateUtil.getRequestTime());
                TvHomeSDK.getReportInfo().setEventInvokeTime(
                        (System.currentTimeMillis() - TvHomeSDK.getsTime())
                                / 1000 + "");
                TvHomeSDK.getReportInfo().setEventType("1");
                TvHomeSDK.getReportInfo().setEventId("E0001");
                TvHomeSDK.getReportInfo().setImsi(LogReportUtil.getimsiString(context));
                TvHomeSDK.getReportInfo().setPayType("");
                SharedPreferences spreferences = TvHomeSDK.getsSPreferences();
                // InstallFlag reads 1 only until the first init reply, after which 0 is stored, so
                // later reports carry "0".
                int installFlag = spreferences.getInt("InstallFlag", 1);
                SharedPreferences.Editor editor = spreferences.edit();
                editor.putInt("InstallFlag", 0);
                editor.commit();// 提交修改
                TvHomeSDK.getReportInfo().setInstallFlag(installFlag + "");
                // StartFlag counts init replies: the first report carries 1 and stores 2, the next
                // carries 2.
                int startFlag = spreferences.getInt("StartFlag", 1);
                TvHomeSDK.getReportInfo().setStartFlags(startFlag + "");
                SharedPreferences.Editor editor2 = spreferences.edit();
                editor2.putInt("StartFlag", startFlag + 1);
                editor2.commit();// 提交修改
                // The elapsed time computed above is overwritten with "0", and sTime is reset to
                // now, so later events measure elapsed seconds from this reply.
                TvHomeSDK.getReportInfo().setEventInvokeTime("0");
                TvHomeSDK.setsTime(System.currentTimeMillis());
                msg2.obj = TvHomeSDK.getReportInfo();
                PayBillingManager.getSendBillingHandler().sendMessage(msg2);

                break;
            case 180: // 支付鉴权响应

                // A "600000" result calls onSuccess(null) and any other result code calls
                // onFailure(arg2); a request that failed to process does not call
                // authenticateCallback and instead dispatches a pay result for the current pay id.
                if (msg.arg1 == 1) {
                    if ("600000".equals(((AuthenticateResult) msg.obj)
                            .getResultCode())) {
                        GameLog.log(this, "========AuthenticateResult successful=====", true, 2);
                        authenticateCallback.onSuccess(null);
                    } else {
                        GameLog.log(this, "=====AuthenticateResult failed !!!!!=======", true, 2);
                        authenticateCallback.onFailure(msg.arg2);
                    }
                } else {
                    GameLog.log(this, "========billing req process failure===msg.arg2==" + msg.arg2, true, 2);
                    GameLog.log(this, "=====pay failed !!!!!=======", true, 2);
                    PayResultDispatcher.getInstance().dispatch(PayBillingManager.getmPayId(), 1, 0);
                }

                break;
            // Login replies are only logged, with no callback.
            case 166: // 直接登录

                if (msg.arg1 == 1) {
                    UserTransLoginResult result = (UserTransLoginResult) msg.obj;
                    if ("600000".equals(result.getResultCode())) {
                        GameLog.log(this, "========user translogin  successful=====", true, 2);
                    } else {
                        GameLog.log(this, "========user translogin  failed=====" + result.getResultCode() + result.getDesc(), true, 2);
                    }
                } else {
                    GameLog.log(this, "========user translogin  req process failure===msg.arg2==" + msg.arg2, true, 2);
                }

                break;
            // Both codes share this branch, which only logs the outcome.
            case 174:
            case 188:

                if (msg.arg1 == 1) {
                    GameLog.log(this, "========billing req process ===msg.arg1==" + msg.arg1, true, 2);
                } else {
                    GameLog.log(this, "========billing req process failure===msg.arg2==" + msg.arg2, true, 2);
                }

                break;
            case 190: //密码计费开关信息
                
                // Only a processed request with result "600000" reaches the callback, passing
                // getPasswordPay from the nested response; other outcomes leave the caller without
                // an answer.
                if (msg.arg1 == 1) {
                    GetPasswordPayInfoResult getPasswordPayInfoResult = (GetPasswordPayInfoResult) msg.obj;
                    if ("600000".equals(getPasswordPayInfoResult.getResultCode())) {
                        GetPasswdPayInfoRsp getPasswdPayInfoRsp = getPasswordPayInfoResult
                                .getGetPasswdPayInfoRsp();
                        passwdPayInfoCallback.onPasswdPayInfo(getPasswdPayInfoRsp.getPasswordPay());
                    } else {
                        GameLog.log(this, "========result.getResultCode()==" + getPasswordPayInfoResult.getResultCode(), true, 2);
                    }
                } else {
                    GameLog.log(this, "========billing req process failure===msg.arg2==" + msg.arg2, true, 2);
                }
                break;
            case 191: // 第三方计费鉴权响应

                // The reply object is the third-party session string that the caller later passes
                // to getSecurityChargeTop or securityCharge.
                if (msg.arg1 == 1) {
                    String thirdSession = (String) msg.obj;
                    thirdPartySessionCallback.onSuccess(thirdSession);
                } else {
                    GameLog.log(this, "========get third session failed===msg.arg2==" + msg.arg2, true, 2);
                    GameLog.log(this, "=====pay failed !!!!!=======", true, 2);
                    thirdPartySessionCallback.onFailure(msg.arg2);
                }

                break;
            case 185: // 查询计费结果

                // Result "600000" parses the reported status as an int: 1800 calls onSuccess, and
                // any other value calls onFailure with it, e.g. status "1801" gives
                // onFailure(1801). Another result code or a failed request calls onNoResult.
                if (msg.arg1 == 1) {
                    QueryResultRst queryResultRst = (QueryResultRst) msg.obj;
                    if ("600000".equals(queryResultRst.getResultCode())) {
                        int payresult = Integer.parseInt(queryResultRst
                                .getQueryResultRsp().getStatus());
                        if(payresult == 1800){
                            payResultCallback.onSuccess();
                        }else{
                            payResultCallback.onFailure(payresult);
                        }
                        GameLog.log(this, "========billing req process result===payresult==" + payresult, true, 2);
                    } else {
                        GameLog.log(this, "========billing req process no result===queryResultRst.getResultCode()==" + queryResultRst.getResultCode(), true, 2);
                        payResultCallback.onNoResult();
                    }
                } else {
                    GameLog.log(this, "========billing req process no result===msg.arg2==" + msg.arg2, true, 2);
                    payResultCallback.onNoResult();
                }

                break;
            case 193:

                // Success calls onSuccess(null); failure passes arg2 to onFailure.
                if(msg.arg1 == 1){
                    authenticateCallback.onSuccess(null);
                }else{
                    GameLog.log(this, "========billing req process failure===msg.arg2==" + msg.arg2, true, 2);
                    authenticateCallback.onFailure(msg.arg2);
                }
                
                break;
            case 198:
                // Success needs arg1 == 1 and a reply object equal to "200000"; the pay id and
                // result 0 are recorded on PayBillingManager's result info before the callback
                // fires, and nothing is recorded when no callback is set.
                if(msg.arg1 == 1 && "200000".equals(msg.obj)){
                    if(payResultCallback != null ){
                        PayBillingManager.getmPayResultInfo().setPayid(PayBillingManager.getmPayId());
                        PayBillingManager.getmPayResultInfo().setPayResult(0);
                        payResultCallback.onSuccess();
                    }
                }else{
                    // The failure code is the reply object parsed as an int, with result 1
                    // recorded; a non-numeric or null object throws NumberFormatException before
                    // the result info or callback is touched, so the exception is only printed.
                    try {
                        
                        if(payResultCallback != null){
                            int payresult = Integer.parseInt((String)msg.obj);
                            PayBillingManager.getmPayResultInfo().setPayid(PayBillingManager.getmPayId());
                            PayBillingManager.getmPayResultInfo().setPayResult(1);
                            payResultCallback.onFailure(payresult);
                        
                        }
                        
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    
                }
                
                break;
            case 199:
                
                // Success calls onSuccess before recording result 0 and the user id; failure
                // passes arg2 rather than the reply object to onFailure and records result 1.
                if(msg.arg1 == 1 && "600000".equals(msg.obj.toString())){
                    GameLog.log(this, "====SECURITY_CHARGE_TOP=======pay successful ========", true, 2);
                    payResultCallback.onSuccess();
                    PayBillingManager.getmPayResultInfo().setPayResult(0);
                    TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(context));
                }else{
                    payResultCallback.onFailure(msg.arg2);
                    PayBillingManager.getmPayResultInfo().setPayResult(1);
                    GameLog.log(this, "====SECURITY_CHARGE_TOP=======pay failed ========" + msg.obj, true, 2);
                }
                
                break;
            default:
                break;
        }
    }

}
