/*
 * Builds signed parameter maps for creating payment orders and querying payment results, from a
 * pay description carried in an Intent. getOrderInfo reads "payType" and sends the Serializable
 * extra to the WeChat builder, the Alipay builder or both. Each map holds account, businessID,
 * timeStamp, requestObject and digest. The digest is the 32-character MD5 hex of account +
 * timeStamp + password + businessID + requestObject, so the digest must be computed over the exact
 * requestObject text that is sent. As a side effect, getOrderInfo overwrites the static fields
 * mMoney, mAliQueryCallBack and mWechatQueryCallBack. Code that reads those fields depends on
 * getOrderInfo having run first, and each call replaces the previous values.
 */
package com.talletia.pay.util;

import android.content.Intent;

import com.talletia.pay.Alipay;
import com.talletia.pay.BasePay;
import com.talletia.pay.EciticPay;
import com.talletia.pay.MultiPay;
import com.talletia.pay.UnionPay;
import com.talletia.pay.WeChatPay;
import com.talletia.pay.main.Comm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pay util
 */
public class PayUtils {
	public static final String TAG = PayUtils.class.getCanonicalName();
	/**
	 * Holds the transaction amount parsed with Integer.parseInt from txnAmt, e.g. "100" becomes
	 * 100. A non-integer string throws NumberFormatException out of the builders.
	 */
	public static int mMoney = 0;
	/** 支付宝支付结果查询参数 */
	public static HashMap<String, String> mAliQueryCallBack = null;
	/** 微信支付结果查询参数 */
	public static HashMap<String, String> mWechatQueryCallBack = null;
	/**
	 * 根据传进来的intent构造订单，如果错误，return null
	 * 
	 * @param intent
	 * @return
	 */
	public static List<HashMap<String, String>> getOrderInfo(Intent intent) {
		// A missing "payType" extra gives -1, and the method returns null at once.
		int payType = intent.getIntExtra("payType", -1);
		List<HashMap<String, String>> request = null;
		if (payType == -1) {
			return request;
		}
		request = new ArrayList<HashMap<String, String>>();
		// A payType that is none of the three Comm types leaves the list empty, and the size check
		// below turns it into null.
		if (payType == Comm.TYPE_WECHATPAY) {
			// 微信
			LogUtils.d(TAG, "type :" + payType + " ,微信");
			WeChatPay info = (WeChatPay) intent.getSerializableExtra("WeChatPay");
			HashMap<String, String> map = getOrderByWeiChat(info);
			request.add(map);
			// true keeps the order id unchanged, because a single WeChat order uses the plain id.
			mWechatQueryCallBack = getCallbackUrlByWeiChat(info, true);

		} else if (payType == Comm.TYPE_ALIPAY) {
			// 支付宝
			LogUtils.d(TAG, "type :" + payType + " ,支付宝");
			Alipay info = (Alipay) intent.getSerializableExtra("Alipay");
			HashMap<String, String> map = getOrderByAliPay(info);
			request.add(map);
			mAliQueryCallBack = getCallbackUrlByAliPay(info);
		} else if (payType == Comm.TYPE_MULTIPAY) {
			// 同时支付
			LogUtils.d(TAG, "type :" + payType + " ,Multipay");
			MultiPay allInfo = (MultiPay) intent.getSerializableExtra("MultiPay");
			request.addAll(getMultiPayOrder(allInfo));
			// false appends "wx" to the query's order id. This matches wxOrderId in
			// getMultiPayOrder: order "A1" is created and queried as "A1wx". Both places must
			// change together.
			mWechatQueryCallBack =getCallbackUrlByWeiChat(allInfo, false);
			// The Alipay query uses the unsuffixed order id, the same id the Alipay request was
			// created with.
			mAliQueryCallBack= getCallbackUrlByAliPay(allInfo);
		}
		if (request.size() <= 0)
			request = null;
		return request;
	}

	/**
	 * 得到同时支付的订单
	 * 
	 * @param allInfo
	 * @return [alipay ,wechat] 第一个元素默认为支付宝，第二个元素默认为微信
	 */
	private static List<HashMap<String, String>> getMultiPayOrder(MultiPay allInfo) {
		// Alipay is added first and WeChat second. If one block throws JSONException, that map is
		// skipped, so the list can hold a single entry at index 0.
		List<HashMap<String, String>> maps = new ArrayList<HashMap<String, String>>();

		HashMap<String, String> map = new HashMap<String, String>();
		HashMap<String, String> wxMap = new HashMap<String, String>();
		mMoney = Integer.parseInt(allInfo.getmTxnAmt());
		map.put("account", allInfo.getmAccount());
		map.put("businessID", "aliPayQrCodePay");
		map.put("timeStamp", allInfo.getmTimeStamp());

		wxMap.put("account", allInfo.getmAccount());
		wxMap.put("businessID", "wxPayFrontTrans");
		wxMap.put("timeStamp", allInfo.getmTimeStamp());
		try {
			// alipay 获取订单
			JSONObject jsonobj = new JSONObject();
			jsonobj.put("orderId", allInfo.getmOrderId());
			jsonobj.put("merchantCode", allInfo.getmMerchantCode());
			jsonobj.put("txnAmt", allInfo.getmTxnAmt());
			jsonobj.put("backUrl", allInfo.getmAliBackUrl());
			jsonobj.put("reqReserved", allInfo.getmReqReserved());
			jsonobj.put("sku", allInfo.getmSku());

			String requestObject = jsonobj.toString();
			// The Alipay signature uses businessID "aliPayQrCodePay", the same value placed in the
			// map.
			String digest = Utils.Md5(allInfo.getmAccount() + allInfo.getmTimeStamp() + allInfo.getmPassword() + "aliPayQrCodePay"
					+ requestObject, 32);

			LogUtils.d(TAG, "alipay get order  requestObject ===>" + requestObject);
			map.put("digest", digest);
			map.put("requestObject", requestObject);
			maps.add(map);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both requests share the same base order id, so the WeChat one gets a "wx" suffix to keep
		// the two order ids distinct.
		String wxOrderId = allInfo.getmOrderId() + "wx";

		try {
			JSONObject object = new JSONObject();
			object.put("merchantCode", allInfo.getmMerchantCode());
			object.put("orderId", wxOrderId);
			object.put("txnAmt", allInfo.getmTxnAmt());
			object.put("exterInvokeIp", allInfo.getmExterInvokeIp());
			object.put("body", allInfo.getmBody());
			object.put("productId", allInfo.getmProductId());
			object.put("backUrl", allInfo.getmWxBackUrl());
			object.put("reqReserved", allInfo.getmReqReserved());

			String requestObject = object.toString();
			LogUtils.d(TAG, "wechatPay get order  requestObject ===>" + requestObject);
			// Signed with "wxPayFrontTrans" over the suffixed requestObject, so the digest matches
			// the text placed in wxMap.
			String wxDigest = Utils.Md5(allInfo.getmAccount() + allInfo.getmTimeStamp() + allInfo.getmPassword() + "wxPayFrontTrans" + requestObject,
					32);
			wxMap.put("digest", wxDigest);
			wxMap.put("requestObject", requestObject);
			maps.add(wxMap);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return maps;

	}

	/**
	 * 微信
	 * 
	 * @param binfo
	 * @return
	 */
	private static HashMap<String, String> getOrderByWeiChat(BasePay binfo) {
		// The cast assumes the caller passed a WeChatPay; any other BasePay throws
		// ClassCastException.
		WeChatPay info = (WeChatPay) binfo;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("account", info.getmAccount());
		map.put("businessID", "wxPayFrontTrans");
		map.put("timeStamp", info.getmTimeStamp());
		mMoney = Integer.parseInt(info.getmTxnAmt());

		String requestObject;
		try {
			// Passing null makes getWXJsonObj use the order id from info itself.
			requestObject = getWXJsonObj(info, null);
			LogUtils.d(TAG, "wechatPay get order  requestObject ===>" + requestObject);
			String digest = Utils.Md5(info.getmAccount() + info.getmTimeStamp() + info.getmPassword() + "wxPayFrontTrans" + requestObject, 32);
			LogUtils.d(TAG, "wechatPay get order digest ==>" + digest);

			map.put("digest", digest);
			map.put("requestObject", requestObject);
		} catch (JSONException e) {
			e.printStackTrace();
			// On a JSON failure the whole map becomes null instead of being returned without a
			// digest.
			map = null;
		}

		return map;
	}

	/**
	 * 银联
	 * 
	 * @param info
	 * @return
	 */
	@SuppressWarnings("unused")
	private static HashMap<String, String> getOrderByUnionPay(UnionPay info) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("account", info.getmAccount());
		map.put("businessID", "unionPayFrontTrans");
		map.put("timeStamp", info.getmTimeStamp());
		// The request text is built by concatenation with single-quoted values. The digest is
		// taken over this exact string.
		String requestObject = "{'merchantCode':'" + info.getmMerchantCode() + "','orderId':'" + info.getmOrderId() + "','txnAmt':'"
				+ info.getmTxnAmt() + "','frontUrl':'" + info.getmFrontUrl() + "','backUrl':'" + info.getmBackUrl() + "','txnTime':'"
				+ info.getmTxnTime() + "'}";
		System.err.println("requestObject ===>" + requestObject);
		String digest = Utils.Md5(info.getmAccount() + info.getmTimeStamp() + info.getmPassword() + "unionPayFrontTrans" + requestObject, 32);
		System.out.println("digest ==>" + digest);

		map.put("digest", digest);
		map.put("requestObject", requestObject);
		return map;
	}

	/**
	 * 支付宝
	 * 
	 * @param binfo
	 * @return
	 */
	private static HashMap<String, String> getOrderByAliPay(BasePay binfo) {
		// The cast assumes an Alipay instance, as getOrderInfo supplies.
		Alipay info = (Alipay) binfo;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("account", info.getmAccount());
		map.put("businessID", "aliPayQrCodePay");
		map.put("timeStamp", info.getmTimeStamp());
		mMoney = Integer.parseInt(info.getmTxnAmt());
		try {

			JSONObject jsonobj = new JSONObject();
			jsonobj.put("orderId", info.getmOrderId());
			jsonobj.put("merchantCode", info.getmMerchantCode());
			jsonobj.put("txnAmt", info.getmTxnAmt());
			jsonobj.put("backUrl", info.getmBackUrl());
			jsonobj.put("reqReserved", info.getmReqReserved());
			jsonobj.put("sku", info.getSku());

			String requestObject = jsonobj.toString();
			String digest = Utils.Md5(info.getmAccount() + info.getmTimeStamp() + info.getmPassword() + "aliPayQrCodePay" + requestObject, 32);
			LogUtils.d(TAG, "alipay get order  requestObject ===>" + requestObject);

			map.put("digest", digest);
			map.put("requestObject", requestObject);
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSON failure returns null rather than a map without a digest.
			map =null;
		}

		return map;
	}

	/**
	 * 得到微信 requestObject
	 * 
	 * @param info
	 * @param order
	 * @return
	 * @throws JSONException
	 */
	private static String getWXJsonObj(WeChatPay info, String order) throws JSONException {
		JSONObject object = new JSONObject();
		object.put("merchantCode", info.getmMerchantCode());
		// A non-null order replaces the order id from info; otherwise info's own id is used.
		if (order == null) {
			object.put("orderId", info.getmOrderId());
		} else {
			object.put("orderId", order);
		}
		object.put("txnAmt", info.getmTxnAmt());
		object.put("exterInvokeIp", info.getmExterInvokeIp());
		object.put("body", info.getmBody());
		object.put("productId", info.getmProductId());
		object.put("backUrl", info.getBackUrl());
		object.put("reqReserved", info.getmReqReserved());

		String requestObject = object.toString();
		LogUtils.d(TAG, "wechatPay get order  requestObject ===>" + requestObject);
		String digest = Utils.Md5(info.getmAccount() + info.getmTimeStamp() + info.getmPassword() + "wxPayFrontTrans" + requestObject, 32);
		LogUtils.d(TAG, "wechatPay get order digest ==>" + digest);

		return requestObject;

	}

	/**
	 * 中信支付
	 * 
	 * @param info
	 * @return
	 */
	@SuppressWarnings("unused")
	private static HashMap<String, String> getOrderByEciticPay(EciticPay info) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("account", info.getmAccount());
		map.put("businessID", "cyberPayFrontTrans");
		map.put("timeStamp", info.getmTimeStamp());
		List<EciticPay.OrderListQue> ques = info.getmOrderListQues();
		for (int i = 0; i < ques.size(); i++) {
		}

		// As in the union-pay builder, the request is hand-built text, and the digest covers
		// exactly this string.
		String requestObject = "{'merchantCode':'" + info.getmMerchantCode() + "','orderId':'" + info.getmOrderId() + "','txnAmt':'"
				+ info.getmTxnAmt() + "','backUrl':'" + info.getmBbackUrl() + "'}";
		System.err.println("requestObject ===>" + requestObject);
		String digest = Utils.Md5(info.getmAccount() + info.getmTimeStamp() + info.getmPassword() + "cyberPayFrontTrans" + requestObject, 32);
		System.out.println("digest ==>" + digest);

		map.put("digest", digest);
		map.put("requestObject", requestObject);
		return map;
	}

	/**
	 * 微信支付结果查询参数
	 * 
	 * @param info
	 * @param wechatPay
	 * @return
	 */
	private static HashMap<String, String> getCallbackUrlByWeiChat(BasePay info, boolean wechatPay) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("account", info.getmAccount());
		map.put("businessID", "wxPayQueryTrans");
		map.put("timeStamp", info.getmTimeStamp());
		String order = info.getmOrderId();
		if (!wechatPay) {
			order += "wx";
		}
		// The query body holds only orderId and merchantCode. The order id includes the "wx"
		// suffix when this is called for multi-pay.
		String requestObject = "{'orderId':'" + order + "','merchantCode':'" + info.getmMerchantCode() + "'}";
		String digest = Utils.Md5(info.getmAccount() + info.getmTimeStamp() + info.getmPassword() + "wxPayQueryTrans" + requestObject, 32);
		LogUtils.d(TAG, "wechatPay query order requestObject ==>" + requestObject);

		map.put("digest", digest);
		map.put("requestObject", requestObject);

		return map;
	}

	/**
	 * 支付宝支付结果查询参数
	 * 
	 * @param info
	 * @return
	 */
	private static HashMap<String, String> getCallbackUrlByAliPay(BasePay info) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("account", info.getmAccount());
		map.put("businessID", "aliPaySingleQuery");
		map.put("timeStamp", info.getmTimeStamp());
		// If JSON building fails, the returned map keeps only account, businessID and timeStamp,
		// with no digest or requestObject.
		try {
			String requestObject = new JSONObject().put("merchantCode", info.getmMerchantCode()).put("orderId", info.getmOrderId())
					.put("reqReserved", info.getmReqReserved()).toString();
			LogUtils.d(TAG, "alipay query order requestObject ==>" + requestObject);
			String digest = Utils.Md5(info.getmAccount() + info.getmTimeStamp() + info.getmPassword() + "aliPaySingleQuery" + requestObject, 32);

			map.put("digest", digest);
			map.put("requestObject", requestObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}
	public interface PayCallBack {

		/**
		 * 支付失败
		 * 
		 * @param msg
		 */
		public void fail(String msg);

		/**
		 * 支付成功
		 * 
		 * @param msg
		 */
		public void success(String msg);
	}
}
