/*
 * Connects the YTSDKManager SDK to the ILogin and IStvPay interfaces. onActivityCreate fetches
 * sdkManager, and every payment, login and float-view call uses it, so that call must come first.
 * pay stores the activity, order id and callback, and its listener reports success with the stored
 * order id. A successful login shows the SDK float view. onActivityStop hides the view,
 * onActivityResume shows it again, and onGameExit recycles the manager.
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
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;
import com.lordalia.paysdk.utils.PayLog;

import java.util.Map;

public class JianGuoCDPay implements ILogin,IStvPay {

	private String mOrderId;
	private IPayCallBack mCallback;
	private ILoginCompleted mILoginCompleted;
	private Activity mActivity;
	/**
	 * This stays null until onActivityCreate runs. Calling any method that uses it before then
	 * throws NullPointerException.
	 */
	public YTSDKManager sdkManager;
	@Override
	public void onAppInit(Context baseContext) {}

	@Override
	public void onActivityCreate(Activity activity) {
		sdkManager = YTSDKManager.getInstance(activity);
	}


	@Override
	public void pay(Activity activity, String orderId, String totalMoney,
			Map<String, String> payInfos, IPayCallBack callback) {
		mActivity = activity;
		mOrderId = orderId;
		mCallback = callback;
		String roleid = payInfos.get("USER_ID");
		String serverid = payInfos.get("SERVER_ID");
		// Missing map entries reach showPay as null.
		String productname = payInfos.get("PRODUCT_NAME");
		String productdesc = payInfos.get("PRODUCT_DESC");
		// The order id travels as the attach value, and an empty string is passed in the slot just
		// before it.
		String attach = orderId;
		sdkManager.showPay(mActivity, roleid, totalMoney, serverid, productname, productdesc, "", attach, new OnPaymentListener() {
			
			@Override
			public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
				// The stored mOrderId is reported, not the data in callbackInfo, so a newer pay
				// call changes which id is reported.
				mCallback.onSDKPaySuccess(mOrderId);
			}
			
			@Override
			public void paymentError(PaymentErrorMsg errorMsg) {
				String msg = errorMsg.msg;
				PayLog.CC("paymentError:"+msg);
				// Failures pass the SDK's own message to the game unchanged.
				mCallback.onSDKPayFailed( msg);
			}
		});
	}

	@Override
	public void payDone(String orderId) {}

	@Override
	public void onActivityStop(Activity activity) {
		sdkManager.removeFloatView();
	}

	@Override
	public void onGameExit(Activity activity) {
		sdkManager.recycle();
	}

	@Override
	public void onActivityPause(Activity activity) {
		
	}

	@Override
	public void onActivityResume(Activity activity) {
		sdkManager.showFloatView();
	}

	@Override
	public void onBackPressed() {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onLogin(Activity activity,ILoginCompleted iLoginCompleted) {
		mILoginCompleted = iLoginCompleted;
		sdkManager.showLogin(activity, true, new OnLoginListener() {
			
			@Override
			public void loginSuccess(LogincallBack logincallback) {
				String user_id = logincallback.mem_id;
				String user_token = logincallback.user_token;
				PayLog.CC("loginSuccess:user_id"+user_id+",user_token:"+user_token);
				// mem_id is used for both identifier arguments, with the user token.
				mILoginCompleted.loginCompleted(false, user_id, user_id, user_token);
				// The float view is shown only after a login succeeds.
				sdkManager.showFloatView();
			}
			
			@Override
			public void loginError(LoginErrorMsg errorMsg) {
				int code = errorMsg.code;
				String msg = errorMsg.msg;
				PayLog.CC("loginError:code"+code+",msg:"+msg);
				// Only loginFailed is called, and the error code and message are only logged.
				mILoginCompleted.loginFailed();
			}
		});
	}


	@Override
	public void logout() {}

	@Override
	public void initParams(GameEnum game) {
		// Only PaySDK.appId is set. Any other game leaves it unchanged.
		switch (game) {
		case MT2:
			PaySDK.appId = "YOUR_MT2_APP_ID";
			break;
		case HT:
			PaySDK.appId = "YOUR_HT_APP_ID";
			break;
		case BBRR:
			PaySDK.appId = "YOUR_BBRR_APP_ID";
			break;
		default:
			break;
		}
	}

	@Override
	public void attachBaseContext(Application app, Context base) {}
}
