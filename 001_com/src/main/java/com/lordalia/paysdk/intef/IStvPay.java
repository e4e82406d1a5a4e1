package com.lordalia.paysdk.intef;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lordalia.paysdk.constants.GameEnum;

import java.util.Map;

/**
 * Bridge to a channel SDK. Each hook whose doc names a BaseActivity callback mirrors that callback
 * and is meant to be called from it. Login and payment report through the ILoginCompleted and
 * IPayCallBack callbacks. payInfo in pay is keyed by the names in PayInfoField.
 */
public interface IStvPay {

	/**
	 * @功能描述 : 渠道SDK初始化
	 *
	 * @返回值 : void
	 */
	public abstract void onAppInit(Context context);

	/**
	 * @功能描述 : BaseActivity.attachBaseContext(base);
	 *
	 * @返回值 : void
	 */
	public abstract void attachBaseContext(Application app, Context base);

	/**
	 * @功能描述 : BaseActivity.onCreate(savedInstanceState);
	 *
	 * @返回值 : void
	 */
	public abstract void onActivityCreate(Activity act);

	/**
	 * @功能描述 : BaseActivity.onResume()
	 *
	 * @返回值 : void
	 */
	public abstract void onActivityResume(Activity act);

	/**
	 * @功能描述 : BaseActivity.onPause();
	 *
	 * @返回值 : void
	 */
	public abstract void onActivityPause(Activity act);

	/**
	 * @功能描述 : BaseActivity.onStop(); ()
	 *
	 * @返回值 : void
	 */
	public abstract void onActivityStop(Activity act);

	/**
	 * @功能描述 : BaseActivity.onActivityResult(requestCode, resultCode, data);
	 *
	 * @返回值 : void
	 */
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * @功能描述 : SDK调用登陆
	 *
	 * @返回值 : void
	 */
	public abstract void onLogin(Activity act, final ILoginCompleted callback);

	/**
	 * @功能描述 : SDK调用支付
	 *
	 * @返回值 : void
	 */
	public abstract void pay(Activity act, String orderId, String price, Map<String, String> payInfo, IPayCallBack callback);

	/**
	 * @功能描述 : SDK调用退出游戏
	 *
	 * @返回值 : void
	 */
	public abstract void onGameExit(Activity act);

	/**
	 * @功能描述 : BaseActivity.onBackPressed();
	 *
	 * @返回值 : void
	 */
	public abstract void onBackPressed();

	/**
	 * @功能描述 : SDK调用支付结束
	 *
	 * @返回值 : void
	 */
	public abstract void payDone(final String orderId);

	/**
	 * @功能描述 : 初始化业务信息
	 *
	 * @返回值 : void
	 */
	public abstract void initParams(GameEnum type);
}
