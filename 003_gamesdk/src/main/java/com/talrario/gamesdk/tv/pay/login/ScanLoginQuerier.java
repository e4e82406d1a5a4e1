/*
 * Polls for the outcome of a scan login. queryLogin posts a token request to the billing send
 * handler, and replies arrive through parentMessage, which the singleton registers with
 * PayBillingManager when it is built. A status of 1 is stored directly, except when the reply has
 * a phone number but no identity ID; that case first goes through implicit authentication via
 * ScanLoginCallback. Every other outcome goes to the listener saved by the latest queryLogin call.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.content.Context;
import android.os.Message;

import com.talrario.billingsdk.domain.req.ScanLoginQueryReq;
import com.talrario.billingsdk.domain.resp.ScanLoginQueryResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.TvPayManager;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.ScanLoginQueryListener;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.util.LoginDataStore;
import com.talrario.gamesdk.tv.pay.TvZeroSmsPayManager;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 轮询扫码登陆结果
 * 
 */
public final class ScanLoginQuerier implements BillingMessageListener {

	/**
	 * Set by queryLogin and also read by ScanLoginCallback, so it must be set before any reply
	 * arrives.
	 */
	ScanLoginQueryListener listener;
	Context context;
	private static ScanLoginQuerier instance;

	private ScanLoginQuerier(Context context) {
		PayBillingManager.getInstance().addBillingMessageListener(this);
		this.context = context;
	}

	/**
	 * The context from the first call is kept for the singleton's lifetime; contexts passed later
	 * are ignored.
	 */
	public synchronized static ScanLoginQuerier getInstance(Context context) {
		if (instance == null) {
			instance = new ScanLoginQuerier(context);
		}
		return instance;
	}

	/**
	 * 轮询扫码登陆结果
	 * 
	 * @param token
	 * @param listener
	 */
	public final void queryLogin(String token,
			ScanLoginQueryListener listener) {
		GameLog.log(this, "==scanLoginQuery==" + token, BillingSDK.DEBUG, 2);
		// Each call replaces the listener, so only the latest caller receives the result.
		this.listener = listener;
		ScanLoginQueryReq req = new ScanLoginQueryReq();
		req.setToken(token);
		Message msg = Message.obtain();
		msg.what = 76;
		msg.obj = req;
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
	}

	@Override
	public final void parentMessage(Message msg) {
		GameLog.log(this, "==msg.what==" + msg.what, BillingSDK.DEBUG, 2);
		int resultCode;
		switch (msg.what) {
		case 204:
			if (msg.arg1 == 1) {
				ScanLoginQueryResult result = (ScanLoginQueryResult) msg.obj;
				if ("600000".equals(result.getResultCode())) {
					// A status that is not numeric makes parseInt throw NumberFormatException.
					int status = Integer.parseInt(result.getStatus());
					String msisdn = result.getMsisdn();
					String identityID = result.getIdentityId();
					if (status == 1) {
						// For example, a phone number with a null identity ID goes to
						// implicitAuth, while any non-null identity ID is stored directly.
						if (identityID == null && msisdn != null) {
							// 有号码但没有identityID时，先执行身份认证
							TvPayManager
									.getInstance()
									.implicitAuth(msisdn,
											new ScanLoginCallback(this,
													msisdn, status));
						} else {
							PayBillingManager.getmPayCommonConstant()
							.setIdentityID(identityID);
							PayBillingManager.getmPayCommonConstant()
							.setImsi(msisdn);
							LoginDataStore.setLogin(context, true);
							UserDataStore.saveIdentityId(context,
									identityID);
							UserDataStore.savePhoneNumber(context,
									msisdn);
							UserDataStore.saveRememberPwdFlag(context, false);
							TvZeroSmsPayManager.getInstance()
							.startPhoneUpdates(msisdn);
							listener.onResult(status, msisdn);
							GameLog.log(this, "==identityId=="
									+ identityID,
									BillingSDK.DEBUG, 2);
						}
					} else {
						// Any status other than 1 is passed on with the phone number, and nothing
						// is stored.
						listener.onResult(status, msisdn);
					}
				} else {
					resultCode = Integer.parseInt(result.getResultCode());
					listener.onFailure(resultCode);
					GameLog.log(this, "==scanLoginQuery==" + resultCode,
							BillingSDK.DEBUG, 2);
				}
			} else {
				// When arg1 is not 1, arg1 itself is reported as the error code.
				listener.onFailure(msg.arg1);
			}
			break;
		}
	}
}
