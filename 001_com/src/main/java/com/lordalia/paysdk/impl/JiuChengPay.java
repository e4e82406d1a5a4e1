/*
 * Handles payment with no vendor SDK. pay starts a payment activity through an implicit intent
 * action, and the outcome comes back as broadcasts caught by mGetServiceMessge. onAppInit
 * registers that receiver, so it must run before pay or no result arrives. initParams fills
 * PARTNER_ID and the notify URL that pay puts into the intent. The receiver reports to the
 * mIPayCallBack and mOrderId fields that the latest pay call stored.
 */
package com.lordalia.paysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.lordalia.paysdk.intef.ILoginCompleted;
import com.lordalia.paysdk.intef.IPayCallBack;
import com.lordalia.paysdk.intef.IStvPay;
import com.lordalia.paysdk.utils.PayLog;

import java.util.Map;

public class JiuChengPay implements IStvPay {
	private static final String TAG = "JiuChengPay";
	private String PARTNER_ID;
	private String SERVER_CALLBACK_URL;
	/**
	 * While this is empty no pay has started, and the receiver will not report success.
	 */
	private String mOrderId = "";
	private Context mContext;
	private IPayCallBack mIPayCallBack;
  
	@Override
	public void attachBaseContext(Application app, Context context) {}

	@Override
	public void onAppInit(Context baseContext) {
		this.mContext = baseContext;
		// The receiver is registered on the context passed to onAppInit.
		registerReceiver();
	}

	@Override
	public void onActivityCreate(Activity activity) {}

	@Override
	public void pay(Activity activity, String orderId, String totalMoney,
			Map<String, String> payInfos, IPayCallBack callback) {
		mOrderId = orderId;
		mIPayCallBack = callback;
		 Intent intent = new Intent(); 
		 intent.putExtra("partnerId",PARTNER_ID);
		 // Each extra comes from a payInfos entry, and a missing entry is sent as null. The
		 // subject comes from the DEVELOPERS entry.
		 intent.putExtra("productId",payInfos.get("PRODUCT_ID"));
		 intent.putExtra("subject",payInfos.get("DEVELOPERS"));
		 intent.putExtra("total_fee",totalMoney);
		 intent.putExtra("gameName",payInfos.get("APP_NAME"));
		 intent.putExtra("productName",payInfos.get("PRODUCT_NAME"));
		 intent.putExtra("body",payInfos.get("PRODUCT_DESC"));
		 intent.putExtra("partnerOrderId",orderId);
		 intent.putExtra("notifyUrl",SERVER_CALLBACK_URL);
	        // Float.parseFloat is used only for this log. A non-numeric totalMoney still throws
	        // NumberFormatException here, before the activity starts, while the intent carries the
	        // original string.
	        PayLog.zz(TAG, "---------partnerId=" + PARTNER_ID + ", productId=" + payInfos.get("PRODUCT_ID") + ", subject=" + payInfos.get("DEVELOPERS")
	                + ", total_fee=" + Float.parseFloat(totalMoney) + ", gameName=" + payInfos.get("APP_NAME") + ", productName=" + payInfos.get("PRODUCT_NAME") + ", body = " + payInfos.get("PRODUCT_DESC") 
	                + ", partnerOrderId = " + orderId +",notifyUrl = "+SERVER_CALLBACK_URL);
		 // The target is found only by this action and the default category. If no installed
		 // activity matches, startActivity throws ActivityNotFoundException.
		 intent.setAction("com.example.payment.activity.PaymentWindowActivity");  
		 intent.addCategory(Intent.CATEGORY_DEFAULT);  
		 intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		 activity.startActivity(intent);
	}

	@Override
	public void payDone(String orderId) {}
	
	
	private void registerReceiver(){
		IntentFilter intentFilter = new IntentFilter();  
	    // Four actions are registered. The receiver turns only two of them into callbacks.
	    intentFilter.addAction("GET_RESULT_CODE_TRUE");  
	    intentFilter.addAction("FUN_BOX_RESULT_CODE");  
	    intentFilter.addAction("SEND_ORDER_ID");
	    intentFilter.addAction("FUNBOX_PAYMENT_FINISH_TRUE");  
	    mContext.registerReceiver(mGetServiceMessge, intentFilter);
	}

	@Override
	public void onActivityStop(Activity activity) {}

	@Override
	public void onGameExit(Activity activity) {}

	@Override
	public void onActivityPause(Activity activity) {
		
	}

	@Override
	public void onActivityResume(Activity activity) {
	}

	@Override
	public void onBackPressed() {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	
	@Override
	public void onLogin(Activity activity,ILoginCompleted iLoginCompleted) {
	}
	
	public BroadcastReceiver mGetServiceMessge = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			PayLog.zz(TAG, "mGetServiceMessge onReceive action = "+action);
			// SEND_ORDER_ID and FUN_BOX_RESULT_CODE are only logged and have no further effect.
			if("SEND_ORDER_ID".equals(action)){
				
			} else if("FUN_BOX_RESULT_CODE".equals(action)){
				
			}else if("GET_RESULT_CODE_TRUE".equals(action)){
				// If the "boolean" extra is missing it reads as false, so the failure branch runs.
				boolean result = intent.getBooleanExtra("boolean", false);
				if(result){
					String partnerId = intent.getStringExtra("partnerId");
					String productId = intent.getStringExtra("productId");
					PayLog.zz(TAG, " true ");
					// Success is reported only if pay has already stored a callback and a
					// non-empty order id.
					if(mIPayCallBack!=null&&(!TextUtils.isEmpty(mOrderId))){
						mIPayCallBack.onSDKPaySuccess(mOrderId);
					}
				} else {
					String reason = intent.getStringExtra("reason");
					// A failure with no reason extra produces no callback, so the game is never
					// told.
					if(mIPayCallBack!=null&&(!TextUtils.isEmpty(reason))){
						mIPayCallBack.onSDKPayFailed(reason);
						PayLog.zz(TAG, " false reason = "+reason);
						
					}
				}
			}else if("FUNBOX_PAYMENT_FINISH_TRUE".equals(action)){
				if(mIPayCallBack!=null&&(!TextUtils.isEmpty(action))){
					// A finish broadcast is reported as a failure, with the action name as the
					// message.
					mIPayCallBack.onSDKPayFailed(action);
				}
			}
				
		}
		
	};

	@Override
	public void initParams(GameEnum game) {
		// PaySDK.appId is set to the partner id. Any other game leaves PARTNER_ID and
		// SERVER_CALLBACK_URL null, and pay sends those nulls.
		switch (game) {
		case MT2:
			PARTNER_ID="YOUR_MT2_PARTNER_ID";
			PaySDK.appId=PARTNER_ID;
	        SERVER_CALLBACK_URL="http://billing.partner.example/api/nosdk/notify/funbox.ashx";
			break;
		case HT:
			PARTNER_ID="YOUR_HT_PARTNER_ID";
			PaySDK.appId=PARTNER_ID;
	        SERVER_CALLBACK_URL="http://pay.gateway.example/syhd-pay-gateway/titanNotifyAction_zteNotifier.action";
			break;
		case BBRR:
			PARTNER_ID="YOUR_BBRR_PARTNER_ID";
			PaySDK.appId=PARTNER_ID;
	        SERVER_CALLBACK_URL="http://pay.gateway.example/syhd-pay-gateway/blazbluenotifyaction_jiuchengnotifier.action";
			break;
		default:
			break;
		}
		
	}

}
