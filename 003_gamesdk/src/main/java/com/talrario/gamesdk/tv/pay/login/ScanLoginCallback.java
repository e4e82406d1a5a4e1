/*
 * Completes a scan login after implicit authentication returns an identity ID. It stores the ID
 * and phone number in the shared pay constants and user stores, marks the user as logged in,
 * starts phone updates and reports the original status to the querier's listener. Any failure
 * passes its error code straight to that same listener.
 */
package com.talrario.gamesdk.tv.pay.login;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.tv.pay.TvZeroSmsPayManager;
import com.talrario.gamesdk.tv.pay.callback.ResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.util.LoginDataStore;
import com.talrario.gamesdk.common.UserDataStore;

/**
 * 扫码登陆身份认证的回调
 * 
 */
final class ScanLoginCallback implements ResultCallback {
	final ScanLoginQuerier owner;
	private final int status;
	private final String msisdn;

	ScanLoginCallback(ScanLoginQuerier owner, String msisdn,
			int status) {
		this.owner = owner;
		this.msisdn = msisdn;
		this.status = status;
	}

	@Override
	public final void onFailure(int errorCode) {
		owner.listener.onFailure(errorCode);
	}

	@Override
	public final void onSuccess(Object result) {
		// The result is cast to String, so the authentication call must deliver the identity ID as
		// a String.
		String identityID = (String) result;
		PayBillingManager.getmPayCommonConstant().setIdentityID(
				identityID);
		PayBillingManager.getmPayCommonConstant().setImsi(msisdn);
		LoginDataStore.setLogin(owner.context, true);
		UserDataStore.saveIdentityId(owner.context, identityID);
		UserDataStore.savePhoneNumber(owner.context, msisdn);
		UserDataStore.saveRememberPwdFlag(owner.context, false);
		GameLog.log(this, "==identityId==mIdentityIdTemp" + identityID,
				BillingSDK.DEBUG, 2);
		TvZeroSmsPayManager.getInstance().startPhoneUpdates(msisdn);
		owner.listener.onResult(status, msisdn);
	}
}
