/*
 * Singleton that sends five account requests to PayBillingManager's send handler as Messages:
 * deposit query, implicit auth, SMS login code, SMS-code login and password reset. It receives
 * their responses in parentMessage once init has registered it as a billing listener. Each request
 * method first stores its callback in a field, and the matching response case calls that field. A
 * second request of the same kind before the first response therefore replaces the first caller's
 * callback. By the code's own labels, request codes 45, 33, 49, 51 and 36 pair with response codes
 * 173, 161, 177, 179 and 164. A result code of "600000" is the only one treated as success.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.os.Message;

import com.talrario.billingsdk.domain.req.AuthReq;
import com.talrario.billingsdk.domain.req.GetLoginVerifyCodeReq;
import com.talrario.billingsdk.domain.req.ImpAuthReq;
import com.talrario.billingsdk.domain.req.ResetPwdReq;
import com.talrario.billingsdk.domain.req.ViewDepositsReq;
import com.talrario.billingsdk.domain.resp.AuthResult;
import com.talrario.billingsdk.domain.resp.ImpResult;
import com.talrario.billingsdk.domain.resp.ResetPwdResult;
import com.talrario.billingsdk.domain.resp.ViewDepositsResult;
import com.talrario.billingsdk.domain.resp.ViewDepositsRsp;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.anim.LoginStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.callback.ControlCallback;
import com.talrario.gamesdk.tv.pay.callback.ObjectCallback;
import com.talrario.gamesdk.tv.pay.callback.ParentMessageListener;
import com.talrario.gamesdk.tv.pay.callback.StartStopCallback;
import com.talrario.gamesdk.tv.pay.callback.StatusCallback;
import com.talrario.gamesdk.tv.pay.callback.ViewDepositsCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.UserDataStore;

public final class PayAccountManager implements ParentMessageListener {
	private static PayAccountManager instance = null;
	/**
	 * Static and set only by init. Every request that reads the identity id, and the login
	 * response that persists data, use it, so init must run before them.
	 */
	private static Context appContext;
	private ViewDepositsCallback viewDepositsCallback;
	private ObjectCallback implicitAuthCallback;
	private StartStopCallback smsCodeCallback;
	private ControlCallback resetPwdCallback;
	private StatusCallback loginCallback;
	/**
	 * Number passed to checkLoginVerifyCode. It is read again when the login response arrives, to
	 * persist it and to start the ZeroSmsManager timer.
	 */
	private String phoneNumber;

	private PayAccountManager() {
	}

	public static synchronized PayAccountManager getInstance() {
		if (instance == null) {
			instance = new PayAccountManager();
		}

		return instance;
	}

	/**
	 * Registers this object to receive billing responses. Without this call the stored callbacks
	 * would never fire. It returns the static singleton, not necessarily this.
	 */
	public final PayAccountManager init(Context context) {
		appContext = context;
		PayBillingManager.getInstance().addBillingMessageListener(this);
		return instance;
	}

	/**
	 * The identity id sent is whatever UserDataStore holds, which the login success branch of
	 * parentMessage writes. The result arrives as case 173.
	 */
	public final void getViewDeposits(ViewDepositsCallback callback) {
		this.viewDepositsCallback = callback;
		GameLog.log(this, "=====getViewDeposits=======", true, 2);
		Message message = Message.obtain();
		// view deposits request
		message.what = 45;
		ViewDepositsReq req = new ViewDepositsReq();
		req.setIdentityID(UserDataStore.getIdentityId(appContext));
		GameLog.log(this, "=====FileUtil.getIdentityId()==" + UserDataStore.getIdentityId(appContext), true, 2);
		message.obj = req;
		PayBillingManager.getSendBillingHandler().sendMessage(message);
	}

	/**
	 * Only an msisdn of exactly 11 characters sends anything. For any other value the callback is
	 * stored but no request goes out, so it is not called for this call.
	 */
	public final void implicitAuth(String msisdn, ObjectCallback callback) {
		GameLog.log(this, "=====implicitAuth=====msisdn==" + msisdn, true, 2);
		this.implicitAuthCallback = callback;
		if (msisdn != null && msisdn.length() == 11) {
			// The number is put into the shared report info before the request, so later reports
			// carry it.
			TvHomeSDK.getReportInfo().setPhoneNumber(msisdn);
			ImpAuthReq req = new ImpAuthReq();
			req.setAccountName(msisdn);
			Message message = Message.obtain();
			// implicit auth request
			message.what = 33;
			message.obj = req;
			PayBillingManager.getSendBillingHandler().sendMessage(message);
		}

	}

	/**
	 * The msisdn is sent unchecked. The response only tells the callback whether the code was
	 * sent: onStart on success, onStop on failure.
	 */
	public final void getLoginVerifyCode(String msisdn, StartStopCallback callback) {
		this.smsCodeCallback = callback;
		GameLog.log(this, "=====getLoginVerifyCode=======" + msisdn, true, 2);
		GetLoginVerifyCodeReq req = new GetLoginVerifyCodeReq();
		req.setMsisdn(msisdn);
		Message message = Message.obtain();
		// login verify code request
		message.what = 49;
		message.obj = req;
		PayBillingManager.getSendBillingHandler().sendMessage(message);
	}

	public final void resetPassword(String smsCode, String newPassword, ControlCallback callback) {
		this.resetPwdCallback = callback;
		GameLog.log(this, "=====getResetPwd=======", true, 2);
		// Both values must be non-null, or nothing is sent and the callback is not called by this
		// method.
		if (smsCode != null && newPassword != null) {
			Message message = Message.obtain();
			// reset password request
			message.what = 36;
			ResetPwdReq req = new ResetPwdReq();
			req.setIdID(UserDataStore.getIdentityId(appContext));
			req.setSmsVcode(smsCode);
			req.setNewPassword(newPassword);
			message.obj = req;
			PayBillingManager.getSendBillingHandler().sendMessage(message);
		} else {
			// The log masks the values. For example, smsCode "1234" with a null password logs
			// "***null".
			GameLog.log(this, "=====getResetPwd=======" + (smsCode == null ? "null" : "***") + (newPassword == null ? "null" : "***"), true, 2);
		}
	}

	/**
	 * Returns true only when the login request and its report were queued. That says nothing about
	 * whether login succeeded, which arrives later through the callback in case 179. It returns
	 * false without sending when idID is null or blank, or when the console id, phone number or
	 * code is null. The callback and phoneNumber are stored even then.
	 */
	public final boolean checkLoginVerifyCode(String phoneNumber, String smsCode, String idID, StatusCallback callback) {
		boolean result = true;
		loginCallback = callback;
		this.phoneNumber = phoneNumber;
		GameLog.log(this, "=========getCheckLoginVerifyCode =======", true, 2);
		AuthReq req = new AuthReq();
		req.setMsisdn(phoneNumber);
		req.setSmsVcode(smsCode);
		GameLog.log(this, "=====idID===" + idID, BillingSDK.DEBUG, 2);
		if (idID != null && !"".equals(idID.trim())) {
			String consoleId = CommonUtil.getConsoldID(appContext, idID);
			if (consoleId != null && phoneNumber != null && smsCode != null) {
				req.setConsoleID(consoleId);
				GameLog.log(this, "=========ConsoleID ===" + consoleId, true, 2);
				GameLog.log(this, "=========mInputNum ===" + phoneNumber, true, 2);
				GameLog.log(this, "=========inputCode ===***", true, 2);
				Message message = Message.obtain();
				// login request
				message.what = 51;
				message.obj = req;
				PayBillingManager.getSendBillingHandler().sendMessage(message);
				Message reportMessage = Message.obtain();
				TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
				// Whole seconds since TvHomeSDK.getsTime(), truncated by long division. For
				// example, 90500 ms elapsed gives "90".
				TvHomeSDK.getReportInfo().setEventInvokeTime("" + (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L);
				TvHomeSDK.getReportInfo().setEventType("9");
				TvHomeSDK.getReportInfo().setEventId("E0009_0");
				// Uses the field just set from the argument, so this report and the later login
				// response refer to the same number.
				TvHomeSDK.getReportInfo().setPhoneNumber(this.phoneNumber);
				TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(appContext));
				TvHomeSDK.getReportInfo().setChargeType("");
				TvHomeSDK.getReportInfo().setPayType("");
				// report request
				reportMessage.what = 46;
				reportMessage.obj = TvHomeSDK.cloneReportInfo();
				PayBillingManager.getSendBillingHandler().sendMessage(reportMessage);
			} else {
				GameLog.log(this, "=====error paramer===", true, 2);
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final void parentMessage(Message msg) {
		GameLog.log(this, "=====msg.what=======" + msg.what, true, 2);
		GameLog.log(this, "=====msg.arg1=======" + msg.arg1, true, 2);
		GameLog.log(this, "=====msg.arg2=======" + msg.arg2, true, 2);
		// For every case, arg1 == 1 means a result object is in obj and its result code decides
		// success. Any other arg1 is treated as failure without reading obj.
		switch (msg.what) {
			case 173: // view deposits response
				if (msg.arg1 == 1) {
					ViewDepositsResult depositsResult = (ViewDepositsResult) msg.obj;
					if ("600000".equals(depositsResult.getResultCode())) {
						GameLog.log(this, "=======get user balance success=====", true, 2);
						ViewDepositsRsp depositsRsp = depositsResult.getViewDepositsRsp();
						// Each component is parsed with Integer.valueOf, so a non-numeric string
						// throws NumberFormatException instead of reaching onFailure.
						int deposit = Integer.valueOf(depositsRsp.getDeposit());
						int present = Integer.valueOf(depositsRsp.getPresent());
						int specified = Integer.valueOf(depositsRsp.getSpecified());
						// Balance is the sum of the four parts. For example, thirdpart "10",
						// deposit "5", present "0" and specified "2" give "17".
						String balance = String.valueOf(Integer.valueOf(depositsRsp.getThirdpart()) + deposit + present + specified);
						this.viewDepositsCallback.onSuccess();
					} else {
						GameLog.log(this, "=======get user balance failed=====" + depositsResult.getResultCode() + depositsResult.getResultMsg(), true, 2);
						this.viewDepositsCallback.onFailure();
					}
				} else if (this.viewDepositsCallback != null) {
					GameLog.log(this, "=======get user balance failed=====", true, 2);
					this.viewDepositsCallback.onFailure();
				}
				break;
			case 161: // implicit auth response
				if (msg.arg1 == 1) {
					ImpResult impResult = (ImpResult) msg.obj;
					if ("600000".equals(impResult.getResultCode())) {
						GameLog.log(this, "=========implicit auth successful=========", true, 2);
						String idID = impResult.getImpAuthRsp().getUserInfo().getIdID();
						// The identity id is kept in the shared common constant before the
						// callback runs, so the callback can already rely on it.
						PayBillingManager.getmPayCommonConstant().setIdentityID(idID);
						this.implicitAuthCallback.onSuccess(idID);
						Message reportMessage = Message.obtain();
						TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
						TvHomeSDK.getReportInfo().setEventInvokeTime("" + (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L);
						TvHomeSDK.getReportInfo().setEventType("9");
						TvHomeSDK.getReportInfo().setEventId("E0009_1");
						TvHomeSDK.getReportInfo().setUserId(idID);
						// Unlike the login report, the phone number here comes from UserDataStore,
						// not from the implicitAuth argument.
						TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(appContext));
						reportMessage.what = 46;
						reportMessage.obj = TvHomeSDK.cloneReportInfo();
						PayBillingManager.getSendBillingHandler().sendMessage(reportMessage);
					} else {
						// The error code passed on is the server result code as an int. A
						// transport failure at 258 passes arg1 instead.
						int code = Integer.parseInt(impResult.getResultCode());
						GameLog.log(this, "=========implicit auth failed=========" + code + impResult.getDesc(), true, 2);
						this.implicitAuthCallback.onError(code);
					}
				} else {
					GameLog.log(this, "=========implicit auth failed=========", true, 2);
					this.implicitAuthCallback.onError(msg.arg1);
				}
				break;
			case 177: // login verify code response
				if (msg.arg1 != 1) {
					if (this.smsCodeCallback != null) {
						GameLog.log(this, "=========get sms code failed=========", true, 2);
						this.smsCodeCallback.onStop();
					}
				} else if (this.smsCodeCallback != null) {
					GameLog.log(this, "=========get sms code successful=========", true, 2);
					this.smsCodeCallback.onStart();
				}
				break;
			case 179: // login response
				if (msg.arg1 == 1) {
					AuthResult authResult = (AuthResult) msg.obj;
					if ("600000".equals(authResult.getResultCode())) {
						GameLog.log(this, "=======login success=====", true, 2);
						String idID = authResult.getAuthRsp().getUserInfo().getIdID();
						GameLog.log(this, "=========idId==" + idID, true, 2);
						// On success the identity, phone number and logged-in state are saved
						// before the callback runs, and the remember-password flag is cleared. The
						// timer is started only once, on the first successful login.
						PayBillingManager.getmPayCommonConstant().setIdentityID(idID);
						PayBillingManager.getmPayCommonConstant().setImsi(this.phoneNumber);
						UserDataStore.setLoggedIn(appContext);
						UserDataStore.saveIdentityId(appContext, idID);
						UserDataStore.savePhoneNumber(appContext, this.phoneNumber);
						UserDataStore.saveRememberPwdFlag(appContext, false);
						ZeroSmsManager.getInstance().startUserTransLoginTimer(this.phoneNumber);
						this.loginCallback.onMessage(this.phoneNumber);
					} else {
						GameLog.log(this, "=========login failed  !!!!!!!!!!!!!!!=====getResultCode==" + authResult.getResultCode() + authResult.getDesc(), true, 2);
						// The failure code is the server result code parsed as an int. A transport
						// failure reports 0.
						this.loginCallback.onStatus(Integer.parseInt(authResult.getResultCode()));
					}
				} else {
					GameLog.log(this, "=======login failed=====", true, 2);
					this.loginCallback.onStatus(0);
				}
				break;
			case 164: // reset password response
				if (msg.arg1 == 1) {
					ResetPwdResult resetResult = (ResetPwdResult) msg.obj;
					// A null result and a non-success code both end in onClose. Only the non-null
					// result is logged.
					if (resetResult != null && resetResult.getResultCode().equals("600000")) {
						GameLog.log(this, "=====set password successful====" + resetResult.getResultCode(), true, 2);
						this.resetPwdCallback.onOpen();
					} else {
						if (resetResult != null) {
							GameLog.log(this, "=====set password failed====" + resetResult.getResultCode() + resetResult.getDesc(), true, 2);
						}

						this.resetPwdCallback.onClose();
					}
				} else {
					this.resetPwdCallback.onClose();
				}
		}

	}
}
