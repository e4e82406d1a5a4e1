/*
 * Connects the PPSGameSDKApi TV game SDK to the IStvPay and ILogin interfaces. initParams picks a
 * game id and key for the GameEnum and sets PaySDK.appId, and onActivityCreate hands that id and
 * key to initSDK, so initParams has to run first. The init result is kept in isInit, which decides
 * whether onGameExit calls the SDK's exit. pay stores the callback and order id in fields that the
 * payment listener reads later. Login success goes to the stored ILoginCompleted, and login
 * failure closes the activity.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ppsgame.tv.sdk.PPSGameInitListener;
import com.ppsgame.tv.sdk.PPSGameLoginListener;
import com.ppsgame.tv.sdk.PPSGamePaymentListener;
import com.ppsgame.tv.sdk.PPSGameSDKApi;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;

import java.util.Map;

public class IQiYiPay implements IStvPay, ILogin{
	/**
	 * These static fields are shared by every instance. initParams writes them and
	 * onActivityCreate reads them.
	 */
	private static String GAMEID;
	private static String GAMEKEY;
	private static String NotifyUrl;
	boolean hasLogin = false;
	private IPayCallBack mCallback;
	private ILoginCompleted mILoginCompleted;
	/**
	 * This is true only after the SDK's init onSuccess has fired.
	 */
	private boolean isInit;
	private String mOrderId = "";
		
	@Override
	public void attachBaseContext(Application app, Context context) {}

	@Override
	public void onAppInit(Context context) {
	}

	@Override
	public void onActivityCreate(final Activity activity) {
		// If initParams has not run, or the game was neither MT2 nor HT, GAMEID and GAMEKEY are
		// still null here.
		PPSGameSDKApi.initSDK(activity, GAMEID, GAMEKEY, new PPSGameInitListener() {
			
			@Override
			public void onSuccess() {
				isInit = true;
				Log.e("rbj","IQiYi--->sdk初始化成功");
			}
			@Override
			public void onFail(String failMsg) {
				isInit = false;
				String msg = "初始化失败";
				// An empty or null message from the SDK keeps the default init-failure text.
				if(!TextUtils.isEmpty(failMsg)){
					msg = failMsg;
				}
				Log.e("rbj","IQiYi--->failMsg:"+msg);
			}
		});
	}
	@Override
	public void pay(Activity activity, String orderId, String totalMoney,
			Map<String, String> payInfos, IPayCallBack callback) {
		
		mCallback = callback;
		mOrderId = orderId;
		commenPay(activity,  orderId,  totalMoney,
				 payInfos,  callback);
	}
	private void commenPay(Activity activity, String orderId, String totalMoney,
			Map<String, String> payInfos, IPayCallBack callback){
		// A missing SERVER_ID or USER_ID entry is passed to the SDK as null.
		String serverId = payInfos.get("SERVER_ID");
		String userId = payInfos.get("USER_ID");
		// totalMoney must be a whole-number string. A value such as "6.00" throws
		// NumberFormatException before the SDK is called.
		int money = Integer.parseInt(totalMoney);
		String assetName = "钻石";
		// Each unit of money gives ten units of the fixed asset. For example, totalMoney "6" gives
		// money 6 and rate 60.
		int rate = money*10;
		String callBackInfo = orderId;
		PPSGameSDKApi.ppsPayment(activity, serverId, userId,  money,assetName, rate, callBackInfo, new PPSGamePaymentListener() {
			
			public void onSuccess(String info, int tradeAmount) {
				Log.e("rbj","IQiYi--->pay:onSuccess");
				// The listener reports the mOrderId field, not the orderId argument, so a newer
				// pay call replaces the id that gets reported.
				mCallback.onSDKPaySuccess(mOrderId);
			}
			public void onFail(String failMsg) {
				Log.e("rbj","IQiYi--->pay:onFail");
				mCallback.onSDKPayFailed(failMsg);
			}
			public void onCancel() {
				Log.e("rbj","IQiYi--->pay:onCancel");
				// Cancelling is reported through the failure path with a fixed message.
				mCallback.onSDKPayFailed("支付被取消");
			}
		});
	}
	@Override
	public void payDone(String orderId) {}

	@Override
	public void onActivityStop(Activity activity) {}

	
	@Override
	public void onGameExit(Activity activity) {
		if(isInit){
			PPSGameSDKApi.ppsExitGame(activity);
		}
	}
	@Override
	public void onActivityPause(Activity activity) {}

	@Override
	public void onActivityResume(Activity activity) {}

	@Override
	public void onBackPressed() {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onLogin(Activity activity,ILoginCompleted iLoginCompleted) {
		login(activity);
		this.mILoginCompleted = iLoginCompleted;
	}
	@Override
	public void logout() {
	}

	@Override
	public void initParams(GameEnum game) {
		// Any other game leaves the earlier static values as they were.
		switch (game) {
		case MT2:
			PaySDK.appId = "YOUR_MT2_APP_ID";
			GAMEID="YOUR_MT2_GAME_ID";
			GAMEKEY="YOUR_MT2_GAME_KEY";
			NotifyUrl = "http://pay.gateway.example/syhd-pay-gateway/mt2notifyaction_iqiyinotifier.action";
			break;
		case HT:
			PaySDK.appId = "YOUR_HT_APP_ID";
			GAMEID="YOUR_HT_GAME_ID";
			GAMEKEY="YOUR_HT_GAME_KEY";
			break;
		default:
			break;
		}
	}
	private void login(final Activity ac){
		final Activity aty = ac;
		PPSGameSDKApi.ppsLogin(aty, new PPSGameLoginListener() {
			@Override
			public void onSuccess(String userId, String timestamp, String token) {
				hasLogin = true;
				 Toast.makeText(aty, userId+"登录成功", Toast.LENGTH_SHORT).show();
				 // userId is passed as both identifier arguments, and the token comes straight
				 // from the SDK.
				 mILoginCompleted.loginCompleted(false, userId, userId, token);
			}
			
			@Override
			public void onFail(String failMsg) {
				hasLogin = false;
				Toast.makeText(aty, "账号登陆失败,游戏正常退出！",  Toast.LENGTH_SHORT).show();
				// On failure the activity is finished and ILoginCompleted is never called.
				aty.finish();
			}
		});
	}
}
