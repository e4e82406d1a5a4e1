/*
 * Fetches a charge point's billing info from PayBillingManager by index, then overwrites its
 * brief, price, name and provider with fixed values before returning it.
 */
package com.talrario.gamesdk.tv.pay.utils;

import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;

public class GetPropetyInfo {
	
	/**
	 * Reassigned on every call, so it holds only the latest lookup.
	 */
	private static ChargePointInfo sPayInfo;

	/**
	 * 通过计费点编号获取计费信息，此为测试数据，需动态获取。
	 * 
	 * @param billingIndex
	 *            计费点编号
	 * @return ChargePointInfo
	 */

	public static ChargePointInfo getPropetyInfoById(String billingIndex) {
		sPayInfo = PayBillingManager.getmChargePointInfo(billingIndex);

		sPayInfo.setPropsBrief("xxxxxxx");
		// The price is set as the string "300".
		sPayInfo.setPropsPrice("300");
		sPayInfo.setPropsName("xxxxx");
		sPayInfo.setGameProvider("xxxx");
		return sPayInfo;
	}
}
