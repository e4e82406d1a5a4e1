/*
 * Connects the iFlytek UBP library to the host's IStvPay and ILogin interfaces for two setup steps
 * and a payment. onAppInit runs the UBP prepare step and onActivityCreate runs pay-controller
 * init. Each step reports its success or failure into a shared PayStatus, and init also stores the
 * user id. pay goes ahead only when PayStatus allows it, then sends the order, price in cents, fee
 * code and notify URL to UBP. onGameExit releases the pay controller.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iflytek.pay.SDKPayType;
import com.iflytek.pay.ubp.commonutils.log.Logger;
import com.iflytek.pay.ubp.commonutils.phone.NetWorkUtil;
import com.iflytek.pay.ubp.commonutils.phone.PhoneUtil;
import com.iflytek.pay.ubpcallback.IInitCallback;
import com.iflytek.pay.ubpcallback.IPayCallback;
import com.iflytek.pay.ubpcallback.IPrepareCallback;
import com.iflytek.pay.utils.ParamsUtils;
import com.iflytek.ubplib.UBP;
import com.iflytek.ubplib.model.SDKParams;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;
import com.lordalia.paysdk.kdxf.PayStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * 讯飞语点支付
 *
 */
public class XunFeiYuDianPay implements IStvPay, ILogin {
	/**
	 * Records the outcome of prepare through appInit and of init through payInit; pay consults
	 * canPay before doing anything else.
	 */
	private PayStatus payStatus = new PayStatus();
	private String userId;
	private IPayCallBack mIPayCallBack;
	/**
	 * Set only by initParams for MT2; for every other game it stays null and is passed as the
	 * notify URL.
	 */
	private String SERVER_CALLBACK_URL;
	private String mOrderId = "";

	@Override
	public void onAppInit(final Context ctx) {
		UBP.init(ctx);
		UBP.setDebug(true);
		SDKParams params = new SDKParams().setContext(ctx);
		// Prepare runs at application start with the plain context, and its result goes to
		// payStatus.appInit.
		UBP.getPrepareCtrl(SDKPayType.P_SDK_Sole).prepare(params.build(), new IPrepareCallback() {

			@Override
			public void onSuccess(Map<String, Object> paramMap) {
				payStatus.appInit(true);
			}

			@Override
			public void onFailed(Map<String, Object> paramMap) {
				payStatus.appInit(false);
			}
		});
	}

	@Override
	public void onActivityCreate(Activity activity) {
		Logger.logFlag = true;
		SDKParams params = new SDKParams().setContext(activity);
		// On success, the user id falls back to the device unique id when UBP returns an empty
		// one.
		UBP.getPayCtrl(SDKPayType.P_SDK_Sole).init(params.build(), new IInitCallback() {

			@Override
			public void onSuccess(Map<String, Object> paramMap) {
				payStatus.payInit(true);
				userId = ParamsUtils.getUserId(paramMap);
				if (TextUtils.isEmpty(userId)) {
					userId = PhoneUtil.getDeviceUniqueId();
				}
				Logger.log().d("userId:" + userId);
			}

			@Override
			public void onFailed(Map<String, Object> paramMap) {
				Logger.log().e("init Failed:" + paramMap);
				payStatus.payInit(false);
			}
		});
	}

	@Override
	public void pay(Activity activity, String orderId, String money, Map<String, String> payInfos,
			IPayCallBack iPayCallBack) {
		// The stored order id and callback change only when the payment proceeds; a refused call
		// leaves them untouched.
		if (payStatus.canPay()) {
			mOrderId = orderId;
			mIPayCallBack = iPayCallBack;
			// Here the custom field carries the bare order id rather than a JSON object.
			SDKParams params = new SDKParams().setActivity(activity).setUserId(userId).setCustom(orderId);
			// Non-MT2 games and unmapped amounts produce an empty fee code, which is passed
			// through unchecked.
			params.setFeecodeId(getFeecodeId(money));

		HashMap<String, String> extendMap = new HashMap<>();
		extendMap.put("trade_type", "NATIVE");
		extendMap.put("spbill_create_ip", NetWorkUtil.getIpv4());
		Gson gson = new Gson();
		params.setFeeExtend(gson.toJson(extendMap));
		// Converts a whole-yuan amount to cents, e.g. "30" becomes 3000; a non-integer amount
		// makes parseInt throw.
		params.setPayPrice(Integer.parseInt(money) * 100);
		params.setNotifyUrl(SERVER_CALLBACK_URL);

		// Failure and cancel report different messages, and both are logged with the UBP result
		// map.
		UBP.getPayCtrl(SDKPayType.P_SDK_Sole).pay(params.build(), new IPayCallback() {
			@Override
			public void onSuccess(Map<String, Object> map) {
				Logger.log().e("pay success:" + map);
				mIPayCallBack.onSDKPaySuccess(mOrderId);

			}

			@Override
			public void onFailed(Map<String, Object> map) {
				Logger.log().e("pay failed:" + map);
				mIPayCallBack.onSDKPayFailed("支付失败");
			}

			@Override
			public void onCancel(Map<String, Object> map) {
				Logger.log().e("pay cancel:" + map);
				mIPayCallBack.onSDKPayFailed("支付取消");
			}
		});
	} else {
		// Reports straight to the argument callback, because mIPayCallBack may still hold an older
		// payment's callback.
		iPayCallBack.onSDKPayFailed("创建订单失败");
	}
	}

	@Override
	public void payDone(String orderId) {
	}

	@Override
	public void onGameExit(Activity activity) {
		// The pay controller is released on game exit with an empty parameter set.
		UBP.getPayCtrl(SDKPayType.P_SDK_Sole).release(ParamsUtils.createEmptyParams());

	}

	@Override
	public void onActivityPause(Activity activity) {
	}

	@Override
	public void onActivityResume(Activity activity) {

	}

	@Override
	public void onLogin(Activity activity, ILoginCompleted loginCompleted) {
	}

	@Override
	public void initParams(GameEnum game) {
		// Only MT2 sets both the app id and the server callback URL; the other cases change
		// nothing.
		switch (game) {
		case MT2:
			PaySDK.appId = "APP00001003";
			SERVER_CALLBACK_URL = "http://pay.paygateway.example/syhd-pay-gateway/mt2notifyaction_xunfeiyudiannotifier.action";
			break;
		case HT:
			break;
		case BBRR:
			break;
		default:
			break;
		}
	}

	@Override
	public void logout() {
	}

	/**
	 * Maps an integer amount to a fee code for MT2 only; for example, "648" gives "10_7_7" and
	 * "998" gives "10_7_8". Any other amount or game returns "".
	 */
	private String getFeecodeId(String money) {
		int tmpMoney = Integer.parseInt(money);
		String numId = "";
		GameEnum game = PaySDK.getGame();
		if (game == GameEnum.MT2) {
			switch (tmpMoney) {
			case 1:
				numId = "10_7_1";
				break;
			case 6:
				numId = "10_7_2";
				break;
			case 30:
				numId = "10_7_3";
				break;
			case 98:
				numId = "10_7_4";
				break;
			case 198:
				numId = "10_7_5";
				break;
			case 328:
				numId = "10_7_6";
				break;
			case 648:
				numId = "10_7_7";
				break;
			case 998:
				numId = "10_7_8";
				break;

			default:
				break;
			}
		}
		return numId;
	}

	@Override
	public void attachBaseContext(Application application, Context context) {
	}

	@Override
	public void onActivityStop(Activity activity) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onBackPressed() {
		
	}
}
