/*
 * Builds the payment requests for the TV pay flow and routes their replies back to callers. Each
 * request method stores its caller's callback in a field, packs a request object or parameter map
 * into an Android Message, and posts it to PayBillingManager's send handler. Billing replies
 * arrive in parentMessage, which picks the stored callback by message code, so each newer request
 * of a kind replaces the older listener. getThridPartySession builds and keeps keyInfo, which
 * securityCharge and getSecurityChargeTop send later, so it must run before them. Startup replies
 * chain further work: the time reply requests the spread channel, and the channel reply triggers
 * login or activation reporting and a channel query.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.domain.Item;
import com.talrario.billingsdk.domain.req.AuthenticateReq;
import com.talrario.billingsdk.domain.req.GetPasswdPayInfoReq;
import com.talrario.billingsdk.domain.req.GetSpreadChannelReq;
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
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.compound.ScopeCondition;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.pay.billing.TvPayManager;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.CodeTextCallback;
import com.talrario.gamesdk.tv.pay.callback.PayResultCallback;
import com.talrario.gamesdk.tv.pay.callback.TextCallback;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.login.LoginManager;
import com.talrario.gamesdk.tv.pay.utils.LogMapUtil;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.update.UpdateChecker;
import com.talrario.gamesdk.tv.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton that both sends billing requests and, once init has registered it,
 * receives their replies through the BillingMessageListener interface.
 */
public final class PayCommonHandler implements BillingMessageListener {
    private static PayCommonHandler instance;
    /**
     * Set only by init. Until then it is null, and the time-query reply skips the channel request
     * and the update checks.
     */
    Context context;

    String logTag = "HandlerPayCommonModule";

    /**
     * Shared by securityCharge, queryPayResult and getSecurityChargeTop, so only the most recent
     * of them gets the reply in cases 185, 198 or 199.
     */
    private PayResultCallback chargeCallback;
    private CodeTextCallback thirdSessionCallback;
    private TextCallback passwdPayCallback;
    /**
     * Shared by getAuthenticate and checkPicVerifyCode; the replies in cases 180 and 193 both go
     * to whichever of the two was called last.
     */
    private ValidationCallback authCallback;

    /**
     * Request string built by getThridPartySession. It stays null until that method has run once,
     * and each later call overwrites it.
     */
    private String keyInfo;

	/**
	 * Channel id set by the spread-channel reply (case 207), either from the server or from the
	 * charge chid as a fallback; the activation report in case 174 reads it.
	 */
	String spreadChannel;
	String defaultChannel = "";

    private PayCommonHandler() {
    }

    /**
     * Synchronized so that concurrent first callers cannot create two instances.
     */
    public static synchronized PayCommonHandler getInstance() {
        if (instance == null) {
            instance = new PayCommonHandler();
        }
        return instance;
    }

    /**
     * Registers this instance for billing replies; without this call parentMessage is never
     * reached. It returns the same singleton, so it can be chained after getInstance.
     */
    public final PayCommonHandler init(Context context) {
        this.context = context;
        PayBillingManager.getInstance().addBillingMessageListener(this);
        return instance;
    }

    
    /**
     * 计费安全校验
     */
	public final void securityCharge( int chargepolicy,String billingCode, String sessionId,
			PayResultCallback cb) {
		this.chargeCallback = cb;
		// A literal "null" string is treated as no session, so it is padded like an empty one
		// instead of being sent as text.
		if("null".equals(sessionId)){
			sessionId = "";
		}
		// Short session ids are left-padded with '@' to exactly 8 characters, and ids of 8 or more
		// pass unchanged. Example: "abc" gives "@@@@@@@@abc" (11 chars), substring(3, 11) is
		// "@@@@@abc"; an empty id becomes "@@@@@@@@".
		if(TextUtils.isEmpty(sessionId)
				|| sessionId.length() < 8){
			StringBuffer buffer = new StringBuffer("@@@@@@@@");
			buffer.append(sessionId);
			sessionId = buffer.substring(buffer.length() - 8,
					buffer.length());
		}
		GameLog.logDebug(this, "===========securityCharge========keyInfo: " + this.keyInfo, true);
		GameLog.logDebug(this, "===========securityCharge========sessionId: " + sessionId, true);
		// Pairs the keyInfo saved by the last getThridPartySession with the padded session; the
		// reply comes back as case 198.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("keyInfo", this.keyInfo);
		params.put("thirdSession", sessionId);

		Message msg = Message.obtain();
		msg.what = 70;
		msg.obj = params;
		PayBillingManager.getSendBillingHandler().sendMessage(msg);

		// 上报日志
		TvHomeSDK.getReportInfo().setBillingCode(billingCode);
		// Fills the shared report info for a charge event before it is queued under code 46 below;
		// every field set here stays on the shared object until a later report overwrites it.
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		TvHomeSDK.getReportInfo().setEventInvokeTime(
				(System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000 + "");
		TvHomeSDK.getReportInfo().setUserId(
				UserDataStore.readUserIdFromSdcard());
		TvHomeSDK.getReportInfo().setEventType("2");
		TvHomeSDK.getReportInfo().setEventId("E0002");
		TvHomeSDK.getReportInfo().setChargePolicy(""+chargepolicy);
        SharedPreferences sp = TvHomeSDK.getsSPreferences();
        // Persistent charge counter: the stored value (1 when absent) is reported, then the value
        // plus one is saved. Example: the first charge reports 1 and stores 2, the next reports 2
        // and stores 3.
        int chargetimes = sp.getInt("chargeTimes", 1);
        TvHomeSDK.getReportInfo().setChargeTimes(chargetimes+"");
        Editor edit = sp.edit();
        edit.putInt("chargeTimes", ++chargetimes);
        edit.apply();
		TvHomeSDK.getReportInfo().setServiceType("28");
		TvHomeSDK.getReportInfo().setChargeType("2");
		TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());

		// Whole seconds since LogReportUtil.sPayStartTime; integer division drops the remainder,
		// so 2.9 s reports as 2.
		long temp = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000;
		TvHomeSDK.getReportInfo().setPayDuration(temp + "");

		Message payMsg = Message.obtain();
		payMsg.what = 46;
		// Queues what cloneReportInfo returns rather than the shared report object, under code 46,
		// the report code used by every report step in this class.
		payMsg.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(payMsg);

	}

    /**
     * 获取计费凭证
     */
    public final void getThridPartySession(int chargePolicy, String vcode, String cpparam,
                                     String spreadChannel, CodeTextCallback cb) {

        // Assembles the ordered item list that NetworkUtil.genPayRequestContent turns into
        // keyInfo; the reply arrives as case 191 for thirdSessionCallback.
        GameLog.logDebug(this, "===========getThridPartySession=======billingPolicy==" + chargePolicy, true);
        this.thirdSessionCallback = cb;
        Map<String, String> params = new HashMap<String, String>();
        List<Item> allItemList = new ArrayList<Item>();

        // 封装网络参数
        String chargePropertyId = PayBillingManager.getmPropertyId();
        String paymentInfoId = PayBillingManager.getmPayId();

        String msValue = "00000000000";
        String consoleID;

        // Policies 5 and 6 send the user input as "vcode". Every other policy sends it as
        // "Password" and adds a console id derived from the identity id.
        switch (chargePolicy){
            case 5:
            case 6:
                Item i1 = new Item("vcode", vcode);
                allItemList.add(i1);
                break;
            default:
                Item i2 = new Item("Password", vcode);
                allItemList.add(i2);

                String identityID = PayBillingManager.getmPayCommonConstant().getIdentityID();
                // Falls back to the identity id kept by UserDataStore when the pay constants hold
                // none.
                if(identityID == null) {
                    identityID = UserDataStore.getIdentityId(context);
                }
                consoleID = CommonUtil.getConsoldID(context, identityID);
                Item i3 = new Item("consoleID", consoleID);
                allItemList.add(i3);
                break;
        }

        Item i4 = new Item("ProtocolNum", "05");
        allItemList.add(i4);

        Item i5 = new Item("feeType", "28");
        allItemList.add(i5);

        Item i6 = new Item("SDKVersion", "27017");
        allItemList.add(i6);

        // The "cpparam" item comes from the current payment info, not from the cpparam argument; a
        // null value is replaced by sixteen zeros.
        String realCpparam = PayBillingManager.getmPaymentInfo(paymentInfoId).getCpparam();
        if(null == realCpparam){
            realCpparam = "0000000000000000";
        }

        Item i7 = new Item("cpparam", realCpparam);
        allItemList.add(i7);

        // The "dId" item is always the fixed placeholder string.
        String ds = "@@@@@@@@@";

        Item i8 = new Item("dId", ds);
        allItemList.add(i8);

        // The cpparam argument goes into the "ms" item; when it is null, "ms" keeps the
        // eleven-zero default.
        if(cpparam != null){
            msValue = cpparam;
        }
        Item i9 = new Item("cpid", PayBillingManager.getInstance().getmChargeConstant().getCpId());
        allItemList.add(i9);

        Item i10 = new Item("cid", PayBillingManager.getInstance().getmChargeConstant().getCid());
        allItemList.add(i10);

        Item i11 = new Item("chargeid", chargePropertyId);
        allItemList.add(i11);

        Item i12 = new Item("chid", PayBillingManager.getInstance().getmChargeConstant().getChid());
        allItemList.add(i12);

        String secureStatus = EncryptUtil.getSecureStatus(context,
                PayBillingManager.getInstance().getmChargeConstant().getCid());
        Item i13 = new Item("apkstatus", secureStatus);
        allItemList.add(i13);

        Item i14 = new Item("ms", msValue);
        allItemList.add(i14);

        Item i15 = new Item("pakId", PayBillingManager.getInstance().getmChargeConstant().getPkgId());
        allItemList.add(i15);

        Item i16 = new Item("packer", "0");
        allItemList.add(i16);

        Item i17 = new Item("chargepolicy",String.valueOf(chargePolicy));
        allItemList.add(i17);

        Item i18;
        // The spread channel argument is sent under the "sessionId" key; a null or empty value is
        // replaced by "00000000".
        if(!TextUtils.isEmpty(spreadChannel)){
            i18 = new Item("sessionId", spreadChannel);
        }else{
            i18 = new Item("sessionId", "00000000");
        }
        allItemList.add(i18);

        String simNumber = "";
        // With a phone connected, the master user's IMSI is used only if it has exactly 15 digits.
        // The first 3 are dropped, leaving 12; otherwise twelve zeros are sent. Without a phone,
        // the device IMSI from CommonUtil is trimmed the same way.
        if(PayBillingManager.isPhoneConnected()){
			String imsi = UserManager.getInstance().getMaster().getImsi();
			simNumber = (imsi != null) && (imsi.length() == 15) ? imsi.substring(3) : "000000000000000".substring(3);
        }else{
	        simNumber = CommonUtil.getIMSI(context).substring(3);
        }

        Item i19 = new Item("IMSI", simNumber);
        allItemList.add(i19);

        Item i20 = new Item("SDKSessionID", paymentInfoId);
        allItemList.add(i20);

        // 生成字符串
        this.keyInfo = NetworkUtil.genPayRequestContent(allItemList);

        params.put("keyInfo", this.keyInfo);

        Message msg = Message.obtain();
        msg.what = 63;
        msg.obj = params;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

    }

    /**
     * 查询认证密码接口
     */
    public final void getPasswdPayInfo(TextCallback callback) {
		// Sends the identity id as stored in the pay constants, even when it is null; unlike
		// getThridPartySession there is no fallback. The reply is case 190.
		GameLog.logDebug(this, "===========getPasswdPayInfo=========", true);
		passwdPayCallback = callback;
        Message msg = Message.obtain();
        msg.what = 62;
        GetPasswdPayInfoReq getPasswordPayInfoReq = new GetPasswdPayInfoReq();

        String identityID = PayBillingManager.getmPayCommonConstant().getIdentityID();

        getPasswordPayInfoReq.setIdentityID(identityID);

        msg.obj = getPasswordPayInfoReq;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    /**
     * Query pay result.
     */
    public final void queryPayResult(PayResultCallback cb) {
		// The reply is case 185: status 1800 means paid, any other status is passed to
		// onPayFailed, and a missing or non-success result asks the caller to retry.
		GameLog.logDebug(this, "===========query pay Result=========", true);
		chargeCallback = cb;
        Message msg = Message.obtain();
        msg.what = 57;
        QueryResultReq queryResultReq = new QueryResultReq();

        queryResultReq.setChargeId(PayBillingManager.getmPropertyId());
        queryResultReq.setCpparm(PayBillingManager.getmPayCommonConstant().getCpparam());
        String mPaymentSessionId = PayBillingManager.getmPayId();
        queryResultReq.setSDkSessionID(mPaymentSessionId);

        msg.obj = queryResultReq;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }


    /**
     * 认证
     */
    public final void getAuthenticate(String inputPwd, ValidationCallback cb) {
		GameLog.logDebug(this, "===========getAuthenticate=========", true);
		// The callback is stored even when the password is null, but then nothing is sent and no
		// reply will call it.
		authCallback = cb;
		if(inputPwd != null) {
			// 向计费模块异步发送消息
			Message msg = Message.obtain();
			msg.what = 52;
			AuthenticateReq authenticateReq = new AuthenticateReq();
			// Authenticates with the master user's phone number as account name and account type
			// "3"; the reply is case 180.
			String phoneNumber = UserManager.getInstance().getMaster().getMsisdn();
			authenticateReq.setAccountName(phoneNumber);
			authenticateReq.setPassword(inputPwd);
			authenticateReq.setAccountType("3");

			msg.obj = authenticateReq;
			PayBillingManager.getSendBillingHandler().sendMessage(msg);

			// 上报日志
			// 异步上报0009认证点击事件日志
			TvHomeSDK.getReportInfo().setEventId("E0009_0");
			// The charge-specific fields are blanked so that values left by an earlier charge
			// report are not sent with this authentication event.
			TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.readBindNumberFromSdcard());
			TvHomeSDK.getReportInfo().setUserId(UserDataStore.readUserIdFromSdcard());
			TvHomeSDK.getReportInfo().setChargeType("");
			TvHomeSDK.getReportInfo().setItemCode("");
			TvHomeSDK.getReportInfo().setChargePolicy("");
			TvHomeSDK.getReportInfo().setChargeType("");
			TvHomeSDK.getReportInfo().setChargeTimes("");
			TvHomeSDK.getReportInfo().setPayType("");
			TvHomeSDK.getReportInfo().setBillingCode("");
			TvHomeSDK.getReportInfo().setEventType("9");
			TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
			TvHomeSDK.getReportInfo().setEventInvokeTime(
					(System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000 + "");

			Message authenticateMsg = Message.obtain();
			authenticateMsg.what = 46;
			authenticateMsg.obj = TvHomeSDK.cloneReportInfo();
			PayBillingManager.getSendBillingHandler().sendMessage(authenticateMsg);
		}else{
			GameLog.logDebug(this, "====getAuthenticate====inputPwd is null!!!!!!===", true);
		}
    }


    /**
     * 计费校验
     */
    public final void getSecurityChargeTop(String sessionID, PayResultCallback cb) {
		 // The callback is replaced before the null check, so a null session drops any earlier
		 // charge listener and sends nothing.
		 chargeCallback = cb;
		GameLog.logDebug(this, "===========getSecurityChargeTop========keyInfo: "
				+ this.keyInfo, true);
		GameLog.logDebug(this, "===========getSecurityChargeTop========sessionId: "
				+ sessionID, true);
		if(sessionID == null){
			GameLog.logDebug(this, "===========sessionId == null!!!!!========", true);
			return;
		}
		// Same left-padding to 8 characters as securityCharge, but a literal "null" is not mapped
		// to empty here. Null was already rejected above, so the empty string becomes "@@@@@@@@".
		if(sessionID.length() < 8 ){
			StringBuffer buffer = new StringBuffer("@@@@@@@@");
			buffer.append(sessionID);
			sessionID = buffer.substring(buffer.length() - 8,
					buffer.length());
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyInfo", this.keyInfo);
		params.put("thirdSession", sessionID);
		LogMapUtil.logMap(params);

		// Sent as code 71; its reply is case 199, which checks for "600000" rather than the
		// "200000" used for securityCharge.
		Message msg = Message.obtain();
		msg.what = 71;
		msg.obj = params;
		PayBillingManager.getSendBillingHandler().sendMessage(msg);

		TvHomeSDK.getReportInfo().setPhoneNumber(
				UserDataStore.readBindNumberFromSdcard());
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		TvHomeSDK.getReportInfo().setEventInvokeTime(
				(System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000 + "");
		TvHomeSDK.getReportInfo().setUserId(
				UserDataStore.readUserIdFromSdcard());
		TvHomeSDK.getReportInfo().setEventType("2");
		TvHomeSDK.getReportInfo().setEventId("E0002");
		// Unlike securityCharge, the billing code reported here is the current pay id rather than
		// a caller-supplied code, and the charge policy is fixed at "4".
		TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
		TvHomeSDK.getReportInfo().setChargeType("2");
		TvHomeSDK.getReportInfo().setPayType("2");
		TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());

        // Uses the same persistent chargeTimes counter as securityCharge, so both kinds of charge
        // share one running count.
        SharedPreferences sp = TvHomeSDK.getsSPreferences();
        int chargetimes = sp.getInt("chargeTimes", 1);
        TvHomeSDK.getReportInfo().setChargeTimes(chargetimes + "");
        Editor edit = sp.edit();
        edit.putInt("chargeTimes", ++chargetimes);
        edit.apply();
		TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
		TvHomeSDK.getReportInfo().setChargePolicy("4");

		long temp = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000;
		TvHomeSDK.getReportInfo().setPayDuration(temp + "");

		Message payMsg = Message.obtain();
		payMsg.what = 46;
		payMsg.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(payMsg);

    }

    /**
     * 图片验证码验证
     */
    public final void checkPicVerifyCode(String picVerifyCode,
                                   String sessionID, ValidationCallback cb) {
        GameLog.logDebug(this, "===========checkPicVerifyCode=========", true);
		// The reply is case 193, which calls authCallback by request status alone, without
		// checking a result code.
		authCallback = cb;
		Map<String, String> requestParamsMap = new HashMap<String, String>();
		requestParamsMap.put("vcode", picVerifyCode);
		requestParamsMap.put("sessionId", sessionID);

		requestParamsMap.put("cid", PayBillingManager.getInstance().getmChargeConstant().getCid());
		requestParamsMap.put("chid", PayBillingManager.getInstance().getmChargeConstant().getChid());
		requestParamsMap.put("chargeid", PayBillingManager.getmPropertyId());

		LogMapUtil.logMap(requestParamsMap);

		Message msg = Message.obtain();
		msg.what = 65;
		msg.obj = requestParamsMap;
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
	}

	/**
	 * After this, charge replies in cases 185, 198 and 199 skip the callback; case 198 also skips
	 * updating the pay result info.
	 */
	public final void clearChargeCallback() {
		this.chargeCallback = null;
	}

	@Override
	public final void parentMessage(Message msg) {
		GameLog.logDebug(this, "===========msg.what=========" + msg.what, true);
		GameLog.logDebug(this, "===========msg.arg1=========" + msg.arg1, true);
		GameLog.logDebug(this, "===========msg.arg2=========" + msg.arg2, true);

		switch (msg.what) {
			case 160: // time query
				if (msg.arg1 == 1) {
					GameLog.logDebug(this, "查询时间成功", BillingSDK.DEBUG);
					TimeResult timeResult = (TimeResult) msg.obj;
					if ("600000".equals(timeResult
							.getResultCode())) {
						GameLog.logDebug(this, "========timeStamp=="
								+ timeResult.getTimeQueryRsp().getTimeStamp(), true);
					}
				} else {
					GameLog.logDebug(this, "========billing req process failure==="
							+ "msg.arg2==" + msg.arg2, true);
				}

				// Runs whether or not the time query succeeded; only a missing context skips
				// requesting the spread channel (code 79, reply case 207) and the update checks.
				if (context != null) {
					GameLog.logDebug(this, "===========调用获取渠道号接口=========", true);
					String channelId = BillingSDK.charge.getChid();
					GetSpreadChannelReq spsreq = new GetSpreadChannelReq();
					spsreq.setChannelId(channelId);
					spsreq.setContentId(BillingSDK.charge.getCid());
					Message spsmsg = Message.obtain();
					spsmsg.what = 79;
					spsmsg.obj = spsreq;
					PayBillingManager.getSendBillingHandler().sendMessage(spsmsg);

					// 检查更新
					TvInstallCenter.getInstance(context).checkNewVersion();
					UpdateChecker.getInstance(context).checkUpdate();
				}

				break;
			case 166: // user translogin
				if (msg.arg1 == 1) {
					UserTransLoginResult result = (UserTransLoginResult) msg.obj;
					if ("600000".equals(result
							.getResultCode())) {
						GameLog.logDebug(this, "========user translogin  successful=====", true);
					} else {
						GameLog.logDebug(this, "========user translogin  failed====="
								+ result.getResultCode() + result.getDesc(), true);
					}
				} else {
					GameLog.logDebug(this, "========user translogin  req process failure==="
							+ "msg.arg2==" + msg.arg2, true);
				}
				break;
			case 174: // init bill
				// The outcome of init billing is only logged; the activation step below runs
				// either way.
				if (msg.arg1 == 1) {
					GameLog.logDebug(this, "========billing req process ==="
							+ "msg.arg1==" + msg.arg1, true);
				} else {
					GameLog.logDebug(this, "========billing req process failure==="
							+ "msg.arg2==" + msg.arg2, true);

				}

				// 激活标记
				if (TextUtils.isEmpty(UserDataStore.readSaveUuidFromSdcard())) {
					CampaignManager.getInstance().setShowCampaigns(true);
					UserDataStore.saveUuidToSdcard(TvHomeSDK.getReportInfo().getUuid());

					reportEvent("7", "E0007_1", spreadChannel);
				}
				break;
			case 180: // authenticate
				if (msg.arg1 == 1) {
					// Success calls onValidationSuccess; a processed request with another result
					// code reports arg2 as the failure code.
					AuthenticateResult authenticateResult = (AuthenticateResult) msg.obj;
					if ("600000".equals(authenticateResult
							.getResultCode())) {
						GameLog.logDebug(this, "========AuthenticateResult successful=====", true);
						authCallback.onValidationSuccess(null, null);
					} else {
						GameLog.logDebug(this, "=====AuthenticateResult failed !!!!!=======", true);
						authCallback.onValidationFailed(msg.arg2);
					}
				} else {
					GameLog.logDebug(this, "========billing req process failure==="
							+ "msg.arg2==" + msg.arg2, true);
					GameLog.logDebug(this, "=====pay failed !!!!!=======", true);
					// When the authenticate request itself fails, the pay is reported as a billing
					// result for the current pay id instead of going through authCallback.
					TvPayManager.getInstance().sendBillingResultRequest(
							PayBillingManager.getmPayId(), 1, 0);
				}
				break;
			case 193: // check pic verify code
				if (msg.arg1 == 1) {// req state succ
					authCallback.onValidationSuccess(null, null);

				} else {// req state fail
					GameLog.logDebug(this, "========billing req process failure==="
							+ "msg.arg2==" + msg.arg2, true);
					authCallback.onValidationFailed(msg.arg2);
				}
				break;
			case 191: // third session
				if (msg.arg1 == 1) {
					String sessionid = (String) msg.obj;
					thirdSessionCallback.onSucceeded(sessionid);
				} else {
					GameLog.logDebug(this, "========get third session failed==="
							+ "msg.arg2==" + msg.arg2, true);
					GameLog.logDebug(this, "=====pay failed !!!!!=======", true);
					thirdSessionCallback.onFailed(msg.arg2);
				}
				break;
			case 185: // query pay result
				// With no charge callback, the reply is dropped entirely.
				if (null != chargeCallback) {
					if (msg.arg1 == 1) { // req state succ
						QueryResultRst queryResultRst = (QueryResultRst) msg.obj;
						if ("600000".equals(queryResultRst.getResultCode())) {
							// The status string is parsed as an int; 1800 is the only value passed
							// to onPaySuccess, and every other status goes to onPayFailed.
							int payresult = Integer.parseInt(queryResultRst
									.getQueryResultRsp().getStatus());

							if(payresult == 1800){
								chargeCallback.onPaySuccess();
							}else{
								chargeCallback.onPayFailed(payresult);
							}

							GameLog.logDebug(this, "========billing req process result===" + "payresult==" + payresult, true);
						} else {
							GameLog.logDebug(this, "========billing req process no result===" + "queryResultRst.getResultCode()==" + queryResultRst.getResultCode(), true);
							chargeCallback.onRetryPay();
						}
					} else { // req state fail
						GameLog.logDebug(this, "========billing req process no result===" + "msg.arg2==" + msg.arg2, true);
						chargeCallback.onRetryPay();
					}
				}
				break;
			case 188: // generate key info
				if (msg.arg1 == 1) {
					GameLog.logDebug(this, "========billing req process ==="
							+ "msg.arg1==" + msg.arg1, true);
				} else { // req state fail
					GameLog.logDebug(this, "========billing req process failure==="
							+ "msg.arg2==" + msg.arg2, true);
				}
				break;
			case 190: // password pay info
				if (msg.arg1 == 1) {// req state succ
					GetPasswordPayInfoResult getPasswordPayInforesult = (GetPasswordPayInfoResult) msg.obj;
					if ("600000".equals(getPasswordPayInforesult
							.getResultCode())) {
						GetPasswdPayInfoRsp getPasswdPayInfoRsp = getPasswordPayInforesult.getGetPasswdPayInfoRsp();
						int passwordPayInfo = getPasswdPayInfoRsp.getPasswordPay();
						// The integer passwordPay flag is handed to the caller as text; a
						// non-success result code is only logged and the callback is not called.
						passwdPayCallback.onText(String.valueOf(passwordPayInfo));
					} else {
						GameLog.logDebug(this, "========result.getResultCode()=="
								+ getPasswordPayInforesult.getResultCode(), true);
					}
				} else { // req state fail
					GameLog.logDebug(this, "========billing req process failure==="
							+ "msg.arg2==" + msg.arg2, true);
				}
				break;
			case 198: // security charge
				// Success needs both a processed request and msg.obj equal to "200000". Both
				// branches record the pay id and result (0 success, 1 failure) in the pay result
				// info before notifying.
				if (msg.arg1 == 1 && "200000".equals(msg.obj)) {
					if (null != chargeCallback) {
						PayBillingManager.getmPayResultInfo().setPayid(PayBillingManager.getmPayId());
						PayBillingManager.getmPayResultInfo().setPayResult(0);
						chargeCallback.onPaySuccess();
					}
				} else {// req state fail
					// Falls back to -1 when msg.obj is not numeric. parseInt also throws
					// NumberFormatException for null, so a null obj gives -1 too. Example:
					// "300012" gives 300012 and "abc" gives -1.
					int errcode=-1;
					try{
						errcode=Integer.parseInt((String)msg.obj);
					}catch(NumberFormatException e){
						e.printStackTrace();
					}
					if (null != chargeCallback) {
                        PayBillingManager.getmPayResultInfo().setPayid(PayBillingManager.getmPayId());
                        PayBillingManager.getmPayResultInfo().setPayResult(1);
                        chargeCallback.onPayFailed(errcode);
                    }
				}
				break;
			case 199: // security charge top
				if (null != chargeCallback) {
					// Success here needs "600000"; msg.obj.toString() is used, so obj must be
					// non-null on this path.
					if (msg.arg1 == 1
							&& "600000".equals(msg.obj.toString())) {
						GameLog.logDebug(this, "====SECURITY_CHARGE_TOP=======pay successful ========", true);
						chargeCallback.onPaySuccess();
						PayBillingManager.getmPayResultInfo().setPayResult(0);
						TvHomeSDK.getReportInfo().setUserId(
								UserDataStore.readUserIdFromSdcard());
					} else {
						int errcode=-1;
						// Catches any Exception, so an obj that is not a String also leaves
						// errcode at -1.
						try{
							errcode=Integer.valueOf((String) msg.obj);
						}catch(Exception e){
							e.printStackTrace();
						}
						chargeCallback.onPayFailed(errcode);
						PayBillingManager.getmPayResultInfo()
								.setPayResult(1);
						GameLog.logDebug(this, "====SECURITY_CHARGE_TOP=======pay failed ========"
								+ msg.obj, true);
					}
				}
				break;
			case 207: // spread channel
				String corid = (String) msg.obj;
				// A processed reply with a non-empty channel id is kept as spreadChannel; anything
				// else falls back to the charge chid below.
				if (msg.arg1 == 1 && !TextUtils.isEmpty(corid)) {
					GameLog.logDebug(this, "获取渠道号成功", BillingSDK.DEBUG);
					GameLog.logDebug(this, "spread channel: " + corid, BillingSDK.DEBUG);

					spreadChannel = corid;
                    // These two channel ids start the login flow, with LoginResultHandler holding
                    // this handler. Every other channel goes straight to the startup report and
                    // the channel query.
                    if("40053726901".equals(corid) || "10004028338".equals(corid)){
                        GameLog.logDebug(this, "是示例运营商渠道号", BillingSDK.DEBUG);
                        LoginManager.getInstance(context).login(
                                new LoginResultHandler(PayCommonHandler.this));
                    }else{
                        GameLog.logDebug(this, "不是示例运营商渠道号", BillingSDK.DEBUG);
                        String corid1 = spreadChannel;
                        String cid = defaultChannel;
                        reportEvent("1", "E0001", corid1);
                        queryChannel();
                    }
				} else {
					GameLog.logDebug(this, "获取渠道号失败", true);
					spreadChannel = BillingSDK.charge.getChid();
					String corid1 = spreadChannel;
					String cid = defaultChannel;
					reportEvent("1", "E0001", corid1);
					queryChannel();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 激活日志收集
	 * @param eventType 事件类型
	 * @param eventId 事件ID
	 * @param corid 渠道号
	 */
	void reportEvent(String eventType, String eventId, String corid) {
		// Fills the shared report info for an activation or startup event and queues it under code
		// 46. The extra bookkeeping below applies only when eventType is "1".
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		TvHomeSDK.getReportInfo().setEventInvokeTime(
				(System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000 + "");
		TvHomeSDK.getReportInfo().setEventType(eventType);
		TvHomeSDK.getReportInfo().setUserId(
				UserDataStore.readUserIdFromSdcard());
		TvHomeSDK.getReportInfo().setPhoneNumber(
				UserDataStore.readBindNumberFromSdcard());
		TvHomeSDK.getReportInfo().setEventId(eventId);

		// imsicode
		String imsi = LogReportUtil.getimsiString(context);
		TvHomeSDK.getReportInfo().setImsi(imsi);
		TvHomeSDK.getReportInfo().setPayType("");

		// 在渠道获取的地方设置渠道号
		TvHomeSDK.getReportInfo().setChannelId(corid);
		// InstallFlag is read (1 when absent), then set to 0, so only the first type "1" report
		// carries install flag 1. StartFlag counts up like chargeTimes: it reports the stored
		// value, then saves the value plus one.
		if ("1".equals(eventType)) {
			SharedPreferences sp = TvHomeSDK.getsSPreferences();
			int installFlgas = sp.getInt("InstallFlag", 1);
			Editor edit = sp.edit();
			edit.putInt("InstallFlag", 0);
			edit.apply();
			TvHomeSDK.getReportInfo().setInstallFlag(installFlgas + "");

            int startFlag = sp.getInt("StartFlag", 1);
            TvHomeSDK.getReportInfo().setStartFlags(startFlag + "");
            Editor edit2 = sp.edit();
            edit2.putInt("StartFlag", ++startFlag);
            edit2.apply();
            // For type "1" the elapsed-time value set above is replaced by "0".
            TvHomeSDK.getReportInfo().setEventInvokeTime("0");
		}
		// Resets the base time that every later report measures its event invoke time from.
		TvHomeSDK.setsTime(System.currentTimeMillis());

		Message av = Message.obtain();
		av.what = 46;
		av.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(av);

        // 上传广告日志
        if(UserDataStore.readUserInfoFromSdcard() != null
                && "1".equals(eventType)) {
            ScopeCondition scopeCond = new ScopeCondition();
            List<String> portalTypes = new ArrayList<String>();
            portalTypes.add("21");
            scopeCond.setPortalTypes(portalTypes);
            ArrayList<NamedParamsBean> namedParams = new ArrayList<NamedParamsBean>();

            CampaignReporter.getInstance().reportCampaign(
                    CampaignReporter.EVENT_TYPE_3,
                    UserDataStore.readUserInfoFromSdcard(),
                    scopeCond,
                    namedParams);
        }
	}

	/**
	 * Queries by the charge chid, not by spreadChannel; the result goes to StartBroadcastCallback,
	 * which holds this handler.
	 */
	final void queryChannel() {
		// 按渠道号查询启动播报
		String channelId = BillingSDK.charge.getChid();
		CampaignQueryService.getInstance().queryJoystickConfig(channelId,
				new StartBroadcastCallback(PayCommonHandler.this));
	}
}
