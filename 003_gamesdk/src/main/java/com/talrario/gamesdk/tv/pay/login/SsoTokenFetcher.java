/*
 * Obtains a token through the SSO library for LoginManager's login. requestToken keeps the
 * application context and callback. When VersionUpdate.checkMidCpn returns true, it starts
 * CallSSO.prepare with a handler bound to the main looper. SsoMessageHandler later writes the
 * manager and token into these package-private fields before calling the callback.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.jsmcc.sso.CallSSO;
import com.jsmcc.sso.SSOManager;
import com.jsmcc.sso.VersionUpdate;

/**
 * Sso登录<br>
 * 获取cmtokenId
 * 
 */
public final class SsoTokenFetcher
{
	//cmtokenId
	String token = null;
	//SSO 服务管理对象
	SSOManager ssoManager;
	//回调
	ValidationCallback callback;
	private Context context;
	private Handler handler;
	//更新接口
	private VersionUpdate versionUpdate;
	private CallSSO callSso;

	/**
	 * 构造函数
	 */
	public SsoTokenFetcher()
	{
		// Init handler
		handler = new SsoMessageHandler(this, Looper.getMainLooper());
	}

	/**
	 * 获取此次请求的Token
	 * 
	 * @param context
	 *            此时的Context
	 * @param callback
	 *            用来给Token
	 */
	public void requestToken(Context context, ValidationCallback callback)
	{
		this.context = context.getApplicationContext();
		this.callback = callback;

		versionUpdate = new VersionUpdate(this.context);
		GameLog.logError(this, "==checkMidCpn==" + versionUpdate.checkMidCpn(), BillingSDK.DEBUG);
		if (versionUpdate.checkMidCpn())
		{
			callSso = new CallSSO(this.context, handler);
			try
			{
				callSso.prepare();
				// Returning here leaves the outcome to SsoMessageHandler; if the check fails or
				// prepare throws, control falls through and the callback fails at once with code
				// 0.
				return;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// 如果上面错误则返回错误
		this.callback.onValidationFailed(0);
	}
}
