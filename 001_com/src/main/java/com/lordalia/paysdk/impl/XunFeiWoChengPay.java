/*
 * Adapts the iFlytek UBP payment library to the host's IStvPay and ILogin interfaces. onAppInit
 * and attachBaseContext pass application start-up into UBP, and onActivityPause and
 * onActivityResume pass activity events on. onActivityCreate initialises the pay controller, which
 * records the user id and sets the readiness flag. pay checks that flag, builds SDKParams from the
 * order, a price in cents and a fee code chosen by game and amount, then reports the outcome to
 * the IPayCallBack stored in a field. The init callback must succeed before any pay call can go
 * through.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.iflytek.pay.SDKPayType;
import com.iflytek.pay.ubp.commonutils.phone.NetWorkUtil;
import com.iflytek.pay.ubp.commonutils.phone.PhoneUtil;
import com.iflytek.pay.ubp.commonutils.string.StringUtil;
import com.iflytek.pay.ubpcallback.IInitCallback;
import com.iflytek.pay.ubpcallback.IPayCallback;
import com.iflytek.pay.utils.ParamsUtils;
import com.iflytek.ubplib.UBP;
import com.iflytek.ubplib.model.SDKParams;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILogin;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;
import com.lordalia.paysdk.kdxf.ParamEntity;

import java.util.HashMap;
import java.util.Map;

public class XunFeiWoChengPay implements ILogin, IStvPay {
	private String mOrderId;
	/**
	 * Stays false until the UBP init callback reports success; pay refuses every call while it is
	 * false.
	 */
	private boolean payPrepared = false;
	private String productId;
	/**
	 * Replaced on each pay call, so the UBP callbacks report through whichever callback and order
	 * id the latest call stored.
	 */
	private IPayCallBack mCallback;
	/**
	 * Comes from the UBP init result, or from the device unique id when that result is blank.
	 */
	private String userId;

	@Override
	public void onAppInit(Context ctx) {
		UBP.init(ctx);
		UBP.setDebug(true);
		UBP.getAppCtrl().onCreate();
	}

	@Override
	public void onActivityCreate(Activity activity) {
		// Init is called with null params, and its outcome only updates userId and payPrepared.
		UBP.getPayCtrl(SDKPayType.P_SDK_Sole).init(null, new IInitCallback() {

			@Override
			public void onSuccess(Map<String, Object> paramMap) {
				userId = ParamsUtils.getUserId(paramMap);
				if (StringUtil.isBlank(userId))
					userId = PhoneUtil.getDeviceUniqueId();
				payPrepared = true;
			}

			@Override
			public void onFailed(Map<String, Object> paramMap) {
				payPrepared = false;
			}
		});
	}

	@Override
	public void pay(final Activity activity, final String orderId, final String PRICE, Map<String, String> payEntity,
			final IPayCallBack callback) {
		// These fields are assigned before the readiness check, so a refused call still replaces
		// the stored order id and callback.
		productId = payEntity.get("PRODUCT_ID");
		mOrderId = orderId;
		mCallback = callback;
		// getPrice and getFeecodeId both call Integer.parseInt on PRICE, so a non-integer price
		// throws here, before the readiness check runs.
		ParamEntity paramEntity = new ParamEntity(payEntity.get("PRODUCT_NAME"), getPrice(PRICE),
				getFeecodeId(PRICE, productId));
		if (!payPrepared) {
			Toast.makeText(activity, "计费失败，初始化失败", Toast.LENGTH_LONG).show();
			callback.onSDKPayFailed("计费失败，初始化失败");
			return;
		}

		// Rejects an empty name, a non-positive price or an empty fee code. An amount with no
		// fee-code mapping yields "" and stops here after the toast.
		if (paramEntity == null || StringUtil.isEmpty(paramEntity.propName) || paramEntity.propPrice <= 0
				|| StringUtil.isEmpty(paramEntity.feeCode)) {
			Toast.makeText(activity, "计费失败，传入参数错误", Toast.LENGTH_LONG).show();
			return;
		}

		// Sends the order id as outTradeNo plus a channel tag, serialised to JSON as the custom
		// field.
		HashMap<String, String> customMap = new HashMap<>();
		customMap.put("outTradeNo", mOrderId);
		customMap.put("appChannel", "xunfeiwocheng");

		SDKParams builder = new SDKParams().setActivity(activity).setUserId(userId);

		// Sends trade_type NATIVE and the device IPv4 address as JSON in the fee-extend field.
		HashMap<String, String> extendMap = new HashMap<>();
		extendMap.put("trade_type", "NATIVE");
		extendMap.put("spbill_create_ip", NetWorkUtil.getIpv4());

		Gson gson = new Gson();
		builder.setFeeExtend(gson.toJson(extendMap));

		builder.setFeecodeId(paramEntity.feeCode);
		builder.setKeyValue("propName", paramEntity.propName);
		builder.setKeyValue("propPrice", paramEntity.propPrice);
		builder.setCustom(new Gson().toJson(customMap));
		// The failure and cancel outcomes both report the same message, so the caller cannot tell
		// them apart.
		UBP.getPayCtrl(SDKPayType.P_SDK_Sole).pay(builder.build(), new IPayCallback() {
			@Override
			public void onSuccess(Map<String, Object> map) {
				mCallback.onSDKPaySuccess(mOrderId);
			}

			@Override
			public void onFailed(Map<String, Object> map) {
				mCallback.onSDKPayFailed("支付失败");
			}

			@Override
			public void onCancel(Map<String, Object> map) {
				mCallback.onSDKPayFailed("支付失败");
			}
		});
	}

	@Override
	public void payDone(String orderId) {
	}

	@Override
	public void onGameExit(Activity activity) {
	}

	@Override
	public void onActivityPause(Activity activity) {
		UBP.getActivityCtrl().onPause(activity);
	}

	@Override
	public void onActivityResume(Activity activity) {
		UBP.getActivityCtrl().onResume(activity);
	}

	@Override
	public void onLogin(Activity activity, ILoginCompleted loginCompleted) {
	}

	@Override
	public void initParams(GameEnum game) {
		// Only MT2 and HT set PaySDK.appId; BBRR and any other game leave it unchanged.
		switch (game) {
		case MT2:
			PaySDK.appId = "APP00001003";
			break;
		case HT:
			PaySDK.appId = "APP00001013";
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

	@Override
	public void attachBaseContext(Application application, Context base) {
		UBP.getAppCtrl().attachBaseContext(application, base);
	}

	/**
	 * Turns a whole-yuan string into cents, e.g. "6" becomes 600; a value such as "6.5" makes
	 * parseInt throw.
	 */
	private int getPrice(String money) {
		int tmpMoney = Integer.parseInt(money);
		return tmpMoney * 100;
	}

	/**
	 * Looks up a fee code by PaySDK.getGame() and integer amount, and some amounts also depend on
	 * productId. For example, HT with "68" and product "49148" gives "7_5_15", and MT2 with "30"
	 * gives "7_7_3". An unmapped amount, or any other game, returns "".
	 */
	private String getFeecodeId(String money, String productId) {
		int tmpMoney = Integer.parseInt(money);
		String numId = "";
		GameEnum game = PaySDK.getGame();
		if (game == GameEnum.HT) {
			switch (tmpMoney) {
			case 6:
				// equalsIgnoreCase is called on productId, so the 6, 68, 98 and 128 branches
				// require a non-null PRODUCT_ID.
				if (productId.equalsIgnoreCase("titan_cnlocojoy_10031"))
					numId = "7_5_2";
				else
					numId = "7_5_1";
				break;
			case 12:
				numId = "7_5_12";
				break;
			case 25:
				numId = "7_5_10";
				break;
			case 30:
				numId = "7_5_3";
				break;
			case 35:
				numId = "7_5_14";
				break;
			case 50:
				numId = "7_5_4";
				break;
			case 68:
				if (productId.equalsIgnoreCase("49146"))
					numId = "7_5_13";
				else if (productId.equalsIgnoreCase("49148"))
					numId = "7_5_15";
				else
					numId = "7_5_18";
				break;
			case 98:
				if (productId.equalsIgnoreCase("titan_cnlocojoy_10033"))
					numId = "7_5_5";
				else
					numId = "7_5_17";
				break;
			case 128:
				if (productId.equalsIgnoreCase("49149"))
					numId = "7_5_16";
				else
					numId = "7_5_20";
				break;
			case 163:
				numId = "7_5_11";
				break;
			case 198:
				numId = "7_5_6";
				break;
			case 258:
				numId = "7_5_19";
				break;
			case 328:
				numId = "7_5_7";
				break;
			default:
				break;
			}
		} else if (game == GameEnum.MT2) {
			switch (tmpMoney) {
			case 1:
				numId = "7_7_1";
				break;
			case 6:
				numId = "7_7_2";
				break;
			case 30:
				numId = "7_7_3";
				break;
			case 98:
				numId = "7_7_4";
				break;
			case 198:
				numId = "7_7_5";
				break;
			case 328:
				numId = "7_7_6";
				break;
			case 648:
				numId = "7_7_7";
				break;
			case 988:
				numId = "7_7_8";
				break;

			default:
				break;
			}
		}
		return numId;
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
