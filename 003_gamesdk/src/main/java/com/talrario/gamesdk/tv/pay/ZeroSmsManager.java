/*
 * Singleton billing listener, registered by init, that links phone numbers to connected
 * controllers and forwards SMS content to the device it belongs to. handleUserMsisdn finds a
 * Controller by IP and sets its msisdn. It then notifies the session manager and writes the number
 * into PayBillingManager's shared constants. When response 194 arrives, parentMessage builds the
 * SMS content and finds the device's IP from the device id in the shared zero-SMS constant. It
 * then sends command 4 to the command server. startUserTransLoginTimer starts one repeating task
 * for the life of the instance.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.os.Message;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;
import com.talrario.gamesdk.tv.pay.flow.TvPayManager;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.TvSessionManager;
import com.talrario.homesdk.Controller;

import java.util.Timer;
import java.util.TimerTask;

public final class ZeroSmsManager implements ParentMessageListener {
	private static final String smsno = "106584228";
	/**
	 * Despite its name, this holds the singleton instance created by getInstance, not a Context.
	 */
	private static ZeroSmsManager appContext = null;
	private String smsPrefix;
	private Context context;
	private String smsContent;
	private String userName = "";
	/**
	 * Stays non-null once set, which keeps further calls from creating a second timer.
	 */
	private TimerTask phoneTimerTask;

	private ZeroSmsManager() {
	}

	public static synchronized ZeroSmsManager getInstance() {
		if (appContext == null) {
			appContext = new ZeroSmsManager();
		}

		return appContext;
	}

	public final ZeroSmsManager init(Context context) {
		this.context = context;
		PayBillingManager.getInstance().addBillingMessageListener(this);
		return appContext;
	}

	public final void startUserTransLoginTimer(String msisdn) {
		// The msisdn given on the first call stays bound to the task. Later calls, even with
		// another number, do nothing.
		if (this.phoneTimerTask == null) {
			GameLog.log(this, "========updateUserTransLogin =msisdn==" + msisdn, true, 2);
			Timer timer = new Timer();
			this.phoneTimerTask = new UserTransLoginTask(this, msisdn);
			// repeat every three hours
			timer.scheduleAtFixedRate(this.phoneTimerTask, 0L, 10800000L);
		}

	}

	/**
	 * The IP selects the controller to update. If no controller has that IP, only the userName
	 * field changes and the shared constants keep their old values.
	 */
	public final void handleUserMsisdn(String ip, String msisdn) {
		GameLog.log(this, "=========handleGetUserMsisdnResp========", true, 2);
		this.userName = msisdn;
		GameLog.log(this, "the msisdn(phonenumber) is ==" + msisdn, true, 2);
		GameLog.log(this, "userNameTemp is ==" + this.userName, true, 2);
		Controller controller = TvSessionManager.getInstance().getControllerByIp(ip);
		GameLog.log(this, "controller==" + controller, true, 2);
		if (controller == null) {
			GameLog.log(this, "==================controller is null !!!!!!!!!!!==================", true, 3);
		} else {
			if (this.userName != null && this.userName.length() > 7) {
				controller.setMsisdn(msisdn);
			}

			GameLog.log(this, "msg.arg1== 0-->get phone number success!!!!!!!!!!!!", true, 2);
			controller.setMsisdn(msisdn);
			// Listeners are notified after the controller gets its new msisdn, so they see the
			// updated value.
			TvSessionManager.getInstance().notifyControllersChanged();
			PayBillingManager.getmPayZeroSmsConstant().setMsisdn(msisdn);
			PayBillingManager.getmPayCommonConstant().setAccountName(msisdn);
			PayBillingManager.getmPayCommonConstant().setAccountType("3");
			PayBillingManager.getmPayZeroSmsConstant().setMsisdn(msisdn);
			GameLog.log(this, "========connect phone is =" + msisdn, true, 2);
		}
	}

	@Override
	public final void parentMessage(Message msg) {
		GameLog.log(this, "=========msg.what==" + msg.what, true, 2);
		GameLog.log(this, "=========msg.arg1==" + msg.arg1, true, 2);
		GameLog.log(this, "=========msg.arg2==" + msg.arg2, true, 2);
		switch (msg.what) {
			case 194: // zero sms response
				GameLog.log(this, "=========handleZeroSmsResp========", true, 2);
				// obj is cast to String. The payload of response 194 is the SMS text itself.
				this.smsContent = (String) msg.obj;
				String deviceId = PayBillingManager.getmPayZeroSmsConstant().getDeviceId();
				String smsId = PayBillingManager.getmPayZeroSmsConstant().getSmsId();
				if (this.smsPrefix != null) {
					// Keeps the prefix from its fourth character on and the content from its
					// thirteenth. For example, prefix "abcXYZ" and content "123456789012345" give
					// "XYZ345". Content shorter than 12 characters or a prefix shorter than 3
					// would throw StringIndexOutOfBoundsException.
					this.smsContent = this.smsPrefix.substring(3) + this.smsContent.substring(12);
				}

				GameLog.log(this, "deviceId==" + deviceId, true, 2);
				GameLog.log(this, "smsid==" + smsId, true, 2);
				GameLog.log(this, "receiver==" + smsno, true, 2);
				GameLog.log(this, "content==" + this.smsContent, true, 2);
				// Each missing piece (device id, content, or an IP for that device) ends handling
				// with only a log line. Nothing is sent and no error is passed on.
				if (deviceId == null) {
					GameLog.log(this, "=================the devicedId is empty!!!!!!!!!!====================", true, 3);
					return;
				}

				if (this.smsContent == null) {
					GameLog.log(this, "===================the content is empty!!!!!!!!!!!!!==================", true, 3);
					return;
				}

				String ip = TvSessionManager.getInstance().findIpByImei(deviceId);
				TvPayManager payManager = TvPayManager.getInstance();
				String smsNumber = smsno;
				String smsContent2 = this.smsContent;
				if (ip == null) {
					GameLog.log(payManager, "===============ip is null!!!!==================", true, 2);
					return;
				}

				GameLog.log(payManager, "TvPayManager===>Home SDK -->Game CtrlsendPhoneAccessRes-->", true, 2);
				GameLog.log(payManager, "ip==" + ip, true, 2);
				GameLog.log(payManager, "deviceId==" + deviceId, true, 2);
				GameLog.log(payManager, "receiver==" + smsNumber, true, 2);
				GameLog.log(payManager, "smsid==" + smsId, true, 2);
				GameLog.log(payManager, "content==" + smsContent2, true, 2);
				// The argument order is smsId, receiver number, content, deviceId. The command
				// goes to the IP of the device that owns the shared device id.
				ServiceLocator.getCommandServer().handle(ip, 4, 0, new Object[]{smsId, smsNumber, smsContent2, deviceId});
			default:
		}
	}
}
