/*
 * Parses the payment server's JSON replies and supplies the MD5 helper that PayUtils uses for
 * signatures. In both reply types, "responsObject.requestObject" is a string that itself contains
 * JSON, so it is parsed a second time. parser extracts the QR image URL from an order-creation
 * reply. parserQueryResultData maps a query reply to a final payment state.
 */
package com.talletia.pay.util;

import com.talletia.pay.RequestResult;
import com.talletia.pay.ResultData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	/**
	 * 下单回调结果解析
	 * 
	 * @param result
	 * @return
	 */
	public static RequestResult parser(String result) {
		RequestResult requestResult = new RequestResult();

		try {
			JSONObject jsonObject = new JSONObject(result);
			requestResult.setResponseCode(jsonObject.getString("responseCode"));
			requestResult.setRspDescrip(jsonObject.getString("rspDescrip"));
			// When responseCode is not "SUCCESS", only the code and description are filled in and
			// the QR URL stays unset.
			if (requestResult.getResponseCode().equals("SUCCESS")) {
				JSONObject responsObject = jsonObject.getJSONObject("responsObject");
				requestResult.setBusinessID(responsObject.getString("businessID"));
				JSONObject requestObject = new JSONObject(responsObject.getString("requestObject"));
				if ("SUCCESS".equals(requestObject.getString("respCode"))) {
					String url = requestObject.getString("qrcodeImgUrl");
					requestResult.setQrcodeImgUrl(url);
				} else {
					// A failed inner request replaces the outer description with the inner
					// respMsg.
					requestResult.setRspDescrip(requestObject.getString("respMsg"));
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Any missing key or malformed JSON yields null, so callers must check for null before
			// reading fields.
			requestResult = null;
		}
		return requestResult;

	}

	/**
	 * 解析 轮询结果
	 * 
	 * @param result
	 * @return
	 */
	public static ResultData parserQueryResultData(String result) {
		// Stays null unless a final state is recognised. A non-SUCCESS resultCode, an unlisted
		// trade state, an unknown businessID or a parse failure all return null.
		ResultData data = null;
		try {
			JSONObject object = new JSONObject(result);
			// getJSONObject throws when the key is absent, so a missing responsObject is handled
			// by the catch block.
			JSONObject responsObject = object.getJSONObject("responsObject");

			if (responsObject != null) {
				String businessID = responsObject.getString("businessID");
				JSONObject requestObject = new JSONObject(responsObject.getString("requestObject"));
				// WeChat results carry 2 as the first ResultData argument; Alipay results carry 1.
				if (businessID.equals("wxPayQueryBack")) {
					String tradeState = requestObject.getString("tradeState");
					String resultCode = requestObject.getString("resultCode");
					if ("SUCCESS".equals(resultCode)) {
						if ("SUCCESS".equals(tradeState))
							data = new ResultData(2, "SUCCESS", "支付成功", requestObject.toString());
						else if ("PAYERROR".equals(tradeState))
							data = new ResultData(2, "FAIL", "支付错误", requestObject.toString());
						else if ("CLOSED".equals(tradeState))
							data = new ResultData(2, "FAIL", "订单已关闭", requestObject.toString());
					}
				} else if (businessID.equals("aliPaySingleQueryBack")) {
					// Trade status is read only when isSuccess is "T"; otherwise the result stays
					// null.
					if (requestObject.getString("isSuccess").equals("T")) {
						String tradeState = requestObject.getString("tradeStatus");
						if (tradeState.equals("TRADE_SUCCESS"))
							data = new ResultData(1, "SUCCESS", "支付成功", requestObject.toString());
						else if (tradeState.equals("TRADE_FINISHED"))
							data = new ResultData(1, "SUCCESS", "交易成功结束", requestObject.toString());
						else if (tradeState.equals("TRADE_CLOSED"))
							data = new ResultData(1, "FAIL", "交易中途关闭", requestObject.toString());
					}
				}
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public static String Md5(String plainText, int bit) {
		String result = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// The text is encoded with the platform default charset before hashing.
			md.update(plainText.getBytes());
			byte b[] = md.digest();

			int i;

			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++) {
				// Java bytes are signed, from -128 to 127. Adding 256 maps negatives to 0–255,
				// e.g. -1 becomes 255 and prints as "ff".
				i = b[offset];
				if (i < 0)
					i += 256;
				// Values below 16 get a leading zero, so 10 prints as "0a" and every byte takes
				// exactly two hex digits.
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			// bit 16 keeps the middle 16 hex characters (indices 8 to 23). Any other value, such
			// as the 32 that PayUtils passes, returns all 32 characters.
			if (bit == 16)
				result = buf.toString().substring(8, 24);
			else
				result = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, the method returns null.
			e.printStackTrace();
		}
		return result;

	}
}
