/*
 * Finishes a scan login whose query returned a phone number but no identity ID.
 * ScanLoginQueryManager hands this object to PayController.implicitAuth. On success it treats the
 * returned token object as the identity ID, stores it with the number in the shared pay constants
 * and UserDataStore, then starts the MsisdnManager login timer. It then reports back through the
 * manager's callback, while a failure passes its result code straight through.
 */
package com.talrario.gamesdk.tv.pay.login;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.MsisdnManager;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

final class IdentityCallback implements ValidationCallback
{
	/**
	 * The manager's callback is read when validation completes, so whichever FailureCallback the
	 * manager holds at that moment is answered.
	 */
	final ScanLoginQueryManager manager;
	private final String msisdn;
	private final int status;

	IdentityCallback(final ScanLoginQueryManager scanLoginQueryManager,
			final String phoneNumber, final int loginValidateType)
	{
		manager = scanLoginQueryManager;
		msisdn = phoneNumber;
		status = loginValidateType;
	}

	@Override
	public void onValidationFailed(final int resultCode)
	{
		manager.callback.onFailure(resultCode);
	}

	@Override
	public void onValidationSuccess(final Object userTokenObj,
			final UserInfo userInfo)
	{
		String identityId = (String) userTokenObj;

		String mIdentityIdTemp = identityId;

		PayBillingManager.getmPayCommonConstant().setIdentityID(mIdentityIdTemp);
		PayBillingManager.getmPayCommonConstant().setImsi(msisdn);
		// 登录状态保存
		UserDataStore.setLoggedIn(manager.context);
		UserDataStore.saveIdentityId(manager.context, mIdentityIdTemp);
		UserDataStore.savePhoneNumber(manager.context, msisdn);
		UserDataStore.saveRememberPwdFlag(manager.context, false);

		GameLog.logDebug(this, "==identityId==mIdentityIdTemp"
				+ mIdentityIdTemp, BillingSDK.DEBUG);
		
		MsisdnManager.getInstance().startUserTransLoginTimer(msisdn);
		
		// status is always 1 on this path, so the caller receives the same answer as a query that
		// already carried an identity ID.
		manager.callback.onFailureWithMessage(status, msisdn);

	}
}
