/*
 * Single entry point for login, implicit authentication, SMS code, password reset and balance
 * requests to the billing backend. Each public request stores its callback in a field, wraps its
 * arguments in a request object and posts it as a numbered Message to the billing send handler.
 * Replies come back later through parentMessage, which picks the case by msg.what and calls the
 * stored callback. Only one callback per request kind is kept, so a second call before the reply
 * replaces the first listener. init must run first, since it sets the shared context and registers
 * this object to receive those replies.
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
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.callback.BalanceCallback;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.LoginCallback;
import com.talrario.gamesdk.tv.pay.callback.ResetPwdCallback;
import com.talrario.gamesdk.tv.pay.callback.ResultCallback;
import com.talrario.gamesdk.tv.pay.callback.SmsCodeCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.util.LoginDataStore;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 计费鉴权接口
 * 
 */
public final class TvPayManager implements BillingMessageListener {
	
    /**
     * Created lazily in getInstance; the synchronized method keeps two threads from building
     * separate copies.
     */
    private static TvPayManager instance;
    
    /**
     * Static and set only by init. Every request that reads stored user data through it needs init
     * to have run, or it passes a null context.
     */
    private static Context appContext;
    private LoginCallback loginCallback;
    private ResultCallback implicitAuthCallback;
    private ResetPwdCallback resetPwdCallback;
    private SmsCodeCallback smsCodeCallback;
    private BalanceCallback balanceCallback;
    /**
     * Number from the last validateLoginCode call, kept until the login reply arrives so the
     * success case can save it and start phone updates.
     */
    private String phoneNumber;

	private TvPayManager() {
		
	}

	/**
	 * 获得单例
	 * 
	 * @return TvPayManager
	 */
	public static synchronized TvPayManager getInstance() {
		if (null == instance) {
			instance = new TvPayManager();
		}
		return instance;
	}
	
	/**
	 * 初始化
	 * @param context 上下文
	 */
	public TvPayManager init(Context context) {
		appContext = context;
		// This registration is what routes billing replies into parentMessage; without it, no
		// callback in this class is ever called.
		PayBillingManager.getInstance().addBillingMessageListener(this);
		return instance;
	}
    
    /**
     * 查询用户余额
     * 
     * @param callback 余额查询回调接口
     */
    public void queryBalance(BalanceCallback callback) {
    	balanceCallback = callback;	
        GameLog.log(this, "=====getViewDeposits=======", true, 2);
        
        Message balanceMessage = Message.obtain();
        balanceMessage.what = 45;
        // The query is keyed by the identity id saved on a successful login in case 179, not by a
        // phone number.
        ViewDepositsReq mViewDepositsReq = new ViewDepositsReq();
        //获得身份id
		mViewDepositsReq.setIdentityID(UserDataStore.getIdentityId(appContext));
		GameLog.log(this, "=====FileUtil.getIdentityId()=="+UserDataStore.getIdentityId(appContext), true, 2);
        balanceMessage.obj = mViewDepositsReq;
        PayBillingManager.getSendBillingHandler().sendMessage(balanceMessage);
    }
    /**
     * 隐式认证
     * 
     * @param phoneNumber 手机号
     * @param callback    隐式认证回调接口
     */
    public void implicitAuth(String phoneNumber, ResultCallback callback) {
        GameLog.log(this, "=====implicitAuth=====msisdn=="+phoneNumber, true, 2);
        
        // The callback is saved before validation, so an invalid number still replaces the
        // previous listener.
        implicitAuthCallback = callback;
        // Only numbers of exactly 11 characters pass. A null or any other length returns silently
        // without calling the callback, so, for example, a 10-digit input gets no reply at all.
        if (null == phoneNumber || 11 != phoneNumber.length()) {
        	return;
        }
        //保存手机号
        TvHomeSDK.getReportInfo().setPhoneNumber(phoneNumber);
        ImpAuthReq auth = new ImpAuthReq();
        auth.setAccountName(phoneNumber);
        Message msg = Message.obtain();
        msg.what = 33;
        msg.obj = auth;
        PayBillingManager.getSendBillingHandler().sendMessage(msg);        
    }
    
    /**
     * 获取短信验证码
     * 
     * @param phoneNumber 手机号
     * @param callback    验证码回调接口
     */
    public void requestSmsCode(String phoneNumber, SmsCodeCallback callback) {
    	//设置验证码接口
    	smsCodeCallback = callback;
    	//获取 验证码
		GameLog.log(this, "=====getLoginVerifyCode=======" + phoneNumber, true, 2);
		GetLoginVerifyCodeReq req = new GetLoginVerifyCodeReq();
		// Unlike implicitAuth, no format check is done here; the number is sent as given, and any
		// failure comes back through case 177.
		req.setMsisdn(phoneNumber);
		Message msg = Message.obtain();
		msg.what = 49;
		msg.obj = req;
		//发送 请求至 计费后台
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }
    
    /**
     * 重置密码
     * 
     * @param smsVcode 验证码
     * @param newPwd   新密码
     * @param callback 重置密码回调接口
     */
    public void resetPassword(String smsVcode, String newPwd, ResetPwdCallback callback) {
    	resetPwdCallback = callback;
		GameLog.log(this, "=====getResetPwd=======", true, 2);
		// Null inputs return before anything is sent, and the callback is not told, so the caller
		// sees no reply.
		if (smsVcode == null || newPwd == null) {
			GameLog.log(this, "=====getResetPwd=======", true, 2);
			return;
		}
		//重置密码
		Message msg = Message.obtain();
		msg.what = 36;
		ResetPwdReq resetPwd = new ResetPwdReq();
		// The reset targets the identity id stored in UserDataStore, which case 179 saves on a
		// successful login.
		resetPwd.setIdID(UserDataStore.getIdentityId(appContext));
		resetPwd.setSmsVcode(smsVcode);
		resetPwd.setNewPassword(newPwd);
		msg.obj = resetPwd;
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }
    
    /**
     * 登录校验验证码
     * 
     * @param phoneNumber  手机号码
     * @param smsValidCode 短信验证码
     * @param pwd          密码(验证码时为空)
     * @param callback     校验验证码回调接口
     */
    public boolean validateLoginCode(String phoneNumber, String smsValidCode, String pwd,
    		LoginCallback callback) {
        // Both fields are set before validation, so even a call that returns false replaces the
        // pending login callback and phone number.
        loginCallback = callback;
        this.phoneNumber = phoneNumber;
    	GameLog.log(this, "=========getCheckLoginVerifyCode =======", true, 2);
		AuthReq req = new AuthReq();  
		req.setMsisdn(phoneNumber);
		req.setSmsVcode(smsValidCode);
		GameLog.log(this, "=====idID===", BillingSDK.DEBUG, 2);
		// 账号密码登录的时候，输入密码为非空
		if (pwd != null && !"".equals(pwd.trim())) {
			// Reached only for a non-blank password. The password is turned into a console id by
			// CommonUtil.getConsoldID, and the id, number and code must all be non-null. With a
			// blank or null password, only the number and code are checked, in the else branch.
			String idVcode = CommonUtil.getConsoldID(appContext, pwd);
			if (idVcode == null || phoneNumber == null || smsValidCode == null) {
				GameLog.log(this, "=====error paramer===", true, 2);
				return false;
			}
			req.setConsoleID(idVcode);
			GameLog.log(this, "=========ConsoleID ===", true, 2);
			GameLog.log(this, "=========mInputNum ===" + phoneNumber, true, 2);
			GameLog.log(this, "=========inputCode ===", true, 2);
		}else if (phoneNumber == null || smsValidCode == null) {
			return false;
		}
		// Sending happens only after the checks, so a false return means nothing was posted and no
		// login reply will come.
		Message msg = Message.obtain();
		msg.what = 51;
		msg.obj = req;
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
		
		//记录进去登录页 的时间
		Message elog = Message.obtain();
		// The report object is shared through TvHomeSDK and filled in place before it is posted as
		// message 46, so any fields not set here keep their earlier values.
		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
		// Seconds since the SDK start time, using integer division: for example, 125,400 ms
		// elapsed gives "125".
		TvHomeSDK.getReportInfo().setEventInvokeTime((System.currentTimeMillis()-TvHomeSDK.getsTime() )/ 1000 + "");
		TvHomeSDK.getReportInfo().setEventType("9");
		TvHomeSDK.getReportInfo().setEventId("E0009_0");
		// The reported number and user id come from storage, as saved by an earlier successful
		// login, not from this call's arguments.
		TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(appContext));
		TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(appContext));
		TvHomeSDK.getReportInfo().setChargeType("");
		TvHomeSDK.getReportInfo().setPayType("");
		elog.what = 46;
		elog.obj = TvHomeSDK.getReportInfo();
		PayBillingManager.getSendBillingHandler().sendMessage(elog);
        return true;
    }
    
    /**
     * 计费响应接口
     */
    @Override
    public void parentMessage(Message msg) {
    	GameLog.log(this, "=====msg.what=======" + msg.what, true, 2);
    	GameLog.log(this, "=====msg.arg1=======" + msg.arg1, true, 2);
    	GameLog.log(this, "=====msg.arg2=======" + msg.arg2, true, 2);
        switch (msg.what) {
        //登录鉴权
        case 179:
        	// An arg1 of 1 means msg.obj holds the result; any other value fails with code 0.
        	// loginCallback is used without a null check, so this reply must follow a
        	// validateLoginCode call.
        	if (msg.arg1 == 1) {
        		AuthResult authResult = (AuthResult) msg.obj;
        		// In every case of this switch that reads a result code, "600000" is the only
        		// value treated as success.
        		if ("600000".equals(authResult.getResultCode())) {
        			GameLog.log(this, "=======login success=====", true, 2);
        			String idID = authResult.getAuthRsp().getUserInfo().getIdID();
        			GameLog.log(this, "=========idId==" + idID, true, 2);
        			// The identity id and number go into the live billing constants and are also
        			// persisted, so later balance, reset and report calls use this account. The
        			// remember-password flag is cleared on each successful login.
        			PayBillingManager.getmPayCommonConstant().setIdentityID(idID);
        			PayBillingManager.getmPayCommonConstant().setImsi(phoneNumber);
        			//设置登录状态
        			LoginDataStore.setLogin(appContext, true);
        			UserDataStore.saveIdentityId(appContext, idID);
        			UserDataStore.savePhoneNumber(appContext, phoneNumber);
        			UserDataStore.saveRememberPwdFlag(appContext, false);
        			// Starts the periodic phone refresh. It is scheduled only on the first
        			// success, and later logins with another number do not reschedule it.
        			TvZeroSmsPayManager.getInstance().startPhoneUpdates(phoneNumber);
        			loginCallback.onLoginSuccessful();
        			
        		} else {
        			GameLog.log(this, "=========login failed  !!!!!!!!!!!!!!!=====getResultCode==" + authResult.getResultCode()
        					+ authResult.getDesc(), true, 2);
        			// The result code must be numeric, since parseInt throws on anything else; for
        			// example, "123" is passed on as 123.
        			int errorCode = Integer.parseInt(authResult.getResultCode());
        			loginCallback.onLoginFailed(errorCode);
        		}
        	}else {
        		GameLog.log(this, "=======login failed=====", true, 2);
        		loginCallback.onLoginFailed(0);
        	}
        	break;
        //隐式认证
        case 161:
        	if (msg.arg1 == 1) {
        		ImpResult impResult = (ImpResult) msg.obj;
        		if ("600000".equals(impResult.getResultCode())) {
        			GameLog.log(this, "=========implicit auth successful=========", true, 2);
        			String idID = impResult.getImpAuthRsp().getUserInfo().getIdID();
        			PayBillingManager.getmPayCommonConstant().setIdentityID(idID);
        			// The callback receives the new identity id. Unlike login, this path sets the
        			// id only in the billing constants and does not persist it.
        			implicitAuthCallback.onAuthSuccessful(idID);
        			
            		Message elog = Message.obtain();
            		//参数信息
            		TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
            		TvHomeSDK.getReportInfo().setEventInvokeTime((System.currentTimeMillis()-TvHomeSDK.getsTime() )/ 1000 + "");
            		TvHomeSDK.getReportInfo().setEventType("9");
            		// The report uses the same fields as the login event but with event id
            		// E0009_1, and the user id is the one just returned.
            		TvHomeSDK.getReportInfo().setEventId("E0009_1");
            		TvHomeSDK.getReportInfo().setUserId(idID);
            		TvHomeSDK.getReportInfo().setPhoneNumber(UserDataStore.getPhoneNumber(appContext));
            		elog.what = 46;
            		elog.obj = TvHomeSDK.getReportInfo();
            		PayBillingManager.getSendBillingHandler().sendMessage(elog);
        		} else {
        			int errorCode = Integer.parseInt(impResult.getResultCode());
        			GameLog.log(this, "=========implicit auth failed=========" + errorCode + impResult.getDesc(), true, 2);
        			implicitAuthCallback.onAuthFailed(errorCode);
        		}
        	} else {
        		GameLog.log(this, "=========implicit auth failed=========", true, 2);
        		// Here the failure code passed on is arg1 itself, whereas the login case uses 0.
        		implicitAuthCallback.onAuthFailed(msg.arg1);
        	}
        	break;
        //重置密码
        case 164:
        	if (msg.arg1 == 1) {
        		ResetPwdResult mResetPwdRsp = (ResetPwdResult) msg.obj;
        		// A null result object counts as a failure.
        		if (mResetPwdRsp != null && mResetPwdRsp.getResultCode().equals("600000")) {
        			GameLog.log(this, "=====set password successful====" + mResetPwdRsp.getResultCode(), true, 2);
        			resetPwdCallback.onPwdSetSuccessful();
        		} else {
        			if (mResetPwdRsp != null) {
        				GameLog.log(this, "=====set password failed====" + mResetPwdRsp.getResultCode() + mResetPwdRsp.getDesc(), true, 2);
        			}
        			resetPwdCallback.onPwdSetFailed();
        		}
        	}else {
        		resetPwdCallback.onPwdSetFailed();
        	}
        	break;
        //获取短信验证码
        case 177:
        	// smsCodeCallback is null-checked in both branches, so a reply with no prior
        	// requestSmsCode call is ignored.
        	if (msg.arg1 == 1) {
        		if (smsCodeCallback != null) {
        			GameLog.log(this, "=========get sms code successful=========", true, 2);
        			//这里的请求成功，只是表示短信发送成功
        			smsCodeCallback.onSmsCodeSuccessful();
        		}
        	} else {
        		if (smsCodeCallback != null) {
        			GameLog.log(this, "=========get sms code failed=========", true, 2);
        			smsCodeCallback.onSmsCodeFailed();
        		}
        	}
        	break;
        //查询余额
        case 173:
        	// If arg1 is not 1, onDepositsFailed is invoked.
        	if (msg.arg1 == 1) {
        		ViewDepositsResult vr = (ViewDepositsResult) msg.obj;
        		// balanceCallback is not null-checked on success or on a failed result code, so
        		// these paths need an earlier queryBalance call.
        		if ("600000".equals(vr.getResultCode())) {
        			GameLog.log(this, "=======get user balance success=====", true, 2);
        			ViewDepositsRsp rsp = vr.getViewDepositsRsp();
        			// The balance is the sum of four numeric string parts: for example, deposit
        			// 100, present 20, specified 0 and third-party 5 give "125". Each part must
        			// parse as an int, or Integer.valueOf throws.
        			int bpMoney = Integer.valueOf(rsp.getDeposit());
        			int exMoney = Integer.valueOf(rsp.getPresent());
        			int bdMoney = Integer.valueOf(rsp.getSpecified());
        			int oMoney = Integer.valueOf(rsp.getThirdpart());
                    int money = 0;
                    money += bpMoney;
                    money += exMoney;
                    money += bdMoney;
                    money += oMoney;
                    String balance = String.valueOf(money);
                    balanceCallback.onDepositsReceived(balance);
        		} else {
					GameLog.log(this, "=======get user balance failed=====" + vr.getResultCode()
							+ vr.getResultMsg(), true, 2);
        			balanceCallback.onDepositsFailed();
        		}
        	} else if (balanceCallback != null) {
        		balanceCallback.onDepositsFailed();
        	}
        break;
        default:
            break;
    }
    }
}
