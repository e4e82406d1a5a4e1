/*
 * Sends billing requests for an in-game payment and routes the asynchronous replies back to
 * callbacks supplied by the caller. Each public request method stores its callback in a field,
 * builds a request object or parameter map from PayBillingManager's charge constants and current
 * charge point, and posts it to PayBillingManager's send handler. Replies arrive through
 * parentMessage, which init registers with PayBillingManager. Each reply code is matched to the
 * field that its request stored, and arg1 equal to 1 marks a completed exchange.
 * requestThirdpartPay creates the order id that queryPayResult and cancelPay send and that their
 * replies are checked against, so it has to run first.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.domain.req.CancelPayReq;
import com.talrario.billingsdk.domain.req.GetPayTypeReq;
import com.talrario.billingsdk.domain.req.GetVCodeInfoReq;
import com.talrario.billingsdk.domain.req.GetVCodeReq;
import com.talrario.billingsdk.domain.req.QueryPayResultReq;
import com.talrario.billingsdk.domain.req.QuerySafeChargeReq;
import com.talrario.billingsdk.domain.req.ThirdpartPayReq;
import com.talrario.billingsdk.domain.resp.CancelPayRsp;
import com.talrario.billingsdk.domain.resp.GetPayTypeRsp;
import com.talrario.billingsdk.domain.resp.GetVCodeInfoRsp;
import com.talrario.billingsdk.domain.resp.GetVCodeRsp;
import com.talrario.billingsdk.domain.resp.QueryPayResultRsp;
import com.talrario.billingsdk.domain.resp.RSP;
import com.talrario.billingsdk.domain.resp.SRule;
import com.talrario.billingsdk.domain.resp.ThirdpartPayRsp;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.EventMarker;
import com.talrario.gamesdk.tv.pay.callback.MessageCallback;
import com.talrario.gamesdk.tv.pay.callback.PayStepCallback;
import com.talrario.gamesdk.tv.pay.callback.ProgressCallback;
import com.talrario.gamesdk.tv.pay.callback.ReadyStatusCallback;
import com.talrario.gamesdk.tv.pay.callback.RetryCallback;
import com.talrario.gamesdk.tv.pay.callback.SessionCallback;
import com.talrario.gamesdk.tv.pay.callback.ShowHideCallback;
import com.talrario.gamesdk.tv.pay.callback.StatusDetailCallback;
import com.talrario.gamesdk.tv.pay.callback.StringCallback;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogMapUtil;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * One shared instance serves every payment request. A later request of the same kind replaces the
 * stored callback, so a reply that arrives after that goes to the newer callback.
 */
public final class PayRequestManager implements BillingMessageListener {
    private static PayRequestManager instance;
    /**
     * Static, unlike the other callbacks, but it is set only by getVerifyCode and read only by the
     * case 178 branch.
     */
    private static PayStepCallback smsCallback;
    private Context context;
    private ReadyStatusCallback policyCallback;
    private StringCallback qrCodeCallback;
    private EventMarker pictureCallback;
    /**
     * Holds the last address delivered by a successful case 192 reply. Each such reply overwrites
     * it, and a failed reply leaves it unchanged.
     */
    private String qcodeUrl = null;
    private ValidationCallback smsContentCallback;
    private ProgressCallback vCodeCallback;
    private RetryCallback vCodeInfoCallback;
    private ShowHideCallback cancelPayCallback;
    private SessionCallback payResultCallback;
    private MessageCallback payTypeCallback;
    private StatusDetailCallback thirdpartPayCallback;

    private PayRequestManager() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The new instance has
     * no context and is not yet registered as a listener; init adds both.
     */
    public static synchronized PayRequestManager getInstance() {
        if (instance == null) {
            instance = new PayRequestManager();
        }
        return instance;
    }

    /**
     * Fills the shared report info for a payment event and posts it for upload. The duration is
     * whole seconds since LogReportUtil.sPayStartTime: a start of 1,000 ms and an end of 13,500 ms
     * give 12,500 / 1000 = 12, because long division drops the fraction.
     */
    private static void reportPayEvent(String eventId, String desc) {
        // 收集游戏中计费的数据
        long payEndTime = System.currentTimeMillis();
        long duration = (payEndTime - LogReportUtil.sPayStartTime) / 1000;
        TvHomeSDK.getReportInfo().setPayDuration(String.valueOf(duration));
        // 收集时间信息
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // 计费事件中记录事件发生时间
        TvHomeSDK.getReportInfo().setEventInvokeTime(
                String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000));
        // 上报用户操作事件
        TvHomeSDK.getReportInfo().setEventId(eventId);
        // desc is stored as the pay return code; the callers here pass either a status string or
        // null.
        TvHomeSDK.getReportInfo().setPayReturnCode(desc);
        Message message = Message.obtain();
        message.what = 46; // 上报支付事件
        // The object returned by cloneReportInfo is posted, so all the setters above must run
        // before this call for the event to carry their values.
        message.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(message);
    }

    /**
     * Must run before any reply can be handled, because registering this object as a listener is
     * what makes PayBillingManager call parentMessage. It returns the static instance, which is
     * this object when it came from getInstance.
     */
    public final PayRequestManager init(final Context context) {
        this.context = context;
        PayBillingManager.getInstance().addBillingMessageListener(this);
        return instance;
    }

    /**
     * 发送请求获取短信提示文本
     *
     * @param chargeStratage
     *            支付类型
     * @param sessionId
     * @param vKeyProps
     * @param mValidationCallback
     */
    public final void requestSmsContent(final int chargeStratage,
                                        final String sessionId, final HashMap<String, String> vKeyProps,
                                        final ValidationCallback mValidationCallback) {
        // Read only by the case 200 branch, which calls it without a null check, so that reply
        // must not arrive before this method has run.
        smsContentCallback = mValidationCallback;
        GameLog.logDebug(this, "==========getThirdPartSmsContent=======payPolicy==" + chargeStratage, true);
        String chargePointId = PayBillingManager.getmPropertyId();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("feeType", "28");
        params.put("propertyId", chargePointId);
        params.put("SDKVersion", "27017");
        params.put("chargeStratage", Integer.toString(chargeStratage));
        // sessionId selects the payment info whose cpparam is sent, and the same value is also
        // sent as sdkSessionId.
        params.put("cpparam", PayBillingManager.getmPaymentInfo(sessionId).getCpparam());
        params.put("sdkSessionId", sessionId);
        // Only strategy 3 reads vKeyProps, so other strategies may pass null. The check value is
        // the two strings joined: input "1234" and sessionId "ab" give "1234ab". A missing key is
        // joined as the text "null".
        if (chargeStratage == 3) {
            params.put("checkInfo", vKeyProps.get("input") + vKeyProps.get("sessionId"));
        }
        LogMapUtil.logMap(params);
        Message msg = Message.obtain();
        msg.what = 72;
        msg.obj = params;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

    }

    /**
     * 请求支付策略
     *
     * @param mCallback
     */
    public final void queryPayPolicy(final ReadyStatusCallback mCallback) {
        // Shared with querySafeChargeRule. Whichever of the two ran last receives both policy
        // reply branches, 189 and 211.
        this.policyCallback = mCallback;
        QuerySafeChargeReq req = new QuerySafeChargeReq();
        req.setChId(PayBillingManager.getInstance().getmChargeConstant().getChid());
        req.setcId(PayBillingManager.getInstance().getmChargeConstant().getCid());
        // Unlike querySafeChargeRule, this request carries the SDK version and no user identifier.
        req.setHomeSdkVersion("27017");
        req.setGameType(PayBillingManager.getmPayCommonConstant().getGameType());
        Message msg = Message.obtain();
        msg.what = 83;
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * 请求支付类型
     *
     * @param mChargePointMessageCallback
     */
    public final void queryPayType(final MessageCallback mChargePointMessageCallback) {
        // Read only in case 212, which checks it for null, so a reply that arrives with no stored
        // callback is dropped.
        payTypeCallback = mChargePointMessageCallback;
        GetPayTypeReq req = new GetPayTypeReq();
        req.setChargeid(PayBillingManager.getmPropertyId());
        req.setCid(PayBillingManager.getInstance().getmChargeConstant().getCid());
        req.setSdkVersion("27017");
        Message msg = Message.obtain();
        msg.what = 84;
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * 查询支付结果
     *
     * @param mPayResultCallback
     */
    public final void queryPayResult(final SessionCallback mPayResultCallback) {
        // The reply is accepted only if its order id equals the pay id current at arrival, so this
        // call must follow requestThirdpartPay and come before any new order is created.
        payResultCallback = mPayResultCallback;
        QueryPayResultReq req = new QueryPayResultReq();
        req.setOrderid(PayBillingManager.getmPayId());
        Message msg = Message.obtain();
        msg.what = 86;
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

    }

    /**
     * 请求二维码支付
     *
     * @param mChargePointDetailCallback
     */
    public final void requestThirdpartPay(final StatusDetailCallback mChargePointDetailCallback) {
        // Read in case 213, which also requires the reply's transaction id to equal the pay id set
        // below.
        thirdpartPayCallback = mChargePointDetailCallback;
        ThirdpartPayReq req = new ThirdpartPayReq();
        req.setuIdType("1");
        req.setUserId(UserDataStore.readBindNumberFromSdcard());
        // A fresh session id becomes the current pay id before the request is built. It is sent
        // here as the trade number, it is the key that the case 213, 214 and 215 replies are
        // compared with, and it is the id that queryPayResult and cancelPay send.
        PayBillingManager.setmPayId(CommonUtil.getSDKSessionID());
        req.setTradeNo(PayBillingManager.getmPayId());
        req.setCs("5");
        // The description comes from the charge point info for the current property id, so that
        // charge point must already be known to PayBillingManager.
        req.setDesc(PayBillingManager.getmChargePointInfo(PayBillingManager.getmPropertyId()).getPropsBrief());
        // Seventeen-digit local timestamp, from the year through the milliseconds, formatted in
        // the device's default locale.
        req.setT(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date(System
                .currentTimeMillis())));
        req.setSDKVersion("27017");
        req.setCpparam(PayBillingManager.getmPayCommonConstant().getCpparam());
        req.setCpid(PayBillingManager.getInstance().getmChargeConstant().getCpId());
        req.setCid(PayBillingManager.getInstance().getmChargeConstant().getCid());
        req.setChargeid(PayBillingManager.getmPropertyId());
        req.setChid(PayBillingManager.getInstance().getmChargeConstant().getChid());
        req.setdId(PayBillingManager.getmPayCommonConstant().getdId());
        req.setPaySource("10");
        req.setTimeoutExpress("2m");
        Message msg = Message.obtain();
        msg.what = 85;
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * 请求验证码信息
     *
     * @param mRetryCallback
     */
    public final void requestVCodeInfo(final RetryCallback mRetryCallback) {
        // Its reply is handled by case 208, which checks this field for null before using it.
        vCodeInfoCallback = mRetryCallback;
        GetVCodeInfoReq req = new GetVCodeInfoReq();
        req.setCid(PayBillingManager.getInstance().getmChargeConstant().getCid());
        req.setChargeid(PayBillingManager.getmPropertyId());
        req.setSdkVersion("27017");
        Message msg = Message.obtain();
        msg.what = 80;
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * 取消订单
     *
     * @param mShowHideCallback
     */
    public final void cancelPay(final ShowHideCallback mShowHideCallback) {
        this.cancelPayCallback = mShowHideCallback;
        CancelPayReq req = new CancelPayReq();
        // Cancels the order most recently created by requestThirdpartPay, because the pay id is
        // replaced only there.
        req.setTradeNo(PayBillingManager.getmPayId());
        Message msg = Message.obtain();
        msg.what = 87;
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

    }

    /**
     * The result comes back in case 210, as onResult with the code string on success or onStart on
     * failure.
     */
    public final void requestPayQrCode(final String mSerialNumber, final StringCallback mQrCodeCallback) {
        qrCodeCallback = mQrCodeCallback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", PayBillingManager.getmPayCommonConstant().getType());
        params.put("pkgId", PayBillingManager.getInstance().getmChargeConstant().getPkgId());
        params.put("cid", PayBillingManager.getInstance().getmChargeConstant().getCid());
        params.put("chargeid", PayBillingManager.getmPropertyId());
        params.put("chid", PayBillingManager.getInstance().getmChargeConstant().getChid());
        params.put("ms", mSerialNumber);
        // A new session id is generated for this request and is not stored, so it does not replace
        // the pay id used by the order queries.
        params.put("sessionId", CommonUtil.getSDKSessionID());
        // obtainMessage followed by sendToTarget posts to the same handler as the sendMessage
        // calls in the other methods.
        PayBillingManager.getSendBillingHandler().obtainMessage(82, params)
                .sendToTarget();
    }

    /**
     * 按号码查询支付策略
     *
     * @param phoneNum
     * @param mCallback
     */
    public final void querySafeChargeRule(final String phoneNum, final ReadyStatusCallback mCallback) {
        GameLog.logDebug(this, "===============pay-->querySafeChargeRule!!!!!!!!!!!======", true);
        // Same field as queryPayPolicy, so the replies to both requests go to whichever callback
        // was stored last.
        this.policyCallback = mCallback;
        QuerySafeChargeReq req = new QuerySafeChargeReq();
        req.setChId(PayBillingManager.getInstance().getmChargeConstant().getChid());
        req.setcId(PayBillingManager.getInstance().getmChargeConstant().getCid());
        req.setGameType(PayBillingManager.getmPayCommonConstant().getGameType());
        // A null number is sent as an empty identifier instead of being left unset.
        if (phoneNum != null) {
            req.setUniqId(phoneNum);
        } else {
            GameLog.logDebug(this, "============phoneNum is null !!!!!!!!!!!======", true);
            req.setUniqId("");
        }
        Message msg = Message.obtain();
        msg.what = 61;
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * 请求短信验证码
     *
     * @param mSerialNumber
     * @param mPayStepCallback
     */
    public final void getVerifyCode(final String mSerialNumber, final PayStepCallback mPayStepCallback) {
        // Kept in the static field. The case 178 branch reads it after a null check and, on
        // failure, passes arg2 to it as the error code.
        smsCallback = mPayStepCallback;
        GameLog.logDebug(this, "=====getVerifyCode=======", true);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ms", mSerialNumber);
        params.put("cpId", PayBillingManager.getInstance().getmChargeConstant().getCpId());
        params.put("cid", PayBillingManager.getInstance().getmChargeConstant().getCid());
        params.put("chargeid", PayBillingManager.getmPropertyId());
        params.put("chid", PayBillingManager.getInstance().getmChargeConstant().getChid());
        LogMapUtil.logMap(params);
        Message msg = Message.obtain();
        msg.what = 50;
        msg.obj = params;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * 请求验证码
     *
     * @param mSerialNumber
     * @param mProgressCallback
     */
    public final void requestVCode(final String mSerialNumber, final ProgressCallback mProgressCallback) {
        // Used by the case 209 branch, which reports a countdown, a failure step, or the code
        // limits through this callback.
        vCodeCallback = mProgressCallback;
        GetVCodeReq req = new GetVCodeReq();
        req.setChargeid(PayBillingManager.getmPropertyId());
        req.setChid(PayBillingManager.getInstance().getmChargeConstant().getChid());
        req.setCid(PayBillingManager.getInstance().getmChargeConstant().getCid());
        req.setCpId(PayBillingManager.getInstance().getmChargeConstant().getCpId());
        req.setMs(mSerialNumber);
        Message msg = Message.obtain();
        msg.what = 81;
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * Handles every billing reply. Each branch treats arg1 == 1 as a completed exchange whose
     * payload is in obj, and anything else as a failed exchange. A return inside a branch only
     * ends handling early, since nothing follows the switch.
     */
    @Override
    public final void parentMessage(final Message msg) {
        GameLog.logDebug(this, "=========msg.what==" + msg.what, true);
        GameLog.logDebug(this, "=========msg.arg1==" + msg.arg1, true);
        GameLog.logDebug(this, "=========msg.arg2==" + msg.arg2, true);

        switch (msg.what) {
            // Policy selection starts at 5. A rule with chpId "-1" sets a default, and the loop
            // stops at the first rule whose chpId equals the current property id. For property
            // "P1", rules ("-1","2") then ("P1","3") give 2 and then 3; for property "P2" the same
            // rules give 2; with no rules the result stays 5.
            case 189: // 支付策略查询结果
                if (msg.arg1 == 1) {
                    RSP rep = (RSP) msg.obj;
                    // A null or non-numeric hRet makes parseInt throw, so neither onStatus nor
                    // onReady is called.
                    int result = Integer.parseInt(rep.gethRet());
                    if (result == 0) {
                        int policy = 5;
                        String chargePointId = PayBillingManager.getmPropertyId();
                        if (rep.getsRules() != null) {
                            // Because of the break, a default rule placed after the matching rule
                            // is never reached, so the specific rule wins whatever the order of
                            // the rules.
                            for (int i = 0; i < rep.getsRules().size(); i++) {
                                String propertyId = rep.getsRules().get(i).getChpId();
                                String payPolicy = rep.getsRules().get(i).getcPolicy();
                                if ("-1".equals(propertyId)) {
                                    policy = Integer.parseInt(payPolicy);
                                    GameLog.logDebug(this, "queryHomeSafeChargeRule chargePointId: "
                                            + chargePointId + ", default chargerule: " + policy, true);
                                } else if (chargePointId.equals(propertyId)) {
                                    policy = Integer.parseInt(payPolicy);
                                    GameLog.logDebug(this, "queryHomeSafeChargeRule chargePointId: "
                                                    + chargePointId + ", actual chargerule: "
                                                    + policy,
                                            true);
                                    break;
                                }
                            }
                        }

                        // Called without a null check, so queryPayPolicy or querySafeChargeRule
                        // must have run before this reply arrives.
                        policyCallback.onStatus(policy);
                    } else {
                        GameLog.logDebug(this,
                                "==========update pay policy failed!! ==default paypolicy==5=", true);
                        // 请求失败
                        this.policyCallback.onReady();
                    }
                } else {
                    GameLog.logDebug(this, "==========update pay policy failed!! ==default paypolicy==5=", true);
                    // Both a non-zero hRet and a failed exchange end in onReady rather than
                    // onStatus, so the caller receives no policy value in either case.
                    this.policyCallback.onReady();
                }
                break;
            // Same selection and the same failure handling as case 189, so both policy reply codes
            // resolve to the same result for the same rules.
            case 211: // 支付策略查询结果
                if (msg.arg1 == 1) {
                    RSP rep = (RSP) msg.obj;
                    int result = Integer.parseInt(rep.gethRet());
                    if (result == 0) {
                        int policy = 5;
                        String chargePointId = PayBillingManager.getmPropertyId();
                        if (rep.getsRules() != null) {
                            for (int i = 0; i < rep.getsRules().size(); i++) {
                                String propertyId = rep.getsRules().get(i).getChpId();
                                String payPolicy = rep.getsRules().get(i).getcPolicy();
                                if ("-1".equals(propertyId)) {
                                    policy = Integer.parseInt(payPolicy);
                                    GameLog.logDebug(this, "queryHomeSafeChargeRule chargePointId: "
                                            + chargePointId + ", default chargerule: " + policy, true);
                                } else if (chargePointId.equals(propertyId)) {
                                    policy = Integer.parseInt(payPolicy);
                                    GameLog.logDebug(this, "queryHomeSafeChargeRule chargePointId: "
                                                    + chargePointId + ", actual chargerule: "
                                                    + policy,
                                            true);
                                    break;
                                }
                            }
                        }
                        policyCallback.onStatus(policy);
                    } else {
                        GameLog.logDebug(this,
                                "==========update pay policy failed!! ==default paypolicy==5=", true);
                        // 请求失败
                        policyCallback.onReady();
                    }
                } else {
                    GameLog.logDebug(this, "==========update pay policy failed!! ==default paypolicy==5=", true);
                    policyCallback.onReady();
                }
                break;
            case 210: // 支付二维码
                // With no stored callback the reply is dropped in both the success and the failure
                // case.
                if (qrCodeCallback != null) {
                    if (msg.arg1 == 1) {
                        String qrCodeTemp = (String) msg.obj;
                        qrCodeCallback.onResult(qrCodeTemp);
                    } else {
                        qrCodeCallback.onStart();
                    }
                }
                break;
            case 192: // 二维码地址
                if (msg.arg1 == 1) {
                    // The address is only stored here; no callback is invoked, so nothing is
                    // notified of the new value.
                    qcodeUrl = (String) msg.obj;
                    GameLog.logDebug(this, "===========get qcode url successful========",
                            true);
                    GameLog.logDebug(this, "===========qcodeUrlTemp========" + qcodeUrl, true);

                } else {
                    GameLog.logDebug(this, "==========get the picture code failed !!!!=========",
                            true);
                }
                break;
            case 200: // 短信提示文本
                if (msg.arg1 == 1) {
                    // On success obj carries the text and the second argument is always null. On
                    // failure arg2 carries the error code.
                    String smsContent = (String) msg.obj;
                    smsContentCallback.onValidationSuccess(smsContent, null);
                } else {
                    smsContentCallback.onValidationFailed(msg.arg2);
                }
                break;
            case 208: // 验证码信息
                // The checks run in order. A null response, an empty or non-zero hRet, or an empty
                // length each end in onRetry. Only a complete reply passes its length on: length
                // "6" gives onRetryFailed(6). A non-numeric hRet or length throws
                // NumberFormatException instead.
                if (msg.arg1 == 1) {
                    if (null != vCodeInfoCallback) {
                        GetVCodeInfoRsp rsp = (GetVCodeInfoRsp) msg.obj;

                        if (null == rsp) {
                            vCodeInfoCallback.onRetry();
                            return;
                        }
                        if (TextUtils.isEmpty(rsp.gethRet())
                                || Integer.parseInt(rsp.gethRet()) != 0) {
                            vCodeInfoCallback.onRetry();
                            return;
                        }
                        if (TextUtils.isEmpty(rsp.getLength())) {
                            vCodeInfoCallback.onRetry();
                            return;
                        }
                        int length = Integer.parseInt(rsp.getLength());
                        vCodeInfoCallback.onRetryFailed(length);
                    }
                } else {

                    if (vCodeInfoCallback != null) {
                        vCodeInfoCallback.onRetry();
                    }

                }
                break;
            case 209: // 验证码
                if (vCodeCallback != null) {
                    if (msg.arg1 == 1) {
                        GetVCodeRsp rsp = (GetVCodeRsp) msg.obj;
                        if (null == rsp) {
                            vCodeCallback.onStep(0);
                            return;
                        }
                        // hRet starts at 1, so a null or non-numeric code, whose exception from
                        // parseInt is swallowed, counts as a failure.
                        int hRet = 1;
                        try {
                            hRet = Integer.parseInt(rsp.gethRet());
                        } catch (NumberFormatException e) {
                        }

                        if (hRet != 0) {
                            String status = rsp.getStatus();
                            // Status 601111 takes the branch that parses the remaining time and
                            // passes it to onUpdate. Any other status is parsed as a number and
                            // passed to onStep.
                            if ("601111".equals(status)) {
                                int remainTime = Integer.parseInt(rsp.getRemainTime());
                                vCodeCallback.onUpdate(remainTime);
                            } else {
                                vCodeCallback.onStep(Integer.parseInt(status));
                                GameLog.logDebug(this, "=======get vcode failed=====", true);
                            }
                            // Both failure paths report event E0002_9 with the raw status. If a
                            // parse above throws, this report is skipped.
                            reportPayEvent("E0002_9", status);
                        } else {
                            // 短信发送成功后回调
                            int length = Integer.parseInt(rsp.getLength());
                            int errorTimes = Integer.parseInt(rsp.getErrorTimes());
                            int lockTime = Integer.parseInt(rsp.getLockTime());
                            // All three values come from the success reply and each must be
                            // numeric: "6", "3" and "60" give onRange(6, 3, 60).
                            vCodeCallback.onRange(length, errorTimes, lockTime);
                        }
                    } else {
                        // A failed exchange maps to step 0, the same as a null response, but only
                        // this path reports an event, E0002_10, with no return code.
                        vCodeCallback.onStep(0);
                        reportPayEvent("E0002_10", null);
                    }
                }
                break;
            case 178: // 短信验证码
                if (msg.arg1 == 1) {
                    if (smsCallback != null) {
                        GameLog.logDebug(this, "=======get sms code successful=====", true);
                        smsCallback.onRequest();
                    }
                } else {
                    // arg2 is read before the null check but is used only when a callback is
                    // stored.
                    int errorCode = msg.arg2;
                    if (smsCallback != null) {
                        GameLog.logDebug(this, "=======get sms code failed=====", true);
                        smsCallback.onFailure(errorCode);
                    }

                }
                break;
            case 212: // 支付类型
                if (msg.arg1 == 1) {
                    if (payTypeCallback != null) {
                        // A completed exchange with no payload is treated the same as a failure.
                        if (null == msg.obj) {
                            payTypeCallback.onDone();
                            return;
                        }
                        GetPayTypeRsp rsp = (GetPayTypeRsp) msg.obj;
                        String result = rsp.gethRet();
                        String status = rsp.getStatus();
                        String payType = rsp.getPayType();
                        // Only hRet "0", status "600000" and a non-null pay type together count as
                        // success; every other combination ends in onDone.
                        if ("0".equals(result) && "600000".equals(status) && payType != null) {
                            payTypeCallback.onMessage(payType);
                            GameLog.logDebug(this, "resp for pay type success" + payType, true);
                        } else {
                            if (status != null) {
                                // 状态码须为数字
                                Integer.valueOf(status).intValue();
                                payTypeCallback.onDone();
                            } else {
                                payTypeCallback.onDone();
                            }
                        }
                    }
                } else {
                    if (payTypeCallback != null) {
                        GameLog.logDebug(this, "req for pay type failed", true);
                        payTypeCallback.onDone();
                    }

                }
                break;
            case 213: // 二维码支付
                if (msg.arg1 == 1) {
                    if (thirdpartPayCallback != null) {
                        if (null == msg.obj) {
                            // 200001 is the code this branch sends whenever the reply supplies no
                            // code of its own: no payload, no transaction id, a failed exchange,
                            // or a null result code.
                            thirdpartPayCallback.onStatusCode(200001);
                            return;
                        }
                        ThirdpartPayRsp rsp = (ThirdpartPayRsp) msg.obj;
                        String resultCode = rsp.getCode();
                        String qrCode = rsp.getGwUrl();
                        String resultInfo = rsp.getDescription();
                        String outTradeNo = rsp.getTransactionId();
                        GameLog.logDebug(this, resultCode + resultInfo + qrCode, BillingSDK.DEBUG);
                        if (outTradeNo == null) {
                            GameLog.logDebug(this, "req for two dimension code failed , orderId is null", true);
                            thirdpartPayCallback.onStatusCode(200001);
                            return;
                        }
                        // A reply for any order other than the current pay id is dropped with no
                        // callback, so a late reply to an older order never reaches the caller.
                        if (outTradeNo.equals(PayBillingManager.getmPayId())) {
                            if ("0".equals(resultCode)) {
                                if (qrCode != null) {
                                    thirdpartPayCallback.onDetail(qrCode);
                                    GameLog.logDebug(this, "resp for two dimension code success", true);
                                } else {
                                    // Reached only with result code "0", so a missing URL always
                                    // reports status 0 here.
                                    if (resultCode != null) {
                                        thirdpartPayCallback.onStatusCode(Integer.valueOf(resultCode));
                                    } else {
                                        thirdpartPayCallback.onStatusCode(200001);
                                    }
                                }
                            } else {
                                if (resultCode != null) {
                                    // A non-zero code is passed on as a number: "4001" gives
                                    // onStatusCode(4001). A non-numeric code throws
                                    // NumberFormatException from valueOf.
                                    thirdpartPayCallback.onStatusCode(Integer.valueOf(resultCode));
                                } else {
                                    thirdpartPayCallback.onStatusCode(200001);
                                }
                            }
                        }
                    }
                } else {
                    if (thirdpartPayCallback != null) {
                        GameLog.logDebug(this, "req for two dimension code failed", true);
                        thirdpartPayCallback.onStatusCode(200001);
                    }

                }
                break;
            case 214: // 支付结果
                if (msg.arg1 == 1) {
                    if (payResultCallback != null) {
                        if (null == msg.obj) {
                            payResultCallback.onClose();
                            return;
                        }
                        QueryPayResultRsp rsp = (QueryPayResultRsp) msg.obj;
                        String resultCode = rsp.getResultCode();
                        String resultInfo = rsp.getResultMsg();
                        String outTradeNo = rsp.getOrderid();
                        GameLog.logDebug(this, "=====" + outTradeNo + "=====" + PayBillingManager.getmPayId(), BillingSDK.DEBUG);
                        // A null order id, or one that differs from the current pay id, is ignored
                        // without any callback.
                        if (outTradeNo != null && outTradeNo.equals(PayBillingManager.getmPayId())) {
                            // 600000 gives onOpen, 201298 gives onClose and 201299 gives onReset.
                            // Any other value, null included, is passed to onInput unchanged.
                            if ("600000".equals(resultCode)) {
                                payResultCallback.onOpen();
                                GameLog.logDebug(this, "resp for result success", true);
                            } else if ("201298".equals(resultCode)) {
                                payResultCallback.onClose();
                                GameLog.logDebug(this, "resp for result wait", true);
                            } else if ("201299".equals(resultCode)) {
                                payResultCallback.onReset();
                                GameLog.logDebug(this, "resp for result timeout", true);
                            } else {
                                GameLog.logDebug(this, "resp for result failed", true);
                                payResultCallback.onInput(resultCode);
                            }
                        }
                    }
                } else {
                    if (payResultCallback != null) {
                        GameLog.logDebug(this, "req for pay result failed", true);
                        // A failed exchange also ends in onClose, so the caller gets the same
                        // signal as in the waiting case.
                        payResultCallback.onClose();
                    }

                }
                break;
            case 215: // 取消订单
                // Because of this outer check, the whole reply is dropped when cancelPay has never
                // stored a callback.
                if (cancelPayCallback != null) {
                    if (msg.arg1 == 1) {
                        if (null == msg.obj) {
                            cancelPayCallback.onHide();
                            return;
                        }
                        CancelPayRsp rsp = (CancelPayRsp) msg.obj;
                        String resultCode = rsp.getResultCode();
                        String resultInfo = rsp.getResultMsg();
                        String mPaySessionId = rsp.getTradeNo();
                        // A missing trade number ends in onHide, the same as a missing payload.
                        if (mPaySessionId == null) {
                            GameLog.logDebug(this, "req for cancel order failed , order is null", true);
                            cancelPayCallback.onHide();
                            return;
                        }
                        // Only a reply whose trade number matches the current pay id reaches
                        // onShow or onHide here; replies with other trade numbers are dropped.
                        if (mPaySessionId.equals(PayBillingManager.getmPayId())) {
                            if ("0".equals(resultCode)) {
                                cancelPayCallback.onShow();
                                GameLog.logDebug(this, "resp for cancel pay success", true);
                            } else {
                                if (resultCode != null) {
                                    // 结果码须为数字
                                    Integer.valueOf(resultCode).intValue();
                                    cancelPayCallback.onHide();
                                } else {
                                    cancelPayCallback.onHide();
                                }
                            }
                        }
                    } else {
                        if (cancelPayCallback != null) {
                            GameLog.logDebug(this, "req for cancel order failed", true);
                            cancelPayCallback.onHide();
                        }

                    }
                }
                break;
            default:
                break;
        }
    }
}
