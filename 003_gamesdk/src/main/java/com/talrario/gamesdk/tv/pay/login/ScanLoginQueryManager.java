/*
 * Checks whether a scan-login QR token has been confirmed. queryLogin stores the callback and
 * queues message 76 with the token, and parentMessage reads the answer from message 204. With
 * result "600000" and status 1, a reply holding an identity ID is saved to the pay constants and
 * UserDataStore, reported and answered at once. A reply holding only a phone number goes first to
 * PayController.implicitAuth through IdentityCallback, which completes the saving and answering.
 * Other statuses and error codes go to the callback unchanged.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.content.Context;
import android.os.Message;

import com.talrario.billingsdk.domain.req.ScanLoginQueryReq;
import com.talrario.billingsdk.domain.resp.ScanLoginQueryResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.MsisdnManager;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.FailureCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

/**
 * @ClassName: ScanLoginQueryManager
 * @Description: 扫描登录查询
 * 
 */
public final class ScanLoginQueryManager implements BillingMessageListener
{
	Context context;
	FailureCallback callback;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	private ScanLoginQueryManager(Context context)
	{
		PayBillingManager.getInstance().addBillingMessageListener(this);
		this.context = context;
	}

	private static ScanLoginQueryManager instance;

	/**
	 * Only the first context is kept; IdentityCallback also reads this instance's context and
	 * callback fields.
	 */
	public synchronized static ScanLoginQueryManager getInstance(Context context)
	{
		if (null == instance)
		{
			instance = new ScanLoginQueryManager(context);
		}
		return instance;
	}

	/**
	 * 查询扫描登录
	 * 
	 * @param token
	 *            ScanLoginApplyManager "申请二维码"时返回的token.
	 * @param callback
	 *            回调接口
	 *            {@link FailureCallback#onFailureWithMessage(int, String)}<br>
	 *            {@link FailureCallback#onFailure(int)}<br>
	 */
	public void queryLogin(String token, FailureCallback callback)
	{
		GameLog.logDebug(this, "==scanLoginQuery==" + token, BillingSDK.DEBUG);
		// Kept in a field so parentMessage or a later IdentityCallback can answer the caller; a
		// new query before the reply arrives replaces it.
		this.callback = callback;
		ScanLoginQueryReq scanLoginQueryReq = new ScanLoginQueryReq();
		scanLoginQueryReq.setToken(token);
		Message message = Message.obtain();
		message.what = 76;
		message.obj = scanLoginQueryReq;
		PayBillingManager.getSendBillingHandler().sendMessage(message);
	}

	@Override
	public void parentMessage(Message message)
	{
		GameLog.logDebug(this, "==msg.what==" + message.what, BillingSDK.DEBUG);
		switch (message.what)
		{
		case 204:
			if (message.arg1 == 1)
			{
				ScanLoginQueryResult result = (ScanLoginQueryResult) message.obj;
				if ("600000".equals(result.getResultCode()))
				{
					int status = Integer.parseInt(result.getStatus());
					String msisdn = result.getMsisdn();
					String identityId = result.getIdentityId();
					// Any status other than 1 goes straight back with the number, and nothing is
					// saved.
					if (status == 1)
					{
						// Implicit authentication runs only when the identity ID is missing and a
						// number is present; every other combination, including both being null,
						// takes the direct save branch.
						if (identityId == null && msisdn != null)
						{
							PayController.getInstance().implicitAuth(msisdn, new IdentityCallback(
									this,
									msisdn, status));
						}
						else
						{
							PayBillingManager.getmPayCommonConstant().setIdentityID(
									identityId);
							PayBillingManager.getmPayCommonConstant().setImsi(
									msisdn);
							// 登录状态保存
							UserDataStore.setLoggedIn(context);
							UserDataStore.saveIdentityId(context, identityId);
							UserDataStore.savePhoneNumber(context, msisdn);
							UserDataStore.saveRememberPwdFlag(context, false);

							// 上报登入时长
							TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
							// 参数三消耗时长以秒为单位计算
							TvHomeSDK.getReportInfo().setEventInvokeTime(
									(System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000 + "");
							// The duration above is whole seconds since TvHomeSDK.getsTime(),
							// truncated: 61,900 ms gives "61". ID "E0009_0" separates this scan
							// login from LoginManager's "E0009_1".
							TvHomeSDK.getReportInfo().setEventType("9");
							TvHomeSDK.getReportInfo().setEventId("E0009_0");
							TvHomeSDK.getReportInfo().setPhoneNumber(msisdn);
							TvHomeSDK.getReportInfo().setUserId(identityId);
							TvHomeSDK.getReportInfo().setChargeType("");
							TvHomeSDK.getReportInfo().setPayType("");

							// 上报日志
							Message reportMessage = Message.obtain();
							reportMessage.what = 46;
							reportMessage.obj = TvHomeSDK.cloneReportInfo();
							PayBillingManager.getSendBillingHandler().sendMessage(reportMessage);
							
							// Started with the number just saved, before the caller is answered.
							MsisdnManager.getInstance().startUserTransLoginTimer(msisdn);
							
							// Success also goes through onFailureWithMessage; only its status
							// value of 1 distinguishes it from the other statuses.
							callback.onFailureWithMessage(status, msisdn);
							GameLog.logDebug(this, "==identityId==" + identityId, BillingSDK.DEBUG);
						}

					}
					else
					{
						callback.onFailureWithMessage(status, msisdn);
					}
				}
				else
				{
					String errorCode = result.getResultCode();
					int resultCode = Integer.parseInt(errorCode);
					callback.onFailure(resultCode);
					GameLog.logDebug(this, "==scanLoginQuery==" + resultCode, BillingSDK.DEBUG);
				}
			}
			else
			{
				// arg1 itself becomes the failure code when no result object came back.
				callback.onFailure(message.arg1);
			}

			break;

		default:
			break;
		}
	}
}
