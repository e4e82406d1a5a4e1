/*
 * Holds per-game settings for a payment channel behind the IStvPay interface. initParams writes an
 * app id into the shared static PaySDK.appId and stores a callback URL, but only for MT2. Every
 * other hook, including pay, has an empty body, so a pay call never reaches its IPayCallBack.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;

import java.util.Map;

public class TianWeiPay implements IStvPay {

	/**
	 * Null until initParams is called with MT2.
	 */
	private String SERVER_CALLBACK_URL;

	@Override
	public void initParams(GameEnum game) {
		// Any game other than MT2 leaves PaySDK.appId and SERVER_CALLBACK_URL as they were.
		switch (game) {
		case MT2:
			PaySDK.appId = "APP_ID_PLACEHOLDER_5";
			SERVER_CALLBACK_URL = "http://billingtest.publisher-a.example/api/nosdk/notify/tianwei.ashx";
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

	}

	@Override
	public void attachBaseContext(Application app, Context context) {

	}

	@Override
	public void pay(Activity context, final String orderId, String mdoney, Map<String, String> map,
			final IPayCallBack callback) {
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
