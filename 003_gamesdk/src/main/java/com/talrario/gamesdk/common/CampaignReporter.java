/*
 * Builds campaign-event requests for the home API and posts them through HomeApiRequest, and it
 * also sends event-log messages to the billing handler. reportCampaign, executeCampaign and
 * queryAntiRushLevel each wrap a user id, a scope condition, a trigger event, the current time and
 * extension parameters into a CampaignEvent sent under the "body" key. buildExtensionParams
 * supplies the common channel and device entries. queryAntiRushLevel and reportPaymentAmount send
 * fixed arguments, and their replies go to AntiRushLevelCallback and AmountResultCallback.
 * reportEventLog fills the report info held by TvHomeSDK and posts the result of
 * TvHomeSDK.cloneReportInfo to PayBillingManager's billing handler.
 */
package com.talrario.gamesdk.common;

import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.compound.ScopeCondition;
import com.talrario.gamesdk.bean.reportEvent.CampaignEvent;
import com.talrario.gamesdk.bean.Time;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.http.ApiPaths;
import com.talrario.gamesdk.http.HomeApiRequest;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.tv.campaigns.dialog.TimeFormatter;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

public final class CampaignReporter {

	/**
	 * Created on the first getInstance call; because that method is synchronized, concurrent first
	 * calls still end up with one instance.
	 */
	private static CampaignReporter instance;

	/**
	 * Trigger event codes; among the methods here only queryAntiRushLevel uses one of them,
	 * EVENT_TYPE_1.
	 */
	public static final Integer EVENT_TYPE_1 = 1;

	public static final Integer EVENT_TYPE_2 = 2;

	public static final Integer EVENT_TYPE_3 = 3;

	public static final Integer EVENT_TYPE_4 = 4;

	public static final Integer EVENT_TYPE_5 = 5;

	public static final Integer EVENT_TYPE_6 = 6;

	public static final Integer EVENT_TYPE_7 = 7;

	public static final Integer EVENT_TYPE_8 = 8;

	public static final Integer EVENT_TYPE_9 = 9;

	public static final Integer EVENT_TYPE_10 = 10;

	public static final Integer EVENT_TYPE_11 = 11;

	public static final Integer EVENT_TYPE_12 = 12;

	public static final Integer EVENT_TYPE_13 = 13;

	public static final Integer EVENT_TYPE_14 = 14;

	public static final Integer EVENT_TYPE_30 = 30;

	public static final Integer EVENT_TYPE_31 = 31;

	/**
	 * Used as the tag for the debug log written by reportEventLog.
	 */
	private String logTag = "ReportEventLogUtil";

	private final String antiRushLevelKey = "antiRushLevel";

	public static synchronized CampaignReporter getInstance() {
		if (instance == null) {
			instance = new CampaignReporter();
		}
		return instance;
	}

    /**
     * 按游戏开始时间计算时长，每36000毫秒(不足按整计)计0.01
     * */
	public static String formatPlayAmount(long currentTime) {
		// 36000 ms is one hundredth of an hour, so the result is the elapsed hours since
		// TvHomeSDK.startGameTime, rounded up to hundredths. For example, 100000 ms gives 2 full
		// intervals with 28000 ms left over, so time becomes 3 and the result is "0.03".
		long interval = 36000;
           long actualTime = currentTime-TvHomeSDK.startGameTime;
            int time = (int) (actualTime / interval);
            // A negative elapsed time leaves a remainder that is not positive, so it is not
            // rounded up; -10000 ms gives "0.00".
            if((actualTime%interval)>0){
            	time+=1;
            }
		        double amount = time * 0.01;
		        // The pattern keeps at least one integer digit and exactly two decimals, so an
		        // amount of zero formats as "0.00".
		        DecimalFormat df = new DecimalFormat("#######0.00");
		        return df.format(amount * 1.00);
	}

	/**
	 * Returns a new list of ten entries in fixed order on each call, so callers may append to it.
	 * Keys whose source value is empty are still added, but setValue is never called on them. Only
	 * uid falls back to an explicit empty string.
	 */
	public static List<NamedParamsBean> buildExtensionParams() {
		List<NamedParamsBean> extensionInfo = new ArrayList<NamedParamsBean>();
		NamedParamsBean namedParamsBean1 = new NamedParamsBean();
		namedParamsBean1.setKey("accountType");
		namedParamsBean1.setValue("4");
		extensionInfo.add(namedParamsBean1);
		NamedParamsBean namedParamsBean2 = new NamedParamsBean();
		namedParamsBean2.setKey("tyChannel");
		namedParamsBean2.setValue("9");
		extensionInfo.add(namedParamsBean2);
		NamedParamsBean namedParamsBean3 = new NamedParamsBean();
		namedParamsBean3.setKey("userIp");
		// Can be null when no non-loopback IPv4 address is found, and in that case the userIp
		// entry gets no value.
		String ipAddress = getLocalIp();
		if (!TextUtils.isEmpty(ipAddress)) {
			namedParamsBean3.setValue(ipAddress);
		}
		extensionInfo.add(namedParamsBean3);
		NamedParamsBean namedParamsBean4 = new NamedParamsBean();
		namedParamsBean4.setKey("tyChannelId");
		if (!TextUtils.isEmpty(BillingSDK.charge.getChid())) {
			namedParamsBean4.setValue(BillingSDK.charge.getChid());
		}
		extensionInfo.add(namedParamsBean4);
		NamedParamsBean namedParamsBean5 = new NamedParamsBean();
		namedParamsBean5.setKey("macAddress");
		if (!TextUtils.isEmpty(TvHomeSDK.getReportInfo().getMacAddress())) {
			namedParamsBean5.setValue(TvHomeSDK.getReportInfo().getMacAddress());
		}
		extensionInfo.add(namedParamsBean5);
		NamedParamsBean namedParamsBean6 = new NamedParamsBean();
		namedParamsBean6.setKey("imei");
		if (!TextUtils.isEmpty(TvHomeSDK.getReportInfo().getImei())) {
			namedParamsBean6.setValue(TvHomeSDK.getReportInfo().getImei());
		}
		extensionInfo.add(namedParamsBean6);
		NamedParamsBean namedParamsBean7 = new NamedParamsBean();
		namedParamsBean7.setKey("userAgent");
		if (!TextUtils.isEmpty(TvHomeSDK.getReportInfo().getUa())) {
			namedParamsBean7.setValue(TvHomeSDK.getReportInfo().getUa());
		}
		extensionInfo.add(namedParamsBean7);
		NamedParamsBean namedParamsBean8 = new NamedParamsBean();
		namedParamsBean8.setKey("postTime");
		// Stamped with the current time at build time, so each request carries the moment its
		// extension list was built.
		String postTime = TimeFormatter.formatNow("yyyyMMddHHmmss");
		namedParamsBean8.setValue(postTime);
		extensionInfo.add(namedParamsBean8);
		NamedParamsBean namedParamsBean9 = new NamedParamsBean();
		namedParamsBean9.setKey("cookieHash");
		namedParamsBean9.setValue("sss");
		extensionInfo.add(namedParamsBean9);
		NamedParamsBean namedParamsBean10 = new NamedParamsBean();
		namedParamsBean10.setKey("uid");
		if (!TextUtils.isEmpty(UserSession.getInstance().getPhoneNumber()))
			namedParamsBean10.setValue(UserSession.getInstance().getPhoneNumber());
		else
			namedParamsBean10.setValue("");
		extensionInfo.add(namedParamsBean10);
		return extensionInfo;
	}

	/**
	 * Walks the network interfaces in enumeration order and returns the first IPv4 address that is
	 * not loopback. It returns null when there is no such address or when listing the interfaces
	 * throws SocketException.
	 */
	private static String getLocalIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (inetAddress instanceof Inet4Address
							&& !inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
		}
		return null;
	}

	/**
	 * 上报营销触发事件，并附加公共扩展参数
	 */
	public final void reportCampaign(int triggerEvent, UserInfo currentUser,
			ScopeCondition scopeCondition,
			List<NamedParamsBean> extensionInfo) {
		// Used for reports whose reply is not read here; the request goes out with a
		// ReportResultCallback.
		HomeApiRequest homeApiRequest = new HomeApiRequest();
		CampaignEvent campaignEvent = new CampaignEvent();
		campaignEvent.setTriggerEvent(triggerEvent);
		com.talrario.gamesdk.bean.compound.UserInfo userInfo = new com.talrario.gamesdk.bean.compound.UserInfo();
		// A missing user or user id is still sent, as an empty user id, and an error is logged.
		if (currentUser != null && currentUser.getIdID() != null) {
			userInfo.setUserId(currentUser.getIdID());
			campaignEvent.setCurrentUser(userInfo);
		} else {
			userInfo.setUserId("");
			campaignEvent.setCurrentUser(userInfo);
			GameLog.logError(this,
					"=====reportCampaign=====userInfo is null",
					true);
		}
		// Null scope and extension arguments are replaced with empty ones so the request body
		// always carries both fields.
		if (scopeCondition == null){
			scopeCondition = new ScopeCondition();
			GameLog.logError(this,
					"=====reportCampaign=====scopeCondition is null",
					true);
		}
		if (extensionInfo == null) {
			extensionInfo = new ArrayList<NamedParamsBean>();
			GameLog.logError(this,
					"=====reportCampaign=====extensionInfo is null",
					true);
		}
		// The common entries are appended to the caller's own list, so a list passed in is
		// modified, and it grows by ten entries each time it is passed again.
		List<NamedParamsBean> myExtensionInfo = buildExtensionParams();
		if (myExtensionInfo != null && myExtensionInfo.size() != 0) {
			for (NamedParamsBean bean : myExtensionInfo) {
				extensionInfo.add(bean);
			}
		}
		Time currentTime = new Time();
		// The triggering time is epoch milliseconds written as a decimal string.
		currentTime.setTime(String.valueOf(System.currentTimeMillis()));
		campaignEvent.setTriggeringTime(currentTime);
		campaignEvent.setExtensionInfo(extensionInfo);
		campaignEvent.setScopeCondition(scopeCondition);
		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put("body", campaignEvent);
		homeApiRequest.sendRequest(ApiPaths.reportCampaignEventPath, parms,
				new ReportResultCallback(this));
	}
	

    /**
     * Works like reportCampaign but also sends campaign ids and lets the caller choose the reply
     * listener. A missing user id is sent as empty without logging, and null campaign ids, scope
     * or extension list are replaced with empty ones.
     */
    public final void executeCampaign(int triggerEvent, UserInfo currentUser,
            List<String> campaignIds, List<NamedParamsBean> extensionInfo,
            ScopeCondition scopeCondition, HttpResultListener callback) {
        HomeApiRequest homeApiRequest = new HomeApiRequest();
        CampaignEvent campaignEvent = new CampaignEvent();
        com.talrario.gamesdk.bean.compound.UserInfo userInfo = new com.talrario.gamesdk.bean.compound.UserInfo();
        if (currentUser != null && currentUser.getIdID() != null) {
            userInfo.setUserId(currentUser.getIdID());
            campaignEvent.setCurrentUser(userInfo);
        } else {
            userInfo.setUserId("");
            campaignEvent.setCurrentUser(userInfo);
        }
        if (campaignIds == null) {
            campaignIds = new ArrayList<String>();
            GameLog.logError(this,
                    "=====executeCampaign=====campaignIds is null", true);
        }
        if (scopeCondition == null){
        	scopeCondition = new ScopeCondition();
        	GameLog.logError(this,
                    "=====reportCampaign=====scopeCondition is null", true);
        }
        if (extensionInfo == null) {
            extensionInfo = new ArrayList<NamedParamsBean>();
            GameLog.logError(this,
                    "=====reportCampaign=====extensionInfo is null", true);
        }
        // As in reportCampaign, the ten common entries are appended to the caller's list.
        List<NamedParamsBean> myExtensionInfo = buildExtensionParams();
        if (myExtensionInfo != null && myExtensionInfo.size() != 0) {
            for (NamedParamsBean bean : myExtensionInfo) {
                extensionInfo.add(bean);
            }
        }
        // The fields are set after the null checks, so the event always receives the non-null
        // replacements.
        campaignEvent.setTriggerEvent(triggerEvent);
        campaignEvent.setCampaignIds(campaignIds);
        campaignEvent.setExtensionInfo(extensionInfo);
        campaignEvent.setScopeCondition(scopeCondition);
        Time currentTime = new Time();
        currentTime.setTime(String.valueOf(System.currentTimeMillis()));
        campaignEvent.setTriggeringTime(currentTime);
        HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("body", campaignEvent);
        homeApiRequest.sendRequest(ApiPaths.executeCampaignPath, parms,
                callback);
    }
    
	/**
	 * Sends a request to the execute path with trigger EVENT_TYPE_1, portal type "21", no campaign
	 * ids and only the common extension entries. AntiRushLevelCallback reads the reply and may
	 * update TvHomeSDK's anti-rush level.
	 */
	public final void queryAntiRushLevel(UserInfo currentUser) {
		HomeApiRequest homeApiRequest = new HomeApiRequest();
		CampaignEvent campaignEvent = new CampaignEvent();
		com.talrario.gamesdk.bean.compound.UserInfo userInfo = new com.talrario.gamesdk.bean.compound.UserInfo();
		if (currentUser != null && currentUser.getIdID() != null) {
			userInfo.setUserId(currentUser.getIdID());
			campaignEvent.setCurrentUser(userInfo);
		} else {
			userInfo.setUserId("");
			campaignEvent.setCurrentUser(userInfo);
		}
		List<String> list = new ArrayList<String>();
		list.add("21");
		ScopeCondition scopeCondition = new ScopeCondition();
		scopeCondition.setPortalTypes(list);
		campaignEvent.setTriggerEvent(EVENT_TYPE_1);
		// A fresh list is built here, so no caller-owned list is modified.
		campaignEvent.setExtensionInfo(buildExtensionParams());
		campaignEvent.setScopeCondition(scopeCondition);
		Time currentTime = new Time();
		currentTime.setTime(String.valueOf(System.currentTimeMillis()));
		campaignEvent.setTriggeringTime(currentTime);
		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put("body", campaignEvent);
		homeApiRequest.sendRequest(ApiPaths.executeCampaignPath, parms,
				new AntiRushLevelCallback(this));
	}
	
	public final void reportEventLog(String eventId, String eventType) {
		// Writes into the report info object returned by TvHomeSDK.getReportInfo, so the values
		// persist on it between calls until they are overwritten.
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		TvHomeSDK.getReportInfo().setEventInvokeTime(
				"" + (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000);
		TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
		TvHomeSDK.getReportInfo().setEventType(eventType);
		TvHomeSDK.getReportInfo().setEventId(eventId);
		TvHomeSDK.getReportInfo().setPhoneNumber(
				UserSession.getInstance().getPhoneNumber());
		TvHomeSDK.getReportInfo().setServiceType("28");
		TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
		// Message.obtain takes a message from Android's pool, and the object in obj is what the
		// billing handler receives under what 46.
		Message mReport = Message.obtain();
		mReport.what = 46;
		mReport.obj = TvHomeSDK.cloneReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(mReport);
		GameLog.logDebug(logTag, "ReportEventLogUtil reportEventLog eventID: "
				+ eventId + ", logInfo " + TvHomeSDK.getReportInfo().toString(),
				BillingSDK.DEBUG);
	}	
	
	/**
	 * eventType becomes the campaign id and typeNumber becomes the event type in reportEventLog.
	 * The campaign id must be set first because reportEventLog posts the report info. It stays on
	 * that info for later reportEventLog calls, since nothing here clears it.
	 */
	public final void reportEventMarketing(String eventId, String typeNumber,
			String eventType) {
		GameLog.logError(this,
				"util reportEventMarketing",
				true);
		TvHomeSDK.getReportInfo().setCampaignId(eventType);
		reportEventLog(eventId, typeNumber);
	}
	
	/**
	 * 向营销上报游戏时长
	 * */
    public final void reportPaymentAmount() {
        // Does nothing when no user info is stored.
        if(UserDataStore.readUserInfoFromSdcard()!=null){
            ScopeCondition scopeCondition = new ScopeCondition();
            List<String> list = new ArrayList<String>();
            list.add("21");
            scopeCondition.setPortalTypes(list);
            List<NamedParamsBean> extensionInfo = new ArrayList<NamedParamsBean>();
			NamedParamsBean namedParamsBean = new NamedParamsBean();
			namedParamsBean.setKey("amount");
			// The amount is measured at this moment from TvHomeSDK.startGameTime, as traced in
			// formatPlayAmount.
			namedParamsBean.setValue(formatPlayAmount(System
					.currentTimeMillis()));
			extensionInfo.add(namedParamsBean);
			// Null campaign ids are replaced with an empty list by executeCampaign. The call goes
			// through the shared instance, while the listener is built with this object.
			CampaignReporter.getInstance().executeCampaign(
					10090,
					UserDataStore.readUserInfoFromSdcard(),
					null,
					extensionInfo, scopeCondition, new AmountResultCallback(this));
        }
    }
}
