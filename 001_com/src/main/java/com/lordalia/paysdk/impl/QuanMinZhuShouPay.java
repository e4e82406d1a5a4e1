/*
 * Bridges QMGameSdk into the IStvPay and ILogin interfaces. attachBaseContext initializes the
 * plugin, and onActivityCreate starts SDK init, whose asynchronous response sets initflag, and
 * registers a user-change listener. onLogin stores the login callback that both the login response
 * and the user-change listener report to. pay refuses to run until initflag is true and keeps the
 * order id and callback in fields that its response reads later. Pause, resume and stop forward to
 * the SDK and toggle its float view, and onGameExit destroys the SDK and ends the process.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.qmzs.sdk.QMGameSdk;
import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.GameBill;
import com.qmzs.sdk.info.GameParam;
import com.qmzs.sdk.info.OrderInfo;
import com.qmzs.sdk.info.UserInfo;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;

import java.util.Map;

public class QuanMinZhuShouPay implements ILogin, IStvPay {

	/**
	 * Static, so it is shared by all instances; it stays null unless initParams received MT2, and
	 * it is passed to every GameBill.
	 */
	private static String NotifyUrl;
	/**
	 * Stays false until the init response reports 200; a 201 response sets it back to false.
	 */
	private boolean initflag;
	/**
	 * Set only by onLogin; the user-change listener checks it for null because a change can arrive
	 * before any login.
	 */
	private ILoginCompleted mILoginCompleted;
	private IPayCallBack mCallback;
	private String mOrderId;

	@Override
	public void onAppInit(Context context) {

	}

	@Override
	public void attachBaseContext(Application app, Context context) {
		QMGameSdk.getInstance().initPlugin(context);
	}

	@Override
	public void onActivityCreate(final Activity activity) {
		GameParam mGameParam = new GameParam();
		mGameParam.setOrientation(true);
		mGameParam.setAllowSwitchAccount(false);
		mGameParam.setAllowLoginOut(false);
		QMGameSdk.getInstance().init(activity, mGameParam, new IResponse<String>() {
			// 200: init succeeded, 201: init failed
			@Override
			public void onResponse(int code, String msg, String data) {
				System.out.println("msg:" + msg);
				switch (code) {
				case 200:
					// The float view opens only after a successful init; onActivityResume reopens
					// it and onActivityStop closes it.
					QMGameSdk.getInstance().openFloatView();
					initflag = true;
					break;
				case 201:
					initflag = false;
					break;
				default:
					break;
				}
			}
		});

		QMGameSdk.getInstance().setUserChangeResponse(new IResponse<UserInfo>() {
			// 300: user changed, data carries the new UserInfo
			@Override
			public void onResponse(int code, String msg, UserInfo data) {
				System.out.println("msg:" + msg);
				switch (code) {
				case 300:
					// The account id is passed for all three id arguments, the same way as in
					// onLogin.
					if (data != null && mILoginCompleted != null)
						mILoginCompleted.loginCompleted(false, data.getAccountId(), data.getAccountId(), data.getAccountId());
					break;
				}
			}
		});
	}

	@Override
	public void pay(Activity context, final String orderId, String mdoney, Map<String, String> map,
			final IPayCallBack callback) {
		// These are stored in fields rather than captured, so a second pay before the first
		// response overwrites what the first response reports.
		mOrderId = orderId;
		mCallback = callback;
		// Because init answers asynchronously, a pay made before the 200 response arrives fails
		// here.
		if (!initflag) {
			Toast.makeText(context, "SDK初始化失败", Toast.LENGTH_SHORT).show();
			// Reports a failure to the callback before returning.
			callback.onSDKPayFailed("SDK初始化失败");
			return;
		}
		// The amount is parsed as a decimal in whole units, so "6" gives 6.0; a non-numeric string
		// throws NumberFormatException.
		double money = Double.parseDouble(mdoney);
		// The order id fills both the first and fifth arguments. Missing map keys give null name
		// or description.
		GameBill bill = new GameBill(orderId, money, map.get("PRODUCT_NAME"), map.get("PRODUCT_DESC"), orderId, NotifyUrl);
		QMGameSdk.getInstance().pay(bill, new IResponse<OrderInfo>() {
			// 400: paid, 401: cancelled, 202/302/403/404/405: failed
			@Override
			public void onResponse(int code, String msg, OrderInfo data) {
				System.out.println("msg:" + msg);
				// Codes not listed here produce no callback at all.
				switch (code) {
				case 202:
				case 302:
				case 403:
				case 404:
				case 405:
					mCallback.onSDKPayFailed("支付失败");
					break;
				case 400:
					mCallback.onSDKPaySuccess(mOrderId);
					break;
				case 401:
					mCallback.onSDKPayFailed("支付取消");
					break;
				}
			}
		});
	}

	@Override
	public void payDone(String orderid) {
	}

	@Override
	public void onGameExit(final Activity activity) {
		QMGameSdk.getInstance().destroySDK(activity, new IResponse<String>() {

			@Override
			public void onResponse(int code, String msg, String data) {

				// Only code 500 finishes the activity and exits the process; any other response
				// leaves the game running.
				switch (code) {
				// SDK destroyed: close the game
				case 500:
					activity.finish();
					System.exit(0);
					break;
				}

			}
		});
	}

	@Override
	public void onActivityStop(Activity activity) {
		QMGameSdk.getInstance().closeFloatView();
	}

	@Override
	public void onActivityPause(Activity activity) {
		QMGameSdk.getInstance().onPause(activity);
	}

	@Override
	public void onActivityResume(Activity activity) {
		QMGameSdk.getInstance().onResume(activity);
		QMGameSdk.getInstance().openFloatView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onLogin(Activity activity, final ILoginCompleted iLoginCompleted) {
		mILoginCompleted = iLoginCompleted;
		QMGameSdk.getInstance().login(new IResponse<UserInfo>() {
			// 300: logged in, 202: failed, 301: cancelled
			@Override
			public void onResponse(int code, String msg, UserInfo data) {
				switch (code) {
				case 300:
					// A 300 response with null data reports neither success nor failure.
					if (data != null)
						mILoginCompleted.loginCompleted(false, data.getAccountId(), data.getAccountId(), data.getAccountId());
					break;

				// Failure (202) and cancel (301) are both reported as loginFailed.
				case 202:
					mILoginCompleted.loginFailed();
					break;

				case 301:
					mILoginCompleted.loginFailed();
					break;
				}
			}
		});
	}

	@Override
	public void logout() {
	}

	@Override
	public void initParams(GameEnum game) {
		// Only MT2 sets values; any other game leaves PaySDK.appId and NotifyUrl unchanged.
		switch (game) {
		case MT2:
			PaySDK.appId = "APP_ID_PLACEHOLDER_1";
			NotifyUrl = "http://pay.gateway-one.example/syhd-pay-gateway/mt2notifyaction_quanminzhushounotifier.action";
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {

	}

}
