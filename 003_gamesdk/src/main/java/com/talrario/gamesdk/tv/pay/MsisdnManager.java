/*
 * Keeps the phone number (msisdn) state for the TV payment side and reacts to billing messages.
 * init stores the context and registers the singleton with PayBillingManager, which makes
 * parentMessage receive billing messages. A message with what 194 carries a number, which may be
 * combined with contentPrefix before it goes through the command server to the client whose IP
 * maps to the message's device ID. handleGetUserMsisdnResp writes a number onto the controller
 * found by IP and into the shared PayBillingManager constants. startUserTransLoginTimer starts at
 * most one repeating UserTransLoginTask per instance.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.pay.billing.TvPayManager;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.UserManager;
import com.talrario.homesdk.Controller;

import java.util.Timer;
import java.util.TimerTask;

public final class MsisdnManager implements BillingMessageListener {

	// 无密登陆后，每隔几个小时去更新登陆的信息
	private static final int USER_TRAN_LOGIN_TIME_INTERVAL = 3 * 60 * 60 * 1000;
	
	/**
	 * Non-null once a timer has started; startUserTransLoginTimer checks it, so only the first
	 * number passed in is ever renewed and later calls are ignored.
	 */
	private TimerTask userTransLoginTask;
	private static MsisdnManager instance;

	/**
	 * When non-null, parentMessage builds the forwarded content from its characters after index 3
	 * followed by the incoming number's characters after index 12.
	 */
	private String contentPrefix;
	private String msisdn;
	private Context appContext;
	private String userName = "";
	
	private MsisdnManager() {

	}

	/**
	 * 支付单例初始化
	 */
	public static synchronized MsisdnManager getInstance() {
		if (null == instance) {
			instance = new MsisdnManager();
		}
		return instance;
	}

	/**
	 * SDK初始化
	 * @param context
	 */
	public MsisdnManager init(Context context) {
		// Must run before billing messages are expected, because the registration is what routes
		// them to parentMessage; returns the singleton so calls can be chained.
		appContext = context;
		PayBillingManager.getInstance().addBillingMessageListener(this);
		return instance;
	}

	/**
	 * 每隔3小时更新没有密码的时候测试用户认证信息
	 * 
	 * @param msisdn
	 */
	public void startUserTransLoginTimer(String msisdn) {

		if (userTransLoginTask == null) {

			GameLog.logDebug(this,
					"========updateUserTransLogin =msisdn==" + msisdn, true);
			// A fixed-rate schedule with zero delay runs the first task at once and then every
			// three hours, on the Timer's background thread rather than the caller's.
			Timer timer = new Timer();
			userTransLoginTask = new UserTransLoginTask(this,msisdn);
			timer.scheduleAtFixedRate(userTransLoginTask, 0,
					USER_TRAN_LOGIN_TIME_INTERVAL);
		}
		}

	  
	public void handleGetUserMsisdnResp(String userIp,String msisdn) {
 
		GameLog.logDebug(this,
				"=========handleGetUserMsisdnResp========", true);
		userName = msisdn;
		GameLog.logDebug(this, "the msisdn(phonenumber) is ==" + msisdn, true);
		GameLog.logDebug(this, "userNameTemp is ==" + userName, true);
		// Looks up the connected controller by IP; when none is found the method only logs and the
		// shared billing constants stay unchanged.
		Controller controller = UserManager.getInstance().getControllerByIp(
				userIp);
		GameLog.logDebug(this, "controller==" + controller, true);
		if(controller==null){
			GameLog.logError(this, "==================controller is null !!!!!!!!!!!==================", true);
		}else{
		if (userName != null
				&& userName.length() > 7) {
			controller.setMsisdn(msisdn);
		}
		GameLog.logDebug(this,
				"msg.arg1== 0-->get phone number success!!!!!!!!!!!!",
				true);

		controller.setMsisdn(msisdn);
		UserManager.getInstance().notifyPlayersChanged();
		// Pushes the number into the shared billing constants, with account type "3", so later
		// billing requests carry it as the account name.
		PayBillingManager.getmPayZeroSmsConstant().setMsisdn(msisdn);
		PayBillingManager.getmPayCommonConstant().setAccountName(msisdn);
		PayBillingManager.getmPayCommonConstant().setAccountType("3");
		PayBillingManager.getmPayZeroSmsConstant().setMsisdn(msisdn);
		GameLog.logDebug(this,
		"========connect phone is ="+msisdn,
		true);
	}
	}
	@Override
	public void parentMessage(Message msg) {
		GameLog.logDebug(this,
				"=========msg.what==" + msg.what, true);
		GameLog.logDebug(this,
				"=========msg.arg1==" + msg.arg1, true);
		GameLog.logDebug(this,
				"=========msg.arg2==" + msg.arg2, true);

		switch (msg.what) {
		case 194:
			GameLog.logDebug(this,
					"=========handleZeroSmsResp========", true);
			// msg.obj must be a String here, or the cast throws ClassCastException.
			msisdn = (String) msg.obj;
			String deviceId = PayBillingManager.getmPayZeroSmsConstant()
					.getDeviceId();
			String smsId = PayBillingManager.getmPayZeroSmsConstant()
					.getSmsId();
			
			
			if(contentPrefix!=null){
			// Example: prefix "ABCDEF" and number "123456789012345" give "DEF" + "345" = "DEF345".
			msisdn = contentPrefix.substring(3)+msisdn.substring(12);
			}
			String receiver = "106584228";
			
			GameLog.logDebug(this, "deviceId==" + deviceId, true);
			GameLog.logDebug(this, "smsid==" + smsId, true);
			GameLog.logDebug(this, "receiver==" + receiver, true);
			GameLog.logDebug(this, "content==" + msisdn, true);
			
			// A missing device ID or number returns without sending anything; a missing IP,
			// checked below, leaves the switch the same way.
			if (deviceId == null) {
				GameLog.logError(this, "=================the devicedId is empty!!!!!!!!!!====================", true);
				return;
			}
			if(msisdn==null){
				GameLog.logError(this, "===================the content is empty!!!!!!!!!!!!!==================", true);
				return;
			}
			// Maps the device ID to the IP of the connected client; the command goes only to that
			// IP.
			String ip=UserManager.getInstance().getIpByImei(deviceId);
			TvPayManager payManager = TvPayManager.getInstance();
			String content = msisdn;
			if (ip == null) {
				GameLog.logDebug(payManager, "===============ip is null!!!!==================", true);
				break;
			}
			GameLog.logDebug(payManager, "TvPayManager===>Home SDK -->Game CtrlsendPhoneAccessRes-->", true);
			GameLog.logDebug(payManager, "ip==" + ip, true);
			GameLog.logDebug(payManager, "deviceId==" + deviceId, true);
			GameLog.logDebug(payManager, "receiver==" + receiver, true);
			GameLog.logDebug(payManager, "smsid==" + smsId, true);
			GameLog.logDebug(payManager, "content==" + content, true);
			// Schedules command 4 to that IP; the arguments are positional, in the order smsId,
			// receiver, content, deviceId.
			ServiceLocator.getCommandServer().schedule(ip, 4, 0, new Object[]{smsId, receiver, content, deviceId});
			
			break;
		default:
			break;
		}

	}
}
