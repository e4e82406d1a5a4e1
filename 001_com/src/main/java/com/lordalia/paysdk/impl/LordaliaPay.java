/*
 * Adapts the StvPay library to the IStvPay interface. initParams picks the app id, corp id and
 * notify URL for a game, onActivityCreate initializes StvPay with the activity, and pay builds a
 * StvPayInfo from those values plus the order map, then turns the library's result code into an
 * IPayCallBack call. CP_ID and SERVER_CALLBACK_URL are only set in initParams, so it has to run
 * before pay. The other lifecycle and login hooks have empty bodies.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lordalia.paylib.OnStvPayResultListener;
import com.lordalia.paylib.StvPay;
import com.lordalia.paylib.StvPayInfo;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;

import java.util.Map;

public class LordaliaPay implements IStvPay {

	private String CP_ID;

	private String SERVER_CALLBACK_URL;

	@Override
	public void initParams(GameEnum game) {
		// The app id goes into the static PaySDK.appId shared with other implementations; a game
		// outside these four cases leaves it and both fields unchanged, null if never set.
		switch (game) {
		case MT2:
			PaySDK.appId = "APP_ID_PLACEHOLDER_1";
			CP_ID = "CORP_ID_PLACEHOLDER";
			SERVER_CALLBACK_URL = "http://billing.publisher-a.example/api/nosdk/notify/stvpay.ashx";
			break;
		case HT:
			PaySDK.appId = "APP_ID_PLACEHOLDER_2";
			CP_ID = "CORP_ID_PLACEHOLDER";
			SERVER_CALLBACK_URL = "http://7.cn.tv.payment.publisher-a.example/paycallbacktv.api";
			break;
		case BBRR:
			PaySDK.appId = "APP_ID_PLACEHOLDER_3";
			CP_ID = "CORP_ID_PLACEHOLDER";
			SERVER_CALLBACK_URL = "http://dealserver.publisher-b.example:10036";
			break;
		case CNYXW:
			PaySDK.appId = "APP_ID_PLACEHOLDER_4";
			CP_ID = "CORP_ID_PLACEHOLDER";
			SERVER_CALLBACK_URL = "http://s1.publisher-c.example/xiaoy/PayCallback.php";
			break;
		default:
			break;
		}

	}

	@Override
	public void onAppInit(Context context) {

	}

	@Override
	public void onActivityCreate(Activity activity) {
		// The library is initialized against the activity being created, ahead of any pay call
		// made from it.
		StvPay.init(activity);
	}

	@Override
	public void attachBaseContext(Application app, Context context) {

	}

	@Override
	public void pay(Activity context, final String orderId, String mdoney, Map<String, String> map,
			final IPayCallBack callback) {
		StvPayInfo info = new StvPayInfo();
		info.setCorpId(CP_ID);
		info.setAppId(PaySDK.appId);
		info.setOutTradeNo(orderId);
		// The amount string must be a whole number, which is multiplied by 100, so "6" becomes
		// 600; a value such as "6.5" makes Integer.valueOf throw NumberFormatException.
		info.setTotalFee(Integer.valueOf(mdoney) * 100);
		// A key missing from the map yields null for that field.
		info.setAttach(map.get("BACK_INFO"));
		info.setDetail(map.get("PRODUCT_DESC"));
		info.setAppChannel(PaySDK.getChannel());
		info.setCpName(map.get("DEVELOPERS"));
		info.setBody(map.get("PRODUCT_NAME"));
		info.setNotifyUrl(SERVER_CALLBACK_URL);
		StvPay.pay(context, info, new OnStvPayResultListener() {
			// -2: cancelled, -1: failed, 0: paid
			@Override
			public void onStvpayProcessor(int stvpaycode, String msg) {
				// Cancel (-2) and failure (-1) both report failure with the library's message; any
				// other code is ignored and the callback is never called.
				switch (stvpaycode) {
				case -2:
					callback.onSDKPayFailed(msg);
					break;
				case -1:
					callback.onSDKPayFailed(msg);
					break;
				case 0:
					callback.onSDKPaySuccess(orderId);
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void payDone(String orderid) {

	}

	@Override
	public void onGameExit(Activity activity) {
	}

	@Override
	public void onActivityStop(Activity activity) {
	}

	@Override
	public void onActivityPause(Activity activity) {
	}

	@Override
	public void onActivityResume(Activity activity) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onLogin(Activity activity, final ILoginCompleted iLoginCompleted) {
	}

	@Override
	public void onBackPressed() {
	}
}
