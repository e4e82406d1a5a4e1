/*
 * Runs the unified login for a game. login saves the callback and fetches an SSO token;
 * UniLoginCallback turns that token into a login request, and parentMessage, registered when the
 * singleton is built, handles replies with what 205. Result code 600000 with status 1 stores the
 * login data, clears the logout flag, starts phone updates and reports success. Every other reply
 * reports a failure code, and each handled reply is written to the debug log.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.content.Context;
import android.os.Message;

import com.talrario.billingsdk.domain.resp.NetTvUniLoginResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.LoginCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.util.LoginDataStore;
import com.talrario.gamesdk.tv.pay.TvZeroSmsPayManager;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 游戏查询登陆状态
 * 
 */
public final class UniLoginHelper implements BillingMessageListener {
	// 登录状态改变监听器
	LoginCallback listener;
	/**
	 * Kept from the first getInstance call and shared with UniLoginCallback for the device
	 * lookups.
	 */
	Context context;

	private static UniLoginHelper instance;

	private UniLoginHelper(Context context) {
		PayBillingManager.getInstance().addBillingMessageListener(this);
		this.context = context;
	}

	public synchronized static UniLoginHelper getInstance(Context context) {
		if (instance == null) {
			instance = new UniLoginHelper(context);
		}
		return instance;
	}

	/**
	 * 执行登陆
	 */
	public final void login(LoginCallback listener) {
		// Replaced on every call, so a second login started before the reply sends the result to
		// the newer callback.
		this.listener = listener;
		GameLog.log(this, "==netTvUniLogin==", BillingSDK.DEBUG, 2);
		new SsoTokenFetcher().requestToken(context, new UniLoginCallback(this));
	}

	@Override
	public final void parentMessage(Message msg) {
		GameLog.log(this, "==msg.what ==" + msg.what, BillingSDK.DEBUG, 2);
		String debugLog = null;
		switch (msg.what) {
		case 205:
			if (msg.arg1 == 1) {
				NetTvUniLoginResult tvUniLoginResult = (NetTvUniLoginResult) msg.obj;
				// Because of short-circuit evaluation, the status is parsed only when the result
				// code matches.
				if ("600000".equals(tvUniLoginResult.getResultCode())
						&& Integer.parseInt(tvUniLoginResult
								.getStatus()) == 1) {
					String identityID = tvUniLoginResult.getIdentityId();
					String msisdn = tvUniLoginResult.getMsisdn();
					PayBillingManager.getmPayCommonConstant().setIdentityID(
							identityID);
					LoginDataStore.setLogin(context, true);
					UserDataStore.saveIdentityId(context, identityID);
					UserDataStore.savePhoneNumber(context, msisdn);
					UserDataStore.saveRememberPwdFlag(context, false);
					LoginDataStore.setLogout(context, false);

					TvZeroSmsPayManager.getInstance().startPhoneUpdates(
							msisdn);
					listener.onSuccess();
					debugLog = "==login success==status=" + tvUniLoginResult.getStatus()
							+ " resultCode="
							+ tvUniLoginResult.getResultCode()
							+ " identityID==" + identityID + " msisdn="
							+ msisdn;
				} else {
					GameLog.log(this, "==login failed==", BillingSDK.DEBUG, 2);
					// For example, result code 600000 with status 2 lands here and is reported as
					// failure code 600000.
					int resultCode = Integer.parseInt(tvUniLoginResult
							.getResultCode());
					listener.onFailure(resultCode);
					debugLog = "==login failed== status=" + tvUniLoginResult.getStatus()
							+ " resultCode =" + resultCode;
				}
			} else {
				GameLog.log(this, "==login  failed==", BillingSDK.DEBUG, 2);
				listener.onFailure(msg.arg1);
			}
			try {
				// When arg1 was not 1, debugLog is still null at this point.
				LoginDataStore.writeDebugLog(debugLog);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
