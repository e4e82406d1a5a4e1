/*
 * Logs a TV user in and shares the resulting phone number and identity ID. If TvHomeSDK already
 * holds a number, login saves it to UserDataStore, starts the MsisdnManager timer and answers at
 * once. Otherwise SsoTokenFetcher fetches a token, UniLoginRequester sends it as a billing
 * request, and parentMessage reads the reply as message 205. This works because the single
 * instance registers itself as a PayBillingManager listener, and the callback field links these
 * asynchronous steps.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.domain.resp.NetTvUniLoginResult;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.MsisdnManager;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.callback.CodeResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

/**
 * @ClassName: LoginManager
 * @Description: 登录逻辑
 * 
 */
public final class LoginManager implements BillingMessageListener
{
	Context context;
	CodeResultCallback callback;
	private String msisdn = "";
	private String identityId = "";

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	private LoginManager(Context context)
	{
		PayBillingManager.getInstance().addBillingMessageListener(this);
		this.context = context;
	}

	private static LoginManager instance;

	/**
	 * The context passed on the first call is kept for the life of the instance; contexts passed
	 * later are ignored.
	 */
	public synchronized static LoginManager getInstance(Context context)
	{
		if (null == instance)
		{
			instance = new LoginManager(context);
		}
		return instance;
	}

	/**
	 * 登录(使用SSO获取tokenID)
	 * 
	 * @param callback
	 *            The callback.
	 */
	public void login(final CodeResultCallback callback)
	{
		msisdn = TvHomeSDK.getsMsisdn();
		identityId = TvHomeSDK.getIdentityID();
		// An empty or null cached number takes the asynchronous token route, so the callback is
		// stored here for parentMessage to answer later.
		if (TextUtils.isEmpty(msisdn))
		{
			this.callback = callback;
			GameLog.logDebug(this, "==netTvUniLogin==", BillingSDK.DEBUG);
			new SsoTokenFetcher().requestToken(context, new UniLoginRequester(this));
		}
		else
		{
			GameLog.logDebug(this, "保存用户信息", true);
			UserDataStore.setLoggedIn(context);
			UserDataStore.saveIdentityId(context, identityId);
			UserDataStore.savePhoneNumber(context, msisdn);
			UserDataStore.saveRememberPwdFlag(context, false);
			UserDataStore.clearLogoutFlag(context);

			MsisdnManager.getInstance().startUserTransLoginTimer(msisdn);
			
			callback.onTextResult(msisdn);
		}

	}

	@Override
	public void parentMessage(Message message)
	{
		GameLog.logDebug(this, "==msg.what ==" + message.what, BillingSDK.DEBUG);
		switch (message.what)
		{
		case 205:
			// Only when arg1 is 1 is obj read as a result; otherwise arg1 itself is reported as
			// the error code.
			if (message.arg1 == 1)
			{
				NetTvUniLoginResult result = (NetTvUniLoginResult) message.obj;
				// Success needs both the "600000" result code and status 1; a non-numeric status,
				// or a non-numeric result code in the else branch, makes parseInt throw.
				if ("600000".equals(result.getResultCode())
						&& Integer.parseInt(result.getStatus()) == 1)
				{
					String identityId = result.getIdentityId();
					String msisdn = result.getMsisdn();

					PayBillingManager.getmPayCommonConstant().setIdentityID(
							identityId);
					TvHomeSDK.setIdentityID(identityId);
					TvHomeSDK.setsMsisdn(msisdn);
					callback.onTextResult(msisdn);
					// 上报登入时长
					TvHomeSDK.getReportInfo().setInvokeTime(
							DateUtil.getRequestTime());
					// 参数三消耗时长以秒为单位计算
					TvHomeSDK.getReportInfo().setEventInvokeTime(
							(System.currentTimeMillis() - TvHomeSDK.getsTime())
									/ 1000 + "");
					// The duration set above is whole seconds since TvHomeSDK.getsTime(),
					// truncated by integer division: a start 12,500 ms earlier gives "12". Event
					// ID "E0009_1" tags this login path, while ScanLoginQueryManager sends
					// "E0009_0".
					TvHomeSDK.getReportInfo().setEventType("9");
					TvHomeSDK.getReportInfo().setEventId("E0009_1");
					TvHomeSDK.getReportInfo().setPhoneNumber(msisdn);
					TvHomeSDK.getReportInfo().setUserId(identityId);
					TvHomeSDK.getReportInfo().setChargeType("");
					TvHomeSDK.getReportInfo().setPayType("");

					Message reportMessage = Message.obtain();
					// Message 46 queues the filled report on the same send handler that carries
					// the login requests.
					reportMessage.what = 46;
					reportMessage.obj = TvHomeSDK.cloneReportInfo();
					PayBillingManager.getSendBillingHandler().sendMessage(
							reportMessage);
				}
				else
				{
					GameLog.logDebug(this, "==login failed==", BillingSDK.DEBUG);
					String errorCode = result.getResultCode();
					int resultCode = Integer.parseInt(errorCode);

					callback.onCodeResult(resultCode);

					String failedLog = "==login failed== status="
							+ result.getStatus() + " resultCode =" + resultCode;

				}
			}
			else
			{
				GameLog.logDebug(this, "==login  failed==", BillingSDK.DEBUG);
				callback.onCodeResult(message.arg1);
			}
			break;

		default:
			break;
		}

	}
}
