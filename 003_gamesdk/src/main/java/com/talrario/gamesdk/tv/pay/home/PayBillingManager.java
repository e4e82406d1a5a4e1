/*
 * Runs one payment session for a TV game: it loads the billing configuration, registers handlers
 * with BillingSDK, and on each pay request builds the charge point for the requested item, works
 * out how the user is identified, and starts a one-second countdown timer next to a pay-type or
 * pay-policy query. Most session state sits in static fields (payment info, property id, charge
 * point, common constants, flags), so one session is held at a time and other classes read it
 * through the static getters. initBillingSdk creates the send handler that reportEventLog posts
 * to, so it must run first. getmChargePointInfo reads sContext, so setContext or initBillingSdk
 * must have set it. Listener objects built with this instance are handed to each query and timer.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrario.billingsdk.domain.Charge;
import com.talrario.billingsdk.domain.ConsumerCodeInfo;
import com.talrario.billingsdk.domain.GameInfo;
import com.talrario.billingsdk.domain.req.TimeQueryReq;
import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.billingsdk.util.EncryptUtil;
import com.talrario.billingsdk.util.XmlUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.PayCommonHandler;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.MsisdnManager;
import com.talrario.gamesdk.tv.pay.billing.BillingFlow;
import com.talrario.gamesdk.tv.pay.billing.BillingSdkManager;
import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;
import com.talrario.gamesdk.tv.pay.constant.ChargeConstant;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.constant.PayCommonConstant;
import com.talrario.gamesdk.tv.pay.constant.PayZeroSmsConstant;
import com.talrario.gamesdk.tv.pay.domain.PropertyConfig;
import com.talrario.gamesdk.tv.pay.domain.PropertyInfo;
import com.talrario.gamesdk.tv.pay.ui.PayBillingStatusDialog;
import com.talrario.gamesdk.tv.user.UserManager;
import com.talrario.homesdk.PayResultInfo;
import com.talrario.homesdk.PaymentInfo;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Singleton reached through getInstance. Instance fields hold the counters, timer, cached Charge
 * and dialog for the current flow, and the static fields hold the session data.
 */
public class PayBillingManager {
    private ChargeConstant mChargeConstant;

    /**
     * Holds the billing policy value. getmBillingPolicyTemp turns 0 into 5, checkPayPolicy
     * overwrites it, and showPayPhase1Views places it first in its argument array.
     */
    int mBillingPolicyTemp;
    /**
     * Starting value for the charge-rule countdown, seeded from the count argument of
     * getChargeRule or getChargeRuleOfBoth before the timer task that receives this instance
     * starts.
     */
    int mChargeRuleCount;
    /**
     * Starting value for the pay-type countdown, seeded by getJudgePage from its count argument.
     */
    int mPayTypeCount;
    /**
     * initStartPay sets this true only when both a stored user info and a bind number were found
     * and loaded into UserSession; in every other branch it is false.
     */
    boolean isDisUserStaus;

    /**
     * getChargeRuleOfBoth, getJudgePage and getChargeRule each assign a new Timer here, whose task
     * runs at once and then every 1000 ms on the Timer's own thread, not the main thread.
     */
    public Timer mTimerCount;

    /**
     * Changed only through setBillingCompleted; nothing in this class sets it to true.
     */
    private static boolean sIsBillingInitCompleted = false;

    boolean isDialogShowing;
    /**
     * 智能机是否已登录
     */
    private static boolean sIsPhoneConnected = false;

    /**
     * initStartPay sets this from the stored phone number's length. checkStatus, which runs right
     * after, overwrites it with UserDataStore.isLogin only when the client SDK is installed.
     */
    private static boolean sIsUserLogined = false;

    /**
     * Returned by BillingSDK.getTvInstance in initBillingSdk. The time query (what 32) and the
     * event reports (what 46) are posted here, so it stays null until initBillingSdk runs.
     */
    private static Handler sSendBillingHandler;

    /**
     * A BillingHandler on the main looper, registered with BillingSDK.setOutHandler, so its
     * callbacks run on the UI thread.
     */
    private static Handler sGetBillingHandler;
    /**
     * Set by getmChargePointInfo when a consumer code matches, and again by initStartPay.
     * showPayPhase1Views reads its fields without a null check.
     */
    private static ChargePointInfo sChargePointInfo;// 扫码，快捷支付，确认框要用到的

    /**
     * Replaced on every initStartPay. getmPaymentInfo and setmPayId dereference it directly, so
     * they need a payment to have been started.
     */
    private static PaymentInfo sPaymentInfo;

    /**
     * Loaded once, lazily, by getmChargePointInfo. getmPayCommonConstant copies its game type only
     * once it is loaded.
     */
    private static GameInfo sGameInfo;// SDK配置文件信息

    /**
     * Parsed once from PROPERTY_CONFIG_XML on the first getmChargePointInfo call, then reused for
     * every later lookup.
     */
    private static PropertyConfig sPropertyConfig;


    private static PayCommonConstant sPayCommonConstant;
    /**
     * Unlike sPayCommonConstant, which getmPayCommonConstant creates lazily, this is built when
     * the class loads, so its getter never returns null unless a caller sets null.
     */
    private static PayZeroSmsConstant sPayZeroSmsConstant = new PayZeroSmsConstant();

    public static int mOrderId =  123455;

    /**
     * Kept so that updatePayBillingStatusDialog can update a dialog that is still showing instead
     * of opening a second one.
     */
    private PayBillingStatusDialog mPayBillingStatusDialog;
    String TAG = "PayBillingManager";

    private PayBillingManager() {
    }

    /**
     * setPhoneConnected keeps this at 0 when a phone is connected and at 1 when not.
     * setmPayRequestFlag can override it afterwards.
     */
    private static int sPayRequestFlag;
    /**
     * Starts at 1 and changes only through setmDialogFlag.
     */
    private static int sDialogFlag = 1;

    private static PayResultInfo sPayResultInfo = new PayResultInfo();

    static private PayBillingManager sInstance;
    /**
     * Static reference to whatever context setContext or initBillingSdk last received.
     * getmChargePointInfo, checkStatus, showPayPhase1Views and isClientInstalled read it.
     */
    static Context sContext;

    private static final String CHARGE_XML = "Charge.xml";
    private static final String PROPERTY_CONFIG_XML = "PropertyConfig.xml";
    /**
     * Used as an exact length: a stored number of 11 characters counts as logged in, while 10 or
     * 12 characters does not.
     */
    private static final int PHONE_LENGTH = 11;
    private static final String TYPE_THIRD_PART = "1";
    private static final String TYPE_PHONE = "2";
    private static final String TYPE_BOTH = "3";// 支持扫码和确认框

    /**
     * Synchronized lazy creation. The constructor is private, so every caller shares the one
     * instance stored in sInstance.
     */
    public static synchronized PayBillingManager getInstance() {
        if (sInstance == null) {
            sInstance = new PayBillingManager();
        }
        return sInstance;
    }

    /**
     * Returns sInstance rather than this. An instance can only come from getInstance, so both are
     * the same object and chaining works.
     */
    public PayBillingManager setContext(Context context) {
        sContext = context;
        return sInstance;
    }

    private Charge mCharge = null;

    /**
     * 获取Charge.xml对象
     *
     * @param context
     * @return mCharge
     */
    private Charge getCharge(Context context) {
        // Returns the cached Charge, which initBillingSdk may already have filled. If reading,
        // decrypting or parsing throws, the exception is only printed and null is returned, and
        // the next call tries the file again because the cache is still null.
        if (mCharge != null) {
            return mCharge;
        }
        try {
            byte[] bs = CommonUtil.getFileBytes(CHARGE_XML, context);
            GameLog.logDebug(this, "==start decrypt charge.xml", BillingSDK.DEBUG);
            String string = EncryptUtil.decrypt(bs, context);
            // Escapes every ampersand in the decrypted text, because a bare '&' is not well-formed
            // XML and the parser in XmlUtil.getCharge would reject it.
            string = string.replaceAll("&", "&amp;");
            mCharge = XmlUtil.getCharge(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCharge;
    }

    /**
     * Order matters here: the Charge is loaded and its ids are published to the report info, then
     * the send handler is created so the time query can be posted, and only then is the
     * main-thread receive handler built and registered with BillingSDK.
     */
    public void initBillingSdk(Context context) {
        sContext = context;

        // Set before any other call, so every later log call that passes BillingSDK.DEBUG as its
        // flag passes false.
        BillingSDK.DEBUG = false;

        // Filling mCharge here means later getCharge calls return this object without reading
        // CHARGE_XML again.
        mCharge = BillingSDK.getBillingInfo(context);

        BillingSDK.setCharge(mCharge);

        TvHomeSDK.getReportInfo().setCpid(mCharge.getCpid());
        TvHomeSDK.getReportInfo().setContentId(mCharge.getCid());
        TvHomeSDK.getReportInfo().setChannelId(mCharge.getChid());

        // From here on getSendBillingHandler returns this handler, and reportEventLog and the time
        // query below depend on it.
        sSendBillingHandler = BillingSDK.getTvInstance(context.getApplicationContext(),
                new BillingInitListener(this));

        GameLog.logDebug(PayCommonHandler.getInstance(), "===========getQueryTime=========", true);
        Message msg = Message.obtain();
        msg.what = 32;

        TimeQueryReq req = new TimeQueryReq();
        req.setSdkversion(TvHomeSDK.getHomeSdkVersion());
        msg.obj = req;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

        // Created after the time query is posted, then handed to BillingSDK.setOutHandler.
        sGetBillingHandler = new BillingHandler(this, Looper.getMainLooper());
        BillingSDK.setOutHandler(PayBillingManager.getsGetBillingHandler());
    }

    private static Handler getsGetBillingHandler() {
        return sGetBillingHandler;
    }

    private static void setsGetBillingHandler(Handler handler) {
        sGetBillingHandler = handler;
    }

    /**
     * 
     * 计费总入口，检测支付状态参数
     * @param mPaymentInfo
     * @param context
     */
    public void initStartPay(PaymentInfo mPaymentInfo, Context context) {
        // Stores the payment info and its property id first, because everything below reads them
        // back from the static fields.
        initStaticVariable(mPaymentInfo);

        // A fresh session id becomes the pay id of both the payment info and sPayCommonConstant
        // for this payment.
        String mPayId = CommonUtil.getSDKSessionID();

        sPaymentInfo.setPayId(mPayId);

        sPaymentInfo.setPayId(getmPayId());
        // The getmPayCommonConstant call below creates the constant if needed and refills its
        // fixed fields. The stored phone number is then used as both msisdn and login user id.
        String msisdn = UserDataStore.getPhoneNumber(context);
        PayBillingManager.getmPayCommonConstant().setMsisdn(msisdn);
        PayBillingManager.getmPayCommonConstant().setLoginUserId(msisdn);
        PayBillingManager.getmPayCommonConstant().setIdentityID(UserDataStore.getIdentityId(context));

        //检查手机猫是否登录
        if (msisdn != null && msisdn.length() == PHONE_LENGTH) {//手机猫登录
            // Example: a stored number of 11 characters sets the flag true, while null or a
            // 10-character value leaves it false.
            sIsUserLogined = true;
        } else {
            sIsUserLogined = false;
        }

        // Uses the field directly. It is non-null here only because getmPayCommonConstant created
        // it a few lines above.
        sPayCommonConstant.setPayId(mPayId);

        // 获取道具信息
        sChargePointInfo = getmChargePointInfo(sPropertyId);

        // Runs after the charge point lookup and refreshes the phone-connected flag that decides
        // the branch below, so its result, not any earlier state, selects the path.
        PayBillingManager.getInstance().checkStatus(context);

        // With a phone connected, a charge token is requested for the current property and
        // TokenSendListener carries the flow on. Otherwise a loading dialog is shown and the user
        // is identified from local data.
        if (isPhoneConnected()) {
            GameLog.logDebug(this,
                    "==connect phone is =" + UserManager.getInstance().getMaster().getMsisdn(),
                    BillingSDK.DEBUG);
            ChargeTokenManager.getInstance().applyToken(PayBillingManager.getmPropertyId(),
                    new TokenSendListener(this, context));
        } else {
            // Resets both flags before the identity checks, so a value left over from an earlier
            // payment cannot leak in.
            LoadingDialogManager.getInstance().show(context, false);
            isDialogShowing = false;
            isDisUserStaus = false;

            String mBindNumber = UserDataStore.readBindNumberFromSdcard();
            UserInfo mUserInfo = UserDataStore.readUserInfoFromSdcard();

            // Online there are four cases: a bind number without user info triggers implicit auth
            // with that number; both present restores the session and queries pay type; neither,
            // but another stored phone number, triggers implicit auth with that number; otherwise
            // pay type is queried as not logged in. User info without a bind number falls to the
            // last two cases.
            if (isNetworkAvilable(context)) {
                if (mBindNumber != null && mUserInfo == null) {
                    GameLog.logError(this, "old to new", true);
                    PayController.getInstance().implicitAuth(mBindNumber, new ImplicitLoginListener(this, context));
                } else if (mUserInfo != null && mBindNumber != null) {
                    UserSession.getInstance().setUserId(mUserInfo.getIdID());
                    UserSession.getInstance().setUserInfo(mUserInfo);
                    UserSession.getInstance().setPhoneNumber(UserDataStore.readBindNumberFromSdcard());
                    UserSession.getInstance().setLoggedIn(true);
                    isDisUserStaus = true;
                    GameLog.logError(this, "local info", true);
                    getJudgePage(context, mCount);
                    CampaignManager.getInstance().refresh(context,
                            UserSession.getInstance().getUserId(),
                            UserSession.getInstance().getPhoneNumber());
                } else if (UserDataStore.getOtherPhoneNumber(context) != null) {
                    PayController.getInstance().implicitAuth(UserDataStore.getOtherPhoneNumber(context),
                            new ImplicitAuthListener(this, context));
                } else {
                    isDisUserStaus = false;
                    GameLog.logError(this, "no login", true);
                    getJudgePage(context, mCount);
                }
            } else {
                // Offline, the session is still restored from local data when possible, but the
                // pay-type query is skipped and the charge-rule query runs directly with the same
                // 20-tick count.
                if (mUserInfo != null && mBindNumber != null) {
                    UserSession.getInstance().setUserId(mUserInfo.getIdID());
                    UserSession.getInstance().setUserInfo(mUserInfo);
                    UserSession.getInstance().setPhoneNumber(UserDataStore.readBindNumberFromSdcard());
                    UserSession.getInstance().setLoggedIn(true);
                    isDisUserStaus = true;
                    GameLog.logError(this, "local info", true);
                } else {
                    isDisUserStaus = false;
                    GameLog.logError(this, "no login", true);
                }
                getChargeRule(context, mCount);
            }
        }
    }

    private void initContext(Context context) {
        sContext = context;
    }

    /**
     * A phone counts as connected exactly when UserManager has a master, and setPhoneConnected
     * also sets the request flag to match. The login flag is touched only when the client SDK is
     * installed, and otherwise keeps what initStartPay set.
     */
    public void checkStatus(Context context) {
        // 客户号码是否已连接
        if (UserManager.getInstance().getMaster() != null) {
            setPhoneConnected(true);
            GameLog.logDebug(this, "==isPhoneConnected==" + isPhoneConnected(), BillingSDK.DEBUG);
        } else {
            setPhoneConnected(false);
            GameLog.logDebug(this,
                    "====== no  phone connect the tv!!!!!======isPhoneConnected==" + isPhoneConnected(), true);
        }
        // 客户端是否安装
        TvInstallCenter.getInstance(context);
        if (TvInstallCenter.isSdkInstalled(context)) {
            GameLog.logDebug(this, "=======client  install status ====isClientInstalled==", true);
            // 用户是否已登录
            setUserLogined(UserDataStore.isLogin(sContext));
            GameLog.logDebug(this, "=======check status ====isLogin==" + isUserLogined(), true);
        }
    }

    /**
     * 初始化静态变量
     *
     * @param mPaymentInfo
     */
    private void initStaticVariable(PaymentInfo mPaymentInfo) {
        // mPaymentInfo must not be null, because its property id is read at once.
        sPaymentInfo = mPaymentInfo;
        sPropertyId = sPaymentInfo.getPropertyId();
    }

    /**
     * 获取对应道具的道具信息
     *
     * @param propertyIndex
     */
    public static synchronized ChargePointInfo getmChargePointInfo(String propertyIndex) {
        // The config files are loaded only on the first call. The outer loop takes the first
        // property whose index is a suffix of propertyIndex, and the inner loop then looks for a
        // consumer code equal to the whole propertyIndex. Example: "A0012" matches a property with
        // index "12", then the consumer code "A0012". Null is returned when no property matches,
        // or when a property matches but no code does, and propertyIndex must not be null.
        if (sPropertyConfig == null) {
            sPropertyConfig = com.talrario.gamesdk.tv.pay.utils.CommonUtil.getGameInfo(PROPERTY_CONFIG_XML, sContext);
        }
        // Charge.xml配置文件信息
        if (sGameInfo == null) {
            sGameInfo = BillingSDK.getConsumeCodeInfo(sContext);
        }
        GameLog.logDebug(PayBillingManager.class,
                "==propertyConfig==" + sPropertyConfig.getPropertyInfoList().size(), BillingSDK.DEBUG);
        for (int i = 0; i < sPropertyConfig.getPropertyInfoList().size(); i++) {
            PropertyInfo pInfo = sPropertyConfig.getPropertyInfoList().get(i);
            // The first suffix match ends the search through return, so later properties are never
            // checked even when the consumer code lookup fails.
            if (propertyIndex.endsWith(pInfo.getPropertyIndex())) {
                String propsBrief = pInfo.getPropertyDesc();
                String propPicPath = pInfo.getPropertyPath();
                ChargePointInfo consumerCodeInfo = null;
                GameLog.logDebug(PayBillingManager.class,
                        "==propertyConfig==" + sGameInfo.getConsumerCodeList().size(), BillingSDK.DEBUG);
                for (int j = 0; j < sGameInfo.getConsumerCodeList().size(); j++) {
                    ConsumerCodeInfo tConsumerCodeInfo = sGameInfo.getConsumerCodeList().get(j);
                    // These game-level values are the same on every pass and are only used when a
                    // code matches.
                    String serviceTel = sGameInfo.getCustomerServiceTel();
                    String gameName = sGameInfo.getGameName();
                    String gameProvider = sGameInfo.getCpName();
                    String gameType = sGameInfo.getGameType();
                    String pkgId = sGameInfo.getPackage_subscribe_policy();
                    GameLog.logDebug(PayBillingManager.class,
                            "==propertyId =" + propertyIndex + "  tConsumercode="
                                    + tConsumerCodeInfo.getConsumercode(), BillingSDK.DEBUG);
                    if (propertyIndex.equals(tConsumerCodeInfo.getConsumercode())) {
                        consumerCodeInfo = new ChargePointInfo();
                        consumerCodeInfo.setPkgId(pkgId);
                        consumerCodeInfo.setGameType(gameType);
                        consumerCodeInfo.setGameName(gameName);
                        consumerCodeInfo.setPropsName(tConsumerCodeInfo.getConsumerName());
                        consumerCodeInfo.setPropsBrief(propsBrief);
                        consumerCodeInfo.setProPicPath(propPicPath);
                        consumerCodeInfo.setPropsPrice(tConsumerCodeInfo.getPrice());
                        consumerCodeInfo.setPropsCode(tConsumerCodeInfo.getConsumercode());
                        consumerCodeInfo.setGameProvider(gameProvider);
                        consumerCodeInfo.setServiceTel(serviceTel);

                        // Stores the match in sChargePointInfo as well as returning it, so the
                        // static field is set even for callers that ignore the result.
                        setmChargePointInfo(consumerCodeInfo);
                        break;
                    }
                }
                GameLog.logDebug(PayBillingManager.class,
                        "==getmChargePointInfo successful!" + pInfo.getPropertyIndex(), true);
                return consumerCodeInfo;
            }
        }
        return null;
    }

    private static String sPropertyId;

    // 支付需要用的PayId
    public static String getmPayId() {
        // Null-safe: it returns null before any payment has been stored.
        return (sPaymentInfo == null ? null : sPaymentInfo.getPayId());
    }

    // 支付需要的参数信息
    public static synchronized PayCommonConstant getmPayCommonConstant() {
        // Each call rewrites the fixed literal fields and the pay and session ids from the current
        // sPaymentInfo. Any values set for those fields since the last call are replaced, while
        // fields such as msisdn and identity stay as they were.
        if (sPayCommonConstant == null) {
            sPayCommonConstant = new PayCommonConstant();
        }
        sPayCommonConstant.setPhoneSDKVersion("27017");
        sPayCommonConstant.setdId("@@@@@@@@@");
        sPayCommonConstant.setFeeType("28");
        sPayCommonConstant.setType("1");
        sPayCommonConstant.setPayId(sPaymentInfo == null ? null : sPaymentInfo.getPayId());
        sPayCommonConstant.setSDKSessionID(sPaymentInfo == null ? null : sPaymentInfo.getPayId());
        sPayCommonConstant.setSdkversion(TvHomeSDK.getHomeSdkVersion());
        // Game type is copied only after getmChargePointInfo has loaded sGameInfo.
        if (sGameInfo != null) {
            sPayCommonConstant.setGameType(sGameInfo.getGameType());
        }
        return sPayCommonConstant;
    }

    public static PayResultInfo getmPayResultInfo() {
        return sPayResultInfo;
    }

    public static PayZeroSmsConstant getmPayZeroSmsConstant() {
        return sPayZeroSmsConstant;
    }

    // Getters and Setters
    public static void setmPayCommonConstant(PayCommonConstant payCommonConstant) {
        PayBillingManager.sPayCommonConstant = payCommonConstant;
    }

    public static String getmProvider() {
        return sProvider;
    }

    public static void setmProvider(String provider) {
        PayBillingManager.sProvider = provider;
    }

    private static String sProvider;

    private static void setUserLogined(boolean isUserLogined) {
        PayBillingManager.sIsUserLogined = isUserLogined;
    }

    public static boolean isPhoneConnected() {
        return sIsPhoneConnected;
    }

    public static void setPhoneConnected(boolean isPhoneConnected) {
        // Example: a connected phone gives a request flag of 0, and no phone gives 1.
        if (isPhoneConnected) {
            PayBillingManager.sPayRequestFlag = 0;
        } else {
            PayBillingManager.sPayRequestFlag = 1;
        }
        PayBillingManager.sIsPhoneConnected = isPhoneConnected;
    }

    public static int getmDialogFlag() {
        return sDialogFlag;
    }

    public static void setmDialogFlag(int dialogFlag) {
        PayBillingManager.sDialogFlag = dialogFlag;
    }

    public static int getmPayRequestFlag() {
        return sPayRequestFlag;
    }

    public static void setmPayRequestFlag(int sRequestFlag) {
        PayBillingManager.sPayRequestFlag = sRequestFlag;
    }

    public static PaymentInfo getmPaymentInfo(String payId) {
        PaymentInfo paymentInfo = null;
        // Returns the stored payment only when its pay id equals payId; any other id logs and
        // returns null. A payment with a pay id must already be stored.
        if (sPaymentInfo.getPayId().equals(payId)) {
            paymentInfo = sPaymentInfo;
        } else {
            GameLog.logDebug(PayBillingManager.class, "==can not find paymentinfo of payid==" + payId,
                    BillingSDK.DEBUG);
        }
        return paymentInfo;
    }

    public static void setmPaymentInfo(PaymentInfo paymentInfo) {
        PayBillingManager.sPaymentInfo = paymentInfo;
    }

    public static String getmPropertyId() {
        return sPropertyId;
    }

    public static void setmPropertyId(String propertyId) {
        PayBillingManager.sPropertyId = propertyId;
    }

    public static void setmChargePointInfo(ChargePointInfo propsInfo) {
        PayBillingManager.sChargePointInfo = propsInfo;
    }

    public static void setmPayResultInfo(PayResultInfo payResultInfo) {
        PayBillingManager.sPayResultInfo = payResultInfo;
    }

    public static void setmPayZeroSmsConstant(PayZeroSmsConstant sPayZeroSmsConstant) {
        PayBillingManager.sPayZeroSmsConstant = sPayZeroSmsConstant;
    }

    public static void setmPayId(String mPayId) {
        // Writes into the stored payment, so one must already exist.
        PayBillingManager.sPaymentInfo.setPayId(mPayId);
    }

    public static boolean getBillingCompleted() {
        return sIsBillingInitCompleted;
    }

    public static void setBillingCompleted(boolean sIsCompleted) {
        PayBillingManager.sIsBillingInitCompleted = sIsCompleted;
    }

    public static String getmServiceTel() {
        return sServiceTel;
    }

    public static void setmServiceTel(String serviceTel) {
        PayBillingManager.sServiceTel = serviceTel;
    }

    private String mQcodeUrlTemp = "";

    /**
     * 显示支付状态对话框，已显示时只更新状态
     */
    public void updatePayBillingStatusDialog(int payStatusConstant, Context context) {
        GameLog.logError(this, "==statusCode==" + payStatusConstant, BillingSDK.DEBUG);
        // A dialog that is still showing only gets its status updated. Otherwise a new dialog is
        // built for the current property and shown.
        if (mPayBillingStatusDialog != null && mPayBillingStatusDialog.isShowing()) {
            mPayBillingStatusDialog.updateStatus(payStatusConstant);
        } else {
            // With a null context and no visible dialog, the status update is dropped.
            if (context != null) {
                mPayBillingStatusDialog = new PayBillingStatusDialog(context,
                        sPropertyId, payStatusConstant);
                mPayBillingStatusDialog.show();
            }
        }
    }

    public int getmBillingPolicyTemp() {
        // Writes 5 back into the field, so after the first call the field itself reads 5 rather
        // than 0.
        if (mBillingPolicyTemp == 0) {
            mBillingPolicyTemp = 5;
        }
        return mBillingPolicyTemp;
    }

    public PayBillingStatusDialog getmPayBillingStatusDialog() {
        return mPayBillingStatusDialog;
    }

    public ChargeConstant getmChargeConstant() {
        return mChargeConstant;
    }

    /**
     * Needs sChargePointInfo and sPaymentInfo to be set. Network is checked through sContext, but
     * the dialog opens on the context argument, and without an active, available network only a
     * log line results.
     */
    final void showPayPhase1Views(Context context) {

        String propsName = sChargePointInfo.getPropsName();
        String propsCode = sChargePointInfo.getPropsCode();
        String propsPrice = sChargePointInfo.getPropsPrice();

        String gameName = sChargePointInfo.getGameName();
        String gameProvider = sChargePointInfo.getGameName();
        String serviceTel = sChargePointInfo.getServiceTel();

        String userName = sChargePointInfo.getUserName();

        Object[] arg5 = { mBillingPolicyTemp, sPaymentInfo.getPayId(), userName, mQcodeUrlTemp,
                propsName,
                propsCode, propsPrice, gameName, gameProvider, serviceTel };

        ConnectivityManager cm = (ConnectivityManager) sContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            updatePayBillingStatusDialog(1, context);
        } else {
            GameLog.logError(this, "==please connect the internet !!!!!===", BillingSDK.DEBUG);
        }
    }

    /**
     * Countdown start value that initStartPay passes to getJudgePage and getChargeRule. The timers
     * fire every 1000 ms, so 20 means twenty ticks.
     */
    int mCount = 20;

    /**
     * 发送商品列表请求
     *
     * @param context
     */
    final void getChargeRuleOfBoth(final Context context, final int count) {
        GameLog.logDebug(this, "getChargeRuleOfBoth", BillingSDK.DEBUG);
        // Putting the literal first makes this false, not an error, when no last pay type is
        // stored. Only "scan" gives true.
        boolean mBillType = "scan".equals(UserDataStore.readLastPayTypeFromSdcard());
        mChargeRuleCount = count;
        mTimerCount = new Timer();
        TimerTask taskTime = new ChargeRuleTimerTask(this);
        // A delay of 0 runs the first tick at once, before the policy query below is even sent.
        mTimerCount.scheduleAtFixedRate(taskTime, 0, 1000);//每1000ms执行一次
        GameLog.logError(this, "======mChargeRuleCount : " + mChargeRuleCount + "======", true);
        // The query starts after the countdown, and its listener receives the scan flag worked out
        // above.
        PayRequestManager.getInstance().queryPayPolicy(
               new ChargeRuleDialogListener(this, context, mBillType));          
    }

    
    /**
     * Same pattern as getChargeRule, but with a pay-type countdown task and queryPayType. Its
     * listener also receives count.
     */
    final void getJudgePage(final Context context, final int count) {
        mPayTypeCount = count;
        mTimerCount = new Timer();
        TimerTask taskTime = new PayTypeCountdownTask(this);
        mTimerCount.scheduleAtFixedRate(taskTime, 0, 1000);//定时1000ms
        GameLog.logError(this,
                "======mPayTypeCount : " + mPayTypeCount + "======", true);
        PayRequestManager.getInstance().queryPayType(new PayTypeDialogListener(this, context, count));
    }

    /**
     * Starts the charge-rule countdown, then asks for the pay policy with a listener bound to this
     * instance and context.
     */
    final void getChargeRule(final Context context, final int count) {
        mChargeRuleCount = count;
        mTimerCount = new Timer();
        TimerTask taskTime = new ChargeRuleCountdownTask(this);
        mTimerCount.scheduleAtFixedRate(taskTime, 0, 1000);//定时1000ms
        GameLog.logError(this,
                "======mChargeRuleCount : " + mChargeRuleCount + "======", true);
        GameLog.logDebug(this, "is in getChargeRule", BillingSDK.DEBUG);

        PayRequestManager.getInstance().queryPayPolicy(
                new ChargeRuleVCodeListener(this, context));
    }

    final void initChargeData(Context context) {
        // After the first successful parse getCharge returns the cached object, so the five calls
        // read one Charge. A new ChargeConstant is built on each call, and getmChargeConstant
        // returns null until this has run.
        String chid = getCharge(context).getChid();
        String cid = getCharge(context).getCid();
        String cpid = getCharge(context).getCpid();
        String pkgId = getCharge(context).getPkgid();
        String smsCode = getCharge(context).getSmsCode();
        GameLog.logDebug(this, "===chid==" + chid + "==cid==" + cid
                + "==cpid==" + cpid + "==pkgId==" + pkgId, BillingSDK.DEBUG);
        mChargeConstant = new ChargeConstant();
        mChargeConstant.setChid(chid);
        mChargeConstant.setCid(cid);
        mChargeConstant.setCpId(cpid);
        mChargeConstant.setPkgId(pkgId);
        mChargeConstant.setSmsCode(smsCode);
    }

    /**
     * Fills the shared report info with this payment's fields, then posts
     * TvHomeSDK.cloneReportInfo() as message 46 through the send handler, which initBillingSdk
     * must have created.
     */
    public final void reportEventLog(String eventID) {
        String payId = getmPayId();
        TvHomeSDK.getReportInfo().setBillingCode(payId);
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());//用户触发SDK相关的交互事件时的当前时刻，格式：YYYY-MM-DD HH:MM:SS。
        // Whole seconds since TvHomeSDK.getsTime() by integer division. Example: 90,500 ms elapsed
        // gives 90, sent as "90".
        TvHomeSDK.getReportInfo().setEventInvokeTime(
                (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000 + "");
        TvHomeSDK.getReportInfo().setUserId(
                UserSession.getInstance().getUserId());
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(eventID);
        TvHomeSDK.getReportInfo().setPhoneNumber(
                UserSession.getInstance().getPhoneNumber());
        TvHomeSDK.getReportInfo().setChargePolicy("");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
        TvHomeSDK.getReportInfo().setPayType("5");

        Message msg = Message.obtain();
        msg.what = 46;
        msg.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
        GameLog.logError(this,
                "PayVCodeDialog reportEventLog eventID: " + eventID
                        + ", logInfo: "
                        + TvHomeSDK.getReportInfo().toString(), BillingSDK.DEBUG);
    }

    private static void setSendBillingHandler(Handler handler) {
        sSendBillingHandler = handler;
    }

    public static Handler getSendBillingHandler() {
        return sSendBillingHandler;
    }

    /**
     * The same installed check as checkStatus, but against sContext.
     */
    public static boolean isClientInstalled() {
        TvInstallCenter.getInstance(sContext);
        return TvInstallCenter.isSdkInstalled(sContext);
    }

    /**
     * Stores the policy and starts an asynchronous request. It returns before PolicyListener runs,
     * so the result is the argument as stored.
     */
    private int checkPayPolicy(int billingPolicy) {
        mBillingPolicyTemp = billingPolicy;
        PayCommonHandler.getInstance().getPasswdPayInfo(new PolicyListener(this));
        return mBillingPolicyTemp;
    }

    /**
     * True only when an active network exists and reports itself available. No active network
     * gives false.
     */
    private boolean isNetworkAvilable(Context context) {
        boolean isConnect = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            GameLog.logError(this, "==the internet is avilable !!!!!===", BillingSDK.DEBUG);
            isConnect = true;
        } else {
            isConnect = false;
        }
        return isConnect;
    }

    /**
     * Skips a listener that is already registered, so each one is held once. Vector's own methods
     * are synchronized.
     */
    public void addBillingMessageListener(ParentMessageListener listener) {
        if (!mBillingMessageListenerVector.contains(listener)) {
            mBillingMessageListenerVector.add(listener);
        }
    }

    /**
     * 移除一个listener
     *
     * @param listener
     */
    public void removeBillingMessageListener(ParentMessageListener listener) {
        mBillingMessageListenerVector.remove(listener);
    }

    Vector<ParentMessageListener> mBillingMessageListenerVector = new Vector<ParentMessageListener>();

    /**
     * Each getInstance() call before init only makes sure that singleton exists. The modules
     * receive the context in the order written here, and BillingSdkManager is reached twice,
     * ending with its static init.
     */
    final void loadModules(Context context) {
        PayCommonHandler.getInstance();
        PayCommonHandler.getInstance().init(context);
        GameLog.logDebug(this,
                "==load  HandlerPayCommonModule successful !", BillingSDK.DEBUG);
        BillingSdkManager.getInstance();
        GameLog.logDebug(this,
                "==load  BillingSdkManager successful !", BillingSDK.DEBUG);
        MsisdnManager.getInstance();
        MsisdnManager.getInstance().init(context);
        GameLog.logDebug(this,
                "==load  HandlerZeroSmsModule successful !", BillingSDK.DEBUG);
        PayRequestManager.getInstance();
        PayRequestManager.getInstance().init(context);
        GameLog.logDebug(this,
                "==load  HandlerBillingModule successful !", BillingSDK.DEBUG);

        PayController.getInstance();
        PayController.getInstance().init(context);
        GameLog.logDebug(this,
                "==load  HandlerUserCenterModule successful !", BillingSDK.DEBUG);

        ChargeTokenManager.getInstance();
        ChargeTokenManager.getInstance().init(context);
        GameLog.logDebug(this,
                "==load  HandlerPayByPhoneModule successful !", BillingSDK.DEBUG);
        BillingFlow.getInstance();
        BillingFlow.getInstance().setContext(context);
        GameLog.logDebug(this,
                "==load  Phase1BillingModule successful !",
                BillingSDK.DEBUG);

        BillingSdkManager.getInstance();
        BillingSdkManager.getInstance();
        // Unlike the other modules, BillingSdkManager takes its context through a static init.
        BillingSdkManager.init(context);
        GameLog.logDebug(this,
                "==load  BillingSdkManager successful !", BillingSDK.DEBUG);

        GameLog.logDebug(this,
                "==load  HandlerThirdPayCommonModule successful !", BillingSDK.DEBUG);
    }

    private static String sServiceTel;

    /**
     * Read only by the status logging in checkStatus.
     */
    private static boolean isUserLogined() {
        return sIsUserLogined;
    }

}
