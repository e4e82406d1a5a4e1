/*
 * Connects SsoTokenFetcher to LoginManager. A fetched token is sent with the device MAC and IMEI
 * as message 77 on PayBillingManager's send handler, and LoginManager's listener reads the result.
 * A fetch failure reaches LoginManager's callback as code 0, whatever code was received.
 */
package com.talrario.gamesdk.tv.pay.login;

import android.os.Message;

import com.talrario.billingsdk.domain.req.NetTVUniLoginReq;
import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.billingsdk.util.NetworkUtil;
import com.talrario.gamesdk.tv.pay.callback.ValidationCallback;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;

final class UniLoginRequester implements ValidationCallback
{
	final LoginManager manager;

	UniLoginRequester(final LoginManager loginManager)
	{
		manager = loginManager;
	}

	@Override
	public void onValidationFailed(final int resultCode)
	{
		manager.callback.onCodeResult(0);
	}

	@Override
	public void onValidationSuccess(final Object userTokenObj,
			final UserInfo userInfo)
	{
		// The cast relies on the fetcher delivering the token as a String, which SsoMessageHandler
		// does.
		String cmtokenid = (String) userTokenObj;

		NetTVUniLoginReq netTVUniLoginReq = new NetTVUniLoginReq();
		netTVUniLoginReq.setCmtokenid(cmtokenid);
		String mac = NetworkUtil.getMacAddr(manager.context);
		String imei = LogReportUtil.getimeiString(manager.context);
		netTVUniLoginReq.setImei(imei);
		netTVUniLoginReq.setMac(mac);
		

		Message message = Message.obtain();
		message.what = 77;
		message.obj = netTVUniLoginReq;
		PayBillingManager.getSendBillingHandler().sendMessage(message);
	}

}
