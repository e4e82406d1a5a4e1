/*
 * Connects the YTSDKManager payment and login SDK to the host's IStvPay and ILogin interfaces.
 * onActivityCreate obtains the manager, and pay, login, game exit and the stop and resume hooks
 * all use it, so it must run first. pay forwards the order with role, server and product details
 * and relays success or the SDK's error message. Login passes the username and token on, and a
 * floating view is shown after login and on resume and removed on stop.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.game.sdk.YTSDKManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.google.gson.Gson;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;

import java.util.HashMap;
import java.util.Map;

/**
 * 燕门支付
 *
 */
public class YanMenPay implements IStvPay, ILogin {
	private IPayCallBack mPayCallback;
	private String mOrderId;
	/**
	 * Null until onActivityCreate assigns it; every method that dereferences it relies on that
	 * call order.
	 */
	public YTSDKManager sdkmanager;

	@Override
	public void logout() {
		
	}

	@Override
	public void onAppInit(Context context) {
	}

	@Override
	public void onActivityCreate(Activity activity) {
		sdkmanager = YTSDKManager.getInstance(activity);
	}

	@Override
	public void pay(Activity activity, String orderId, String totalMoney, Map<String, String> pay, IPayCallBack callback) {
		mOrderId = orderId;
		mPayCallback = callback;
		// Values are read from the pay map by key, so an absent key is passed to the SDK as null.
		String roleid = pay.get("USER_ID");
		String serverid = pay.get("SERVER_ID");
		String productname = pay.get("PRODUCT_NAME");
		String productdes = pay.get("PRODUCT_DESC");
		HashMap<String, String> param = new HashMap<>();
		param.put("outTradeNo", mOrderId);
		// totalMoney is passed through as given, with no unit conversion here, and the order id
		// travels as JSON outTradeNo.
		sdkmanager.showPay(activity, roleid, totalMoney, serverid, productname, productdes, new Gson().toJson(param), new OnPaymentListener() {
			@Override
			public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
				mPayCallback.onSDKPaySuccess(mOrderId);
			}

			@Override
			public void paymentError(PaymentErrorMsg errorMsg) {
				// The SDK's own error text becomes the failure message.
				mPayCallback.onSDKPayFailed(errorMsg.msg);
			}
		});
	}

	@Override
	public void payDone(String orderId) {
	}

	@Override
	public void onGameExit(Activity activity) {
		// The manager is recycled on game exit, but the field keeps its reference.
		sdkmanager.recycle();
	}

	@Override
	public void onActivityStop(Activity activity) {
		sdkmanager.removeFloatView();
	}

	@Override
	public void onActivityPause(Activity activity) {
	}

	@Override
	public void onActivityResume(Activity activity) {
		sdkmanager.showFloatView();
	}

	/**
	 * Replaced on each login call; the listener reports through whichever callback the latest call
	 * stored.
	 */
	private ILoginCompleted mILoginCompleted;
	@Override
	public void onLogin(Activity activity, ILoginCompleted loginCompleted) {
		mILoginCompleted = loginCompleted;
		sdkmanager.showLogin(activity, true, new OnLoginListener() {
			@Override
			public void loginSuccess(LogincallBack back) {
				String user_id = back.username;
				// The username is passed as both identifier arguments, alongside the SDK's user
				// token.
				mILoginCompleted.loginCompleted(false, user_id, user_id, back.user_token);
				sdkmanager.showFloatView();
			}

			@Override
			public void loginError(LoginErrorMsg errorMsg) {
				mILoginCompleted.loginFailed();
			}
		});
	}

	@Override
	public void initParams(GameEnum game) {
		// Each of the three known games sets its own app id; any other game leaves PaySDK.appId
		// unchanged.
		switch (game) {
		case MT2:
			PaySDK.appId = "APP00001003";
			break;
		case HT:
			PaySDK.appId = "APP00001013";
			break;
		case BBRR:
			PaySDK.appId = "APP00001002";
			break;
		default:
			break;
		}
	}

	@Override
	public void attachBaseContext(Application application, Context context) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onBackPressed() {

	}
}
