/*
 * Turns the SSO token fetched for UniLoginHelper into a TV unified login request, adding the
 * device MAC address and formatted IMEI, and posts it as message 77 to the billing send handler. A
 * failed token fetch reaches the helper's listener as code 0, and the original error code is
 * dropped.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.os.Message;

import com.talrario.billingsdk.domain.req.NetTVUniLoginReq;
import com.talrario.billingsdk.util.NetworkUtil;
import com.talrario.gamesdk.tv.pay.callback.ResultCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.IMEIUtil;
import com.talrario.gamesdk.util.LoginDataStore;

/**
 * 获取token的回调
 * 
 */
final class UniLoginCallback implements ResultCallback {
	final UniLoginHelper helper;

	UniLoginCallback(UniLoginHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onFailure(int errorCode) {
		helper.listener.onFailure(0);
	}

	@Override
	public final void onSuccess(Object result) {
		String token = (String) result;
		NetTVUniLoginReq tvUniLoginReq = new NetTVUniLoginReq();
		tvUniLoginReq.setCmtokenid(token);
		String mac = NetworkUtil.getMacAddr(helper.context);
		String imei = IMEIUtil.getFormatImei(helper.context);
		tvUniLoginReq.setImei(imei);
		tvUniLoginReq.setMac(mac);		
		try {
			LoginDataStore.writeDebugLog("cmtokenid==***"
					+ " imei=" + imei + " mac==" + mac);
		} catch (Exception e) {
			// A failed debug-log write is only printed, so the login request is still sent.
			e.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 77;
		msg.obj = tvUniLoginReq;
		PayBillingManager.getSendBillingHandler().sendMessage(msg);
	}
}
